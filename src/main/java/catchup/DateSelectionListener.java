package catchup;

import android.view.View;

import listeners.FocusSelectedListener;

/** Marks the selected row of its grid (see FocusSelectedListener). */
public class DateSelectionListener extends FocusSelectedListener {
    /**
     * Hands the lastFocus array to FocusSelectedListener unchanged; it adds no behaviour.
     */
    public DateSelectionListener(View[] lastFocus) {
        super(lastFocus);
    }
}
