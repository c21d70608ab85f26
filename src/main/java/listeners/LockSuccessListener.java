/*
 * Continues a movie click once the PIN dialog reports its outcome. A correct PIN opens the movie's
 * info screen with the movie's name, stream id and category name. An empty or wrong PIN only shows
 * a short message from the activity's word set. The activity, index and movie are fixed when the
 * listener is built, before the dialog is shown.
 */
package listeners;

import android.content.Intent;
import android.widget.Toast;

import com.milerix.player.activities.MovieActivity;
import com.milerix.player.activities.MovieInfoActivity;
import com.milerix.player.models.MovieModel;

import app.fragments.LockDialogFragment;

/**
 * Goes on with a movie click that the parental password held up. Locked movies are asked for
 * only in the first two categories (all, favourites), where a click opens the info screen.
 */
public final class LockSuccessListener implements LockDialogFragment.PinListener {
    public final MovieActivity activity;
    public final int index;
    public final MovieModel movie;

    public LockSuccessListener(MovieActivity activity, int index, MovieModel movie) {
        this.activity = activity;
        this.index = index;
        this.movie = movie;
    }

    @Override
    public void onPinCorrect() {
        Intent i = new Intent(activity, MovieInfoActivity.class);
        i.putExtra("name", movie.getName());
        i.putExtra("stream_id", movie.getStream_id());
        // M3U playlists carry the category name on each movie; otherwise only the id is known, so
        // the activity maps it to a name.
        i.putExtra("category_name", activity.settings.isM3uPlaylist() ? movie.getCategory_name() : activity.categoryNameById(movie.getCategory_id()));
        activity.startActivity(i);
    }

    @Override
    public void onPinEmpty() {
        Toast.makeText(activity, activity.words.getPut_pin_code(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPinIncorrect() {
        Toast.makeText(activity, activity.words.getPin_incorrect(), Toast.LENGTH_SHORT).show();
    }
}
