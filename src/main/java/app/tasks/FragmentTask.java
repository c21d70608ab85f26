/*
 * Reads the search box, searches all categories with the typed text, and rebuilds the per-row
 * flags for the result before passing both to the adapter.
 */
package app.tasks;

import com.milerix.player.models.CategoryModel;

import app.fragments.SearchChannelFragment;
import helpers.SeriesRepository;

/** Runs the channel search for the typed text; found channels already picked show ticked. */
public final class FragmentTask implements Runnable {
    public final SearchChannelFragment fragment;

    public FragmentTask(SearchChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String text = fragment.searchInput.getText().toString();
        fragment.channels = SeriesRepository.getInstance().getChannels(new CategoryModel("all_id", ""), text, fragment.isM3u, 0);
        // The flags are sized to the new result so positions line up with channels. A true flag
        // means the name is not yet picked, which matches how ItemCallback's n 17 path reads the
        // flags.
        fragment.selectedFlags = new boolean[fragment.channels.size()];
        for (int i = 0; i < fragment.channels.size(); i++) {
            fragment.selectedFlags[i] = !fragment.selectedNames.contains(fragment.channels.get(i).getName());
        }
        fragment.channelAdapter.setItems(fragment.channels, fragment.selectedFlags);
    }
}
