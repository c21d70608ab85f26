/*
 * Hands the lastFocus array to FocusSelectedListener unchanged and adds no behaviour.
 */
package app.fragments;

import android.view.View;

import listeners.FocusSelectedListener;

/** Marks the selected row of its grid (see FocusSelectedListener). */
public class ColorFocusListener extends FocusSelectedListener {
    public ColorFocusListener(View[] lastFocus) {
        super(lastFocus);
    }
}
