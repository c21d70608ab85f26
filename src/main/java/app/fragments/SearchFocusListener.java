package app.fragments;

import android.view.View;

import listeners.FocusSelectedListener;

/** Marks the selected row of its grid (see FocusSelectedListener). */
public class SearchFocusListener extends FocusSelectedListener {
    /**
     * Hands the lastFocus array to FocusSelectedListener unchanged; this adds no behaviour.
     */
    public SearchFocusListener(View[] lastFocus) {
        super(lastFocus);
    }
}
