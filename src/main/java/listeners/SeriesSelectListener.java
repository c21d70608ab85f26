/*
 * Passes the shared last-focus array straight to FocusSelectedListener and adds no behaviour of
 * its own.
 */
package listeners;

import android.view.View;

/** Marks the selected row of its grid (see FocusSelectedListener). */
public class SeriesSelectListener extends FocusSelectedListener {
    public SeriesSelectListener(View[] lastFocus) {
        super(lastFocus);
    }
}
