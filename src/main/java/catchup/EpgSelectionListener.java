package catchup;

import android.view.View;

import listeners.FocusSelectedListener;

/** Marks the selected row of its grid (see FocusSelectedListener). */
public class EpgSelectionListener extends FocusSelectedListener {
    /**
     * Hands the lastFocus array to FocusSelectedListener unchanged; it adds no behaviour.
     */
    public EpgSelectionListener(View[] lastFocus) {
        super(lastFocus);
    }
}
