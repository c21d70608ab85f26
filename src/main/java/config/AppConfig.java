/*
 * Static configuration. configure stores the locked ids, then rebuilds the three category lists,
 * each from the full list in AppPreferences minus the ids the user hid. Each update method can
 * also be called alone after the hidden ids change, and it assigns a new list to its LTVApp field.
 * A new AppPreferences is built per call on the same preference file.
 */
package config;

import android.content.Context;

import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CategoryModel;

import helpers.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/** Builds the screens' category lists (LTVApp) from the stored ones, and keeps the locked ids. */
public final class AppConfig {
    /** Ids of the categories that ask for the parental password. */
    public static List<String> lockedCategories = new ArrayList<>();
    /** The keyed request's keys and addresses; none is configured, so RequestBuilder sends nothing. */
    public static String[] primaryKeys = {};
    public static String[] secondaryKeys = {};
    public static String primaryUrl = "";
    public static String fallbackUrl = "";

    /** Takes the locked ids and fills the movie, series and live lists without their hidden categories. */
    public static void configure(List<String> locked, Context context) {
        // The list is kept by reference, not copied, so later changes to the caller's list show
        // here.
        lockedCategories = locked;
        AppPreferences preferences = new AppPreferences(context);
        updateHiddenVodCategories(preferences.getInvisibleVodCategories(), context);
        updateHiddenSeriesCategories(preferences.getInvisibleSeriesCategories(), context);
        updateHiddenLiveCategories(preferences.getInvisibleLiveCategories(), context);
    }

    /**
     * Keeps the original order and drops every category whose id is in hiddenIds. All user groups
     * share the id group_id, so hiding that id removes every group at once.
     */
    static ArrayList<CategoryModel> visible(List<CategoryModel> all, List<String> hiddenIds) {
        ArrayList<CategoryModel> list = new ArrayList<>();
        for (CategoryModel category : all) {
            if (!hiddenIds.contains(category.getId())) {
                list.add(category);
            }
        }
        return list;
    }

    public static void updateHiddenVodCategories(List<String> hiddenIds, Context context) {
        LTVApp.categoryList = visible(new AppPreferences(context).getVodCategories(), hiddenIds);
    }

    public static void updateHiddenSeriesCategories(List<String> hiddenIds, Context context) {
        LTVApp.categories = visible(new AppPreferences(context).getSeriesCategories(), hiddenIds);
    }

    public static void updateHiddenLiveCategories(List<String> hiddenIds, Context context) {
        LTVApp.liveCategories = visible(new AppPreferences(context).getLiveCategories(), hiddenIds);
    }
}
