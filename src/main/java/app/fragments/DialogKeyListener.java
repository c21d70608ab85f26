/*
 * Dismisses the wrapped DialogFragment when BACK is released.
 */
package app.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/** BACK closes the dialog: the episode strip, the channel search, the exit and colour dialogs. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogFragment fragment;

    public DialogKeyListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up acts, so one press dismisses once. Every other event returns false and
        // keeps its default handling, and that includes the BACK key-down.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.dismiss();
            return true;
        }
        return false;
    }
}
