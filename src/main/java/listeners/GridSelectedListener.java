/*
 * Behaves exactly as FocusSelectedListener; it only gives grids a separate type and passes the
 * shared holder through.
 */
package listeners;

import android.view.View;

/** Marks the selected row of its grid (see FocusSelectedListener). */
public class GridSelectedListener extends FocusSelectedListener {
    public GridSelectedListener(View[] lastFocus) {
        super(lastFocus);
    }
}
