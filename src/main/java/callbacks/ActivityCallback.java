/*
 * Each interface method casts owner to the single type it serves, so an instance works only for
 * the callback it was built for; any other call throws ClassCastException. The catch-up method
 * builds a timeshift stream address from the stored login and the programme's start and length.
 * The other methods hand off to existing screen or dialog code.
 */
package callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.milerix.player.activities.CatchUpActivity;
import com.milerix.player.activities.HomeActivity;
import com.milerix.player.activities.MovieActivity;
import com.milerix.player.activities.SeriesActivity;
import com.milerix.player.activities.mobile.MovieMobilePlayer;
import com.milerix.player.models.CatchUpEpg;

import java.text.SimpleDateFormat;
import java.util.Locale;

import adapters.TextAdapter;
import app.fragments.SelectColorFragment;
import app.fragments.SubtitleSettingsFragment;
import handlers.CategoryCallback;
import requests.RequestBuilder;
import utils.ActivityInitializer;

/**
 * The screens' small callbacks, one method each: the live screen's result on the home screen, a
 * catch-up programme picked, the series screen's keyed request done, a subtitle colour picked.
 */
public final class ActivityCallback implements ActivityResultCallback<ActivityResult>, TextAdapter.Listener,
        RequestBuilder.Listener, SelectColorFragment.ColorListener {
    public final Object owner;

    public ActivityCallback(Object owner) {
        this.owner = owner;
    }

    /** "is_changed" names the section to open next: "series", "movie", or the home screen itself. */
    @Override
    public void onActivityResult(ActivityResult result) {
        HomeActivity home = (HomeActivity) owner;
        // A result without data gives null, and null matches neither branch. The result code is
        // never read.
        String changed = result.getData() == null ? null : result.getData().getStringExtra("is_changed");
        // Calling equals on the literal keeps the comparison null-safe, and any other value leaves
        // the home screen as it is.
        if ("series".equals(changed)) {
            home.startActivity(new Intent(home, SeriesActivity.class));
        } else if ("movie".equals(changed)) {
            home.startActivity(new Intent(home, MovieActivity.class));
        }
    }

    /** Plays the archive of the picked programme. */
    @Override
    public void onItemClick(int position) {
        CatchUpActivity activity = (CatchUpActivity) owner;
        // Both indices are set, so the selected and the focused programme agree when the screen
        // comes back.
        activity.selectedEpgIndex = position;
        activity.focusedEpgIndex = position;
        CatchUpEpg programme = activity.currentEpgs.get(position);
        long start = ActivityInitializer.parseDate(programme.getStart()).getTime();
        // Integer division drops any seconds. A programme from 21:00 to 22:30 spans 5,400,000 ms,
        // which gives 90, and one that runs 90 minutes 59 seconds also gives 90.
        long minutes = (ActivityInitializer.parseDate(programme.getEnd()).getTime() - start) / 60000;
        // The address has the form host/timeshift/user/password/minutes/start/streamId.ts. The
        // start is formatted in the device's default time zone without LTVApp.timeOffset, so a
        // 21:05 start appears as "...:21-05". Locale.ROOT keeps the digits ASCII whatever the
        // device language.
        String url = activity.appPreferences.getHostUrl() + "/timeshift/" + activity.appPreferences.getUsername() + "/"
                + activity.appPreferences.getPassword() + "/" + minutes + "/"
                + new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.ROOT).format(start) + "/" + activity.channel.getStream_id() + ".ts";
        activity.startActivity(new Intent(activity, MovieMobilePlayer.class)
                .putExtra("name", ActivityInitializer.formatTitle(programme.getTitle()).toString()).putExtra("url", url));
    }

    /** Shows the current category's series again. */
    @Override
    public void onLoaded() {
        SeriesActivity activity = (SeriesActivity) owner;
        // Runs the same category click handler with the current index, so the series list reloads
        // along the same path as a user's pick.
        new CategoryCallback(activity).onItemClick(activity.selectedCategoryIndex);
    }

    /** The settings dialog's swatches follow the stored colours. */
    @Override
    public void onColorSelected() {
        ((SubtitleSettingsFragment) owner).showColors();
    }
}
