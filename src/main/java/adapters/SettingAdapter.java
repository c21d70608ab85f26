/*
 * Shows each SettingItem's title as a TextAdapter row with no row marked at first. items keeps the
 * same order, so a reported position indexes straight into it to find the action.
 */
package adapters;

import java.util.ArrayList;
import java.util.List;

import items.SettingItem;

/** A list of actions by title. */
public class SettingAdapter extends TextAdapter {
    public final ArrayList<SettingItem> items;

    public SettingAdapter(ArrayList<SettingItem> items, Listener listener) {
        super(titles(items), -1, listener);
        this.items = items;
    }

    static List<String> titles(List<SettingItem> items) {
        List<String> titles = new ArrayList<>();
        for (SettingItem item : items) {
            titles.add(item.title);
        }
        return titles;
    }
}
