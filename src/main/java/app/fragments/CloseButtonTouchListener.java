package app.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.milerix.servers.R;

/**
 * Close button of EpisodeFragment: it is tinted while pressed, and dismiss() is called on release.
 */
public final class CloseButtonTouchListener implements View.OnTouchListener {

    public final EpisodeFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // CANCEL only resets the tint, so a gesture taken over by a parent never reaches dismiss().
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.closeButton.setColorFilter(fragment.getResources().getColor(R.color.trans_parent));
        }
        // Returning true on DOWN is what keeps the UP of the same gesture coming to this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.closeButton.setColorFilter(fragment.getResources().getColor(R.color.hover_color));
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.closeButton.setColorFilter(fragment.getResources().getColor(R.color.trans_parent));
            fragment.dismiss();
        }
        return false;
    }

    public CloseButtonTouchListener(EpisodeFragment episodeFragment) {
        fragment = episodeFragment;
    }
}
