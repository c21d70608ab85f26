/*
 * Keeps a reference to the AddChannelsFragment that opened the search, so the search dialog's
 * picks can reach that group editor; it adds no methods.
 */
package app.fragments;

/** Leads SearchChannelFragment's picks back to the group editor that opened it. */
public final class ChannelSearchCallback implements SearchChannelFragment.SearchCallback {
    public final AddChannelsFragment fragment;

    public ChannelSearchCallback(AddChannelsFragment fragment) {
        this.fragment = fragment;
    }
}
