/*
 * Adds nothing to FocusSelectedListener; it passes the shared one-element holder through.
 */
package listeners;

import android.view.View;

/** Marks the selected row of its grid (see FocusSelectedListener). */
public class CategorySelectListener extends FocusSelectedListener {
    public CategorySelectListener(View[] lastFocus) {
        super(lastFocus);
    }
}
