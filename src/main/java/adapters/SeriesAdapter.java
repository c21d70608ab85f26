/*
 * Fills the image grid with series, using the cover as the image and a star for favourites.
 * Gestures go to SeriesItemListener: a tap opens the series, a long press asks to set or unset the
 * favourite depending on the current state, and gained focus reports the position. itemListener is
 * a public field and must be set before the rows receive gestures.
 */
package adapters;

import android.content.Context;

import com.milerix.player.models.SeriesModel;

import io.realm.RealmResults;

/** The series grid: a tap opens a series, a long press adds it to or removes it from the favourites. */
public class SeriesAdapter extends PosterAdapter<SeriesModel> {
    public interface SeriesItemListener {
        void onSetFavorite(SeriesModel item, int position);

        void onUnsetFavorite(SeriesModel item, int position);

        void onSeriesClick(SeriesModel model);

        void onSeriesSelected(int position);
    }

    public SeriesItemListener itemListener;
    /**
     * Stored only; nothing in this class reads it.
     */
    public final boolean isSearch;

    public SeriesAdapter(Context context, RealmResults<SeriesModel> series, boolean isSearch) {
        super(context, series);
        this.isSearch = isSearch;
    }

    /**
     * Replaces the results reference and redraws every row, so the stars follow the new data.
     */
    public void updateList(RealmResults<SeriesModel> series) {
        items = series;
        notifyDataSetChanged();
    }

    @Override
    public String name(SeriesModel series) {
        return series.getName();
    }

    @Override
    public String icon(SeriesModel series) {
        return series.getCover();
    }

    @Override
    public int mark(SeriesModel series) {
        return series.is_favorite() ? android.R.drawable.btn_star_big_on : 0;
    }

    @Override
    public void onClick(SeriesModel series, int position) {
        // Only the series is passed on; the position is dropped.
        itemListener.onSeriesClick(series);
    }

    @Override
    public void onLongClick(SeriesModel series, int position) {
        if (series.is_favorite()) {
            itemListener.onUnsetFavorite(series, position);
        } else {
            itemListener.onSetFavorite(series, position);
        }
    }

    @Override
    public void onFocus(int position) {
        itemListener.onSeriesSelected(position);
    }
}
