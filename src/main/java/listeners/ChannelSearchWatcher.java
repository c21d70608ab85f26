/*
 * Refilters the live screen's channels after each edit of the search box. It reads the screen's
 * category index and the user's saved groups, then hands the new results to the channel adapter.
 * Only afterTextChanged acts; the other two callbacks are empty.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.milerix.player.activities.mobile.LiveChannelMobileActivity;
import com.milerix.player.models.CategoryModel;

import java.util.List;

import helpers.AppPreferences;
import helpers.SeriesRepository;

/** The live screen's channel list shows the channels of its category (or group) whose name has the typed text. */
public final class ChannelSearchWatcher implements TextWatcher {
    public final LiveChannelMobileActivity activity;

    public ChannelSearchWatcher(LiveChannelMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppPreferences settings = activity.settingsHelper;
        List<String> groups = settings.getMyGroups();
        int index = activity.categoryIndex;
        // Indexes from 5 up to 4 plus the number of saved groups are the user's own groups, and
        // the index minus 5 picks the group. For example, index 6 with groups [A, B] reads B's
        // channel names. Lower indexes, and any past the groups, use the category list with the
        // saved playlist type and sort order.
        activity.channels = index > 4 && index < groups.size() + 5
                ? SeriesRepository.getInstance().getChannelsByNames(settings.getMyGroupChannels(groups.get(index - 5)), s.toString())
                : SeriesRepository.getInstance().getChannels(activity.categories.get(index), s.toString(),
                settings.isM3uPlaylist(), settings.getSortOrder());
        activity.channelAdapter.setItems(activity.channels);
    }
}
