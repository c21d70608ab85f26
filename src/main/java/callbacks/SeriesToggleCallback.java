/*
 * Keeps the activity and grid position so the item can be redrawn after the database transaction
 * succeeds.
 */
package callbacks;

import com.milerix.player.activities.SeriesActivity;

import io.realm.Realm;

/** Once a series' favourite mark is stored, its grid item is drawn again. */
public class SeriesToggleCallback implements Realm.Transaction.OnSuccess {
    public final SeriesActivity activity;
    public final int position;

    public SeriesToggleCallback(SeriesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        // Only this one item is redrawn, so the position must still point to the same series when
        // the transaction finishes.
        activity.seriesAdapter.notifyItemChanged(position);
    }
}
