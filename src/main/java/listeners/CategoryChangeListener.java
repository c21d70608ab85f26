package listeners;

import com.milerix.player.activities.MovieActivity;
import com.milerix.player.models.CategoryModel;

import adapters.TextAdapter;
import helpers.SeriesRepository;
import requests.RequestBuilder;

/** Shows the movies of the category picked on the movie screen, and reloads them when asked. */
public final class CategoryChangeListener implements TextAdapter.Listener, RequestBuilder.Listener {
    public final MovieActivity activity;

    public CategoryChangeListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.categoryIndex = position;
        activity.categoryScrollPosition = position;
        CategoryModel category = activity.categories.get(position);
        activity.movies = SeriesRepository.getInstance().getMovies(category, "", activity.settings.isM3uPlaylist(), activity.sortOrder);
        activity.movieAdapter.setMovies(activity.movies);
        activity.categoryText.setText(category.getName() + "(" + activity.movies.size() + ")");
    }

    @Override
    public void onLoaded() {
        onItemClick(activity.categoryIndex);
    }
}
