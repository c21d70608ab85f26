/*
 * Serves two entry points of the live screen. onActivityResult handles the return from another
 * screen, and onChannelClick handles a channel chosen from the list or from search. Both change
 * the activity's shared fields (categoryIndex, channels, channelIndex, currentChannel), so
 * onChannelClick relies on channels matching the category at categoryIndex.
 */
package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.milerix.player.activities.mobile.LiveChannelMobileActivity;
import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.EPGChannel;

import adapters.ChannelAdapter;
import helpers.SeriesRepository;

/**
 * A channel picked on the live screen plays, after the parental password where its lock asks for
 * it (action 0, or 2 for the channel already playing). Back from catch-up or search, the channel
 * picked in search is tapped (in "all" when it is not in the current category); when nothing plays
 * then, the one that was playing starts again until the password is given.
 */
public final class LiveChannelCallback implements ActivityResultCallback<ActivityResult>, ChannelAdapter.Listener {
    public final LiveChannelMobileActivity activity;

    public LiveChannelCallback(LiveChannelMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Missing result data or a missing channel_name extra means nothing was picked. A name
        // with no stored channel is treated the same way.
        String name = result.getData() == null ? null : result.getData().getStringExtra("channel_name");
        EPGChannel picked = name == null ? null : SeriesRepository.getInstance().db.where(EPGChannel.class).equalTo("name", name).findFirst();
        if (picked != null) {
            // A channel of another category is played from "all", with the checks of a tap.
            if (!activity.channels.contains(picked)) {
                activity.categoryIndex = 0;
                activity.groupName = "";
                activity.channels = SeriesRepository.getInstance().getChannels(activity.categories.get(0), "",
                        activity.settingsHelper.isM3uPlaylist(), activity.settingsHelper.getSortOrder());
                // channelIndex follows the playing channel in the new list and becomes -1 when
                // that channel is not in it.
                activity.channelIndex = activity.channels.indexOf(activity.currentChannel);
                activity.channelAdapter.setItems(activity.channels);
            }
            onChannelClick(picked);
        }
        // Nothing picked, or a pick that waits for its password: the channel that was playing starts again.
        if (activity.player == null && activity.currentChannel != null) {
            activity.selectChannel(activity.currentChannel);
        }
    }

    @Override
    public void onChannelClick(EPGChannel channel) {
        int index = activity.channels.indexOf(channel);
        String categoryId = activity.categories.get(activity.categoryIndex).getId();
        boolean restricted = activity.isRestrictedCategory(channel.getCategory_id(), channel.getCategory_name());
        // && binds tighter than ||. The prompt appears when a restricted channel is tapped in the
        // all category, or when a locked channel outside restricted categories is tapped anywhere
        // except lock_id. For example, a locked channel tapped in lock_id plays without asking.
        if (categoryId.equalsIgnoreCase("all_id") && restricted || !restricted && !categoryId.equalsIgnoreCase("lock_id") && channel.is_locked()) {
            // index is -1 when the channel is not in the current list, and -1 equals channelIndex
            // only when that is -1 too.
            activity.showChannelLockPrompt(channel, index, index == activity.channelIndex ? 2 : 0);
            return;
        }
        activity.channelIndex = index;
        activity.selectChannel(channel);
        // Non-M3U lists restart playback by stream id after cancelling any retry already posted to
        // the handler. M3U lists only refresh the guide list.
        if (!activity.settingsHelper.isM3uPlaylist()) {
            activity.handler.removeCallbacks(activity.retryTask);
            activity.retryPlayback(activity.streamId);
        } else {
            activity.showEpgList(null);
        }
        activity.nameText.setText(activity.channelName);
        activity.updateChannelInfo(index);
        activity.channelAdapter.setSelectedPosition(index);
    }
}
