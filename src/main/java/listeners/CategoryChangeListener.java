/*
 * Routes category taps on the movie screen. onItemClick either shows the category at once or
 * stores its position and opens the password dialog; that dialog's callbacks then show the stored
 * category or show a toast. show is the one path that changes the screen's category state,
 * reloading movies with the screen's playlist type and sort order. onLoaded reuses show to refresh
 * the current category after a request completes.
 */
package listeners;

import android.widget.Toast;

import com.milerix.player.activities.MovieActivity;
import com.milerix.player.models.CategoryModel;

import adapters.TextAdapter;
import app.fragments.LockDialogFragment;
import helpers.SeriesRepository;
import requests.RequestBuilder;

/**
 * Shows the movies of the category picked on the movie screen, and reloads them when asked. A
 * locked category, and the locked movies, ask for the parental password first; a wrong one keeps
 * the category shown before.
 */
public final class CategoryChangeListener implements TextAdapter.Listener, RequestBuilder.Listener, LockDialogFragment.PinListener {
    public final MovieActivity activity;
    /** The locked category waiting for the password. */
    public int pendingPosition;

    public CategoryChangeListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        CategoryModel category = activity.categories.get(position);
        // The lock category always asks, as does any category the screen reports as locked. For
        // example, tapping lock_id at position 3 sets pendingPosition to 3 and opens the dialog.
        if (!category.getId().equals("lock_id") && !activity.isLockedCategory(category.getId(), category.getName())) {
            show(position);
            return;
        }
        pendingPosition = position;
        // The row of the category shown stays marked until the password is given.
        ((TextAdapter) activity.categoryGrid.getAdapter()).select(activity.categoryIndex);
        LockDialogFragment lock = LockDialogFragment.newInstance(activity.settings.getParentPassword());
        lock.listener = this;
        lock.show(activity.getSupportFragmentManager(), "fragment_lock");
    }

    public void show(int position) {
        ((TextAdapter) activity.categoryGrid.getAdapter()).select(position);
        // categoryIndex is what onLoaded and the re-marking before the dialog read back, so it
        // must follow the category that is shown.
        activity.categoryIndex = position;
        activity.categoryScrollPosition = position;
        CategoryModel category = activity.categories.get(position);
        activity.movies = SeriesRepository.getInstance().getMovies(category, "", activity.settings.isM3uPlaylist(), activity.sortOrder);
        activity.movieAdapter.setMovies(activity.movies);
        // The title carries the count: a category named Action with 42 movies reads "Action(42)".
        activity.categoryText.setText(category.getName() + "(" + activity.movies.size() + ")");
    }

    @Override
    public void onLoaded() {
        show(activity.categoryIndex);
    }

    @Override
    public void onPinCorrect() {
        show(pendingPosition);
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
