/*
 * Immutable row data: the three values are fixed at construction and read straight from the public
 * fields.
 */
package items;

/** A row of a list of actions: its title, its id, and the icon or kind of the row. */
public class SettingItem {
    public final String title;
    public final int id;
    public final int type;

    public SettingItem(String title, int id, int type) {
        this.title = title;
        this.id = id;
        this.type = type;
    }
}
