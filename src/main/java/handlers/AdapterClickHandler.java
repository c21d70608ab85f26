/*
 * Handles a date picked on the catch-up screen. From all of the channel's programmes it keeps
 * those whose date, as CatchUpCallback.dateOf gives it, equals the picked date. It then hands them
 * to the programme list.
 */
package handlers;

import com.milerix.player.activities.CatchUpActivity;
import com.milerix.player.models.CatchUpEpg;

import java.util.ArrayList;

import adapters.TextAdapter;
import catchup.CatchUpCallback;

/** Shows the archived programmes of the date picked on the catch-up screen. */
public final class AdapterClickHandler implements TextAdapter.Listener {
    public final CatchUpActivity activity;

    public AdapterClickHandler(CatchUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.selectedDateIndex = position;
        // Builds a new list rather than clearing the old one, so the list the adapter held before
        // is left as it was.
        activity.currentEpgs = new ArrayList<>();
        for (CatchUpEpg programme : activity.allEpgs) {
            if (CatchUpCallback.dateOf(activity, programme).equals(activity.dates.get(position))) {
                activity.currentEpgs.add(programme);
            }
        }
        activity.epgAdapter.setItems(activity.currentEpgs);
    }
}
