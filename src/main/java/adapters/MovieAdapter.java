/*
 * Fills the image grid with movies and sends each gesture to OnMovieActionListener: a tap to
 * onMovieClick, a long press to a lock or unlock request depending on the movie's current state,
 * and gained focus to onMovieIndexChanged. listener is a public field and must be set before the
 * rows receive gestures.
 */
package adapters;

import android.content.Context;

import com.milerix.player.models.MovieModel;
import com.milerix.servers.R;

import io.realm.RealmResults;

/** The movie grid: a tap opens a movie, a long press locks or unlocks it. */
public class MovieAdapter extends PosterAdapter<MovieModel> {
    public interface OnMovieActionListener {
        void onLockRequested(MovieModel movie, int position);

        void onUnlockRequested(MovieModel movie, int position);

        void onMovieClick(MovieModel movie, int position);

        void onMovieIndexChanged(int index);
    }

    public OnMovieActionListener listener;
    /**
     * Stored only; nothing in this class reads it.
     */
    public final boolean isSearch;

    public MovieAdapter(Context context, RealmResults<MovieModel> movies, boolean isSearch) {
        super(context, movies);
        this.isSearch = isSearch;
    }

    /**
     * Replaces the results reference, without copying it, and redraws all rows.
     */
    public void setMovies(RealmResults<MovieModel> movies) {
        items = movies;
        notifyDataSetChanged();
    }

    @Override
    public String name(MovieModel movie) {
        return movie.getName();
    }

    @Override
    public String icon(MovieModel movie) {
        return movie.getStream_icon();
    }

    @Override
    public int mark(MovieModel movie) {
        return movie.is_locked() ? R.drawable.ic_locked : 0;
    }

    @Override
    public void onClick(MovieModel movie, int position) {
        listener.onMovieClick(movie, position);
    }

    @Override
    public void onLongClick(MovieModel movie, int position) {
        if (movie.is_locked()) {
            listener.onUnlockRequested(movie, position);
        } else {
            listener.onLockRequested(movie, position);
        }
    }

    @Override
    public void onFocus(int position) {
        listener.onMovieIndexChanged(position);
    }
}
