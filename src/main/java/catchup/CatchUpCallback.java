/*
 * Handles the catch-up listing reply. The progress bar is hidden either way. On success the
 * activity stores every programme and shows its distinct dates, and focus moves to the date list.
 * On failure the activity stores an empty list, shows a toast and moves focus to the back button.
 */
package catchup;

import android.view.View;
import android.widget.Toast;

import com.milerix.player.activities.CatchUpActivity;
import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CatchUpEpg;
import com.milerix.player.models.CatchUpEpgResponse;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.ActivityInitializer;

/** Takes the channel's archive: its programmes, and the dates they fall on for the date column. */
public final class CatchUpCallback implements Callback<CatchUpEpgResponse> {
    public final CatchUpActivity activity;

    public CatchUpCallback(CatchUpActivity activity) {
        this.activity = activity;
    }

    /** A programme's date as the date column shows it, for example "Tuesday, Mar 5". */
    public static String dateOf(CatchUpActivity activity, CatchUpEpg programme) {
        // LTVApp.timeOffset is added in milliseconds before formatting, so near midnight the date
        // shown can differ from the listing's raw date.
        Date start = new Date(ActivityInitializer.parseDate(programme.getStart()).getTime() + LTVApp.timeOffset);
        return activity.outFormat.format(start) + ", " + activity.sdf.format(start);
    }

    @Override
    public void onResponse(Call<CatchUpEpgResponse> call, Response<CatchUpEpgResponse> response) {
        activity.progressBar.setVisibility(View.GONE);
        // A missing body or missing listings are treated exactly like a network failure, with a
        // null Throwable.
        if (response.body() == null || response.body().getEpg_listings() == null) {
            onFailure(call, null);
            return;
        }
        activity.allEpgs = response.body().getEpg_listings();
        // Dates are rebuilt from scratch. The contains check keeps first-seen order with no
        // repeats, so a listing spread over two days gives two entries.
        activity.dates = new ArrayList<String>();
        for (CatchUpEpg programme : activity.allEpgs) {
            if (!activity.dates.contains(dateOf(activity, programme))) {
                activity.dates.add(dateOf(activity, programme));
            }
        }
        activity.dateAdapter.setTexts(activity.dates);
        activity.dateList.requestFocus();
    }

    @Override
    public void onFailure(Call<CatchUpEpgResponse> call, Throwable error) {
        Toast.makeText(activity, activity.words.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
        // An empty list rather than null lets later lookups run and find no programmes. The back
        // button is made focusable so the remote still has a target.
        activity.allEpgs = new ArrayList<>();
        activity.backButton.setFocusable(true);
        activity.backButton.requestFocus();
    }
}
