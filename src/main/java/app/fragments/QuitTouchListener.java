/*
 * Turns the see-all text into a press-and-release control: the text is tinted while pressed, and
 * on release the host activity is prepared to finish and finished, and the dialog is closed.
 */
package app.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.milerix.servers.R;

import listeners.EpisodeDialogListener;

/**
 * Touch listener for the see-all text. On release it finishes the host activity, then calls dismiss() on
 * the fragment.
 */
public final class QuitTouchListener implements View.OnTouchListener {

    public final EpisodeFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.seeAllText.setTextColor(fragment.getResources().getColor(R.color.gray));
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.seeAllText.setTextColor(fragment.getResources().getColor(R.color.hover_color));
            // Returning true on DOWN keeps the rest of the gesture coming to this listener, so the
            // UP event arrives.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.seeAllText.setTextColor(fragment.getResources().getColor(R.color.gray));
            // fragment.listener must be an EpisodeDialogListener, or the cast throws before
            // anything is finished.
            EpisodeDialogListener listener = (EpisodeDialogListener) fragment.listener;
            listener.activity.prepareFinish();
            listener.activity.finish();

            fragment.dismiss();
        }
        return false;
    }

    public QuitTouchListener(EpisodeFragment episodeFragment) {
        fragment = episodeFragment;
    }
}
