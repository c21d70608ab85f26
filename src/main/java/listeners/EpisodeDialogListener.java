/*
 * Forwards the chosen episode position unchanged to the player activity, which owns playback. The
 * listener keeps no state of its own.
 */
package listeners;

import com.milerix.player.activities.mobile.MovieMobilePlayer;

import app.fragments.EpisodeFragment;

/** The player behind the episode strip: a picked episode plays in it. */
public final class EpisodeDialogListener implements EpisodeFragment.EpisodeListener {
    public final MovieMobilePlayer activity;

    public EpisodeDialogListener(MovieMobilePlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onEpisodeSelected(int position) {
        activity.playEpisode(position);
    }
}
