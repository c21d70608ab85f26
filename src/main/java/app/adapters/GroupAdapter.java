/*
 * Maps each group to its name and shows the names with no row marked. A tapped position matches
 * the order of the groups list given, so it indexes straight into that list.
 */
package app.adapters;

import com.milerix.player.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import adapters.TextAdapter;

/** The user's channel groups by name. */
public class GroupAdapter extends TextAdapter {
    public GroupAdapter(List<CategoryModel> groups, Listener listener) {
        super(names(groups), -1, listener);
    }

    static List<String> names(List<CategoryModel> groups) {
        List<String> names = new ArrayList<>();
        for (CategoryModel group : groups) {
            names.add(group.getName());
        }
        return names;
    }
}
