/*
 * Runs the same redraw as its parent; the subclass only gives the unset path its own type.
 */
package callbacks;

import com.milerix.player.activities.SeriesActivity;

/** Once a series' favourite mark is removed, its grid item is drawn again. */
public class SeriesUnsetCallback extends SeriesToggleCallback {
    public SeriesUnsetCallback(SeriesActivity activity, int position) {
        super(activity, position);
    }
}
