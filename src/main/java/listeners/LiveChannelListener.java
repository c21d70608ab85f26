/*
 * Bridges the search dialog to the live screen. On a pick it dismisses the dialog, found by its
 * tag, if it is still attached. It then runs a new LiveChannelCallback's click logic, so lock
 * checks and playback match a tap in the list. It also serves as a success callback for repository
 * writes that does nothing.
 */
package listeners;

import androidx.fragment.app.DialogFragment;

import com.milerix.player.activities.mobile.LiveChannelMobileActivity;
import com.milerix.player.models.EPGChannel;

import app.fragments.SearchFragment;
import io.realm.Realm;

/** A channel picked in the live screen's search dialog plays, and the dialog closes. */
public final class LiveChannelListener implements SearchFragment.ChannelSelectListener, Realm.Transaction.OnSuccess {
    public final LiveChannelMobileActivity activity;

    public LiveChannelListener(LiveChannelMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(EPGChannel channel) {
        DialogFragment search = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_search");
        if (search != null) {
            search.dismiss();
        }
        new LiveChannelCallback(activity).onChannelClick(channel);
    }

    /** The channel is stored among the recent ones; the screen shows nothing of it. */
    @Override
    public void onSuccess() {
    }
}
