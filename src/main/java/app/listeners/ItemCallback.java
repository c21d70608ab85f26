/*
 * Casts owner by n: 17 is the search dialog and any other value the group editor. It then flips
 * the clicked row's flag. As in the other check lists here, a true flag means the channel's name
 * is not in selectedNames.
 */
package app.listeners;


import app.adapters.CheckListAdapter;
import app.fragments.AddChannelsFragment;
import app.fragments.SearchChannelFragment;

/**
 * A channel ticked or unticked for a group: n 17 in SearchChannelFragment's results, n 16 in the
 * group editor, which stores the group's channels at once (at most 300).
 */
public final class ItemCallback implements CheckListAdapter.Listener {
    public final Object owner;
    public final int n;

    public ItemCallback(Object owner, int n) {
        this.owner = owner;
        this.n = n;
    }

    @Override
    public void onItemClick(int position) {
        if (n == 17) {
            SearchChannelFragment fragment = (SearchChannelFragment) owner;
            String name = fragment.channels.get(position).getName();
            fragment.selectedFlags[position] = !fragment.selectedFlags[position];
            if (fragment.selectedFlags[position]) {
                fragment.selectedNames.remove(name);
            } else if (!fragment.selectedNames.contains(name)) {
                fragment.selectedNames.add(name);
            }
        } else {
            AddChannelsFragment fragment = (AddChannelsFragment) owner;
            String name = fragment.channels.get(position).getName();
            // The cap applies only when ticking, because a true flag means this click would add
            // the name. At MAX_CHANNELS names the click returns with nothing changed; for example,
            // clicking an unticked row when the list is full does nothing. Unticking always goes
            // ahead.
            if (fragment.checkedFlags[position] && fragment.selectedNames.size() >= AddChannelsFragment.MAX_CHANNELS) {
                return;
            }
            fragment.checkedFlags[position] = !fragment.checkedFlags[position];
            if (fragment.checkedFlags[position]) {
                fragment.selectedNames.remove(name);
            } else {
                fragment.selectedNames.add(name);
            }
            // Every accepted click refreshes the count label, the list of selected channels and
            // the stored group, so the editor needs no separate save step. With 12 names the label
            // reads "12/" followed by MAX_CHANNELS.
            fragment.countText.setText(fragment.selectedNames.size() + "/" + AddChannelsFragment.MAX_CHANNELS);
            fragment.selectedAdapter.setItems(fragment.selectedNames);
            // Stored under categoryIndex, so that index must point to the group being edited.
            fragment.preferences.saveChannels(fragment.categoryIndex, fragment.selectedNames);
        }
    }
}
