/*
 * Passes a row tap from a TextAdapter list to the ConnectFragment that owns it, using the tapped
 * row's position as the chosen action number.
 */
package actions;

import adapters.TextAdapter;
import app.fragments.ConnectFragment;

/** An action picked for a portal (0 connect, 1 edit, 2 delete) goes to the opener, and the dialog closes. */
public final class ItemClickCallback implements TextAdapter.Listener {
    public final ConnectFragment fragment;

    public ItemClickCallback(ConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The dialog is dismissed first, and then the row position goes unchanged to the
        // fragment's listener as the action.
        fragment.dismiss();
        fragment.listener.onAction(position);
    }
}
