/*
 * Handles a category click on the series screen. It records the position, then asks
 * SeriesRepository for the category's series with empty search text, the playlist kind and the
 * current sort order. It then refreshes the grid and the heading. The heading shows the count: a
 * category named Drama with 12 series reads Drama(12).
 */
package handlers;

import com.milerix.player.activities.SeriesActivity;
import com.milerix.player.models.CategoryModel;

import adapters.TextAdapter;
import helpers.SeriesRepository;

/** Shows the series of the category picked on the series screen. */
public final class CategoryCallback implements TextAdapter.Listener {
    public final SeriesActivity activity;

    public CategoryCallback(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Both fields receive the same position.
        activity.selectedCategoryIndex = position;
        activity.categoryPosition = position;
        CategoryModel category = activity.categories.get(position);
        activity.seriesList = SeriesRepository.getInstance().getSeries(category, "", activity.prefs.isM3uPlaylist(), activity.seriesOrder);
        activity.seriesAdapter.updateList(activity.seriesList);
        activity.categoryText.setText(category.getName() + "(" + activity.seriesList.size() + ")");
    }
}
