/*
 * Builds the category list's row texts by counting, for each category, the channels, movies or
 * series that the shared repository returns for it, and hands those texts to TextAdapter. The
 * counts are taken once, while the adapter is built, so each row shows the number as it was at
 * that moment.
 */
package adapters;

import android.content.Context;

import com.milerix.player.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import helpers.AppPreferences;
import helpers.SeriesRepository;

/** The categories with the number of items in each, for example "Action (42)". */
public class CategoryAdapter extends TextAdapter {
    public final Context context;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> categories, int selected, boolean isLive, boolean m3u,
                           boolean isMovie, Listener listener) {
        super(titles(context, categories, isLive, m3u, isMovie), selected, listener);
        this.context = context;
    }

    /**
     * A user group on a live list is checked first; after that, isLive picks channels, and
     * otherwise isMovie picks movies over series. Each count is the size of the full list the
     * repository returns with an empty search string and 0 as its last argument.
     */
    static List<String> titles(Context context, List<CategoryModel> categories, boolean isLive, boolean m3u, boolean isMovie) {
        SeriesRepository repository = SeriesRepository.getInstance();
        List<String> titles = new ArrayList<>();
        for (CategoryModel category : categories) {
            // A user's group holds the channels picked for it by name.
            int count = isLive && category.getId().equals("group_id")
                    ? repository.getChannelsByNames(new AppPreferences(context).getMyGroupChannels(category.getName()), "").size()
                    : isLive ? repository.getChannels(category, "", m3u, 0).size()
                    : isMovie ? repository.getMovies(category, "", m3u, 0).size() : repository.getSeries(category, "", m3u, 0).size();
            // Rows keep the order of the categories list, so selected and every tapped position
            // index straight into that list.
            titles.add(category.getName() + " (" + count + ")");
        }
        return titles;
    }
}
