package actions;

import adapters.TextAdapter;
import app.fragments.ConnectFragment;

/** An action picked for a portal (0 connect, 1 edit, 2 delete) goes to the opener, and the dialog closes. */
public final class ItemClickCallback implements TextAdapter.Listener {
    public final ConnectFragment fragment;
    public final int n;

    public ItemClickCallback(ConnectFragment fragment, int n) {
        this.fragment = fragment;
        this.n = n;
    }

    @Override
    public void onItemClick(int position) {
        fragment.dismiss();
        fragment.listener.onAction(position);
    }
}
