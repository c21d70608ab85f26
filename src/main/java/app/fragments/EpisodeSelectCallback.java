/*
 * Sends the clicked position to the fragment's episode listener first and only then dismisses, so
 * the listener runs while the fragment is still attached.
 */
package app.fragments;

import adapters.TextAdapter;

/** The picked episode goes to the player, and the strip closes. */
public final class EpisodeSelectCallback implements TextAdapter.Listener {
    public final EpisodeFragment fragment;

    public EpisodeSelectCallback(EpisodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.listener.onEpisodeSelected(position);
        fragment.dismiss();
    }
}
