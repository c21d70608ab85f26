/*
 * Hands the lastFocus array to FocusSelectedListener unchanged and adds no behaviour of its own.
 */
package app.fragments;

import android.view.View;

import listeners.FocusSelectedListener;

/** Marks the selected row of its grid (see FocusSelectedListener). */
public class ChannelChildSelectedListener extends FocusSelectedListener {
    public ChannelChildSelectedListener(View[] lastFocus) {
        super(lastFocus);
    }
}
