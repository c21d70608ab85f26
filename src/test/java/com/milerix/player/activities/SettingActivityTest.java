/*
 * Checks SettingActivity's twelve items: each one opens its dialog fragment or screen, and the
 * dialog's OK applies the result to AppPreferences, LTVApp's lists or SeriesRepository. The static
 * open helper is the common path: it calls openItem with the index, waits until the tagged
 * fragment exists and has a view, then returns it cast to the caller's type. The main looper is
 * idled after a dismissal, so the old dialog is gone before the next item opens. One test
 * recreates the screen to see which dialogs come back and with what mode.
 */
package com.milerix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.ResumeModel;
import com.milerix.servers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.fragments.ChangePasswordFragment;
import app.fragments.ColorItemCallback;
import app.fragments.ExternalPlayerFragment;
import app.fragments.HideCategoriesFragment;
import app.fragments.HideCategoriesFragment2;
import app.fragments.LanguageFragment;
import app.fragments.ListItemCallback;
import app.fragments.SelectColorFragment;
import app.fragments.SubtitleSettingsFragment;
import app.fragments.UpdateFragment;
import helpers.SeriesRepository;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    StandIns standIns;

    @After
    public void stop() {
        standIns.stop();
    }

    SettingActivity start() throws Exception {
        // The playlist is loaded before the activity is built, and the field that stop needs is
        // assigned here.
        standIns = new StandIns().playlist("p1").load();
        return Robolectric.setupActivity(SettingActivity.class);
    }

    /**
     * The cast is unchecked, so a wrong type argument surfaces as a ClassCastException at the
     * caller's assignment. There are two waits because the fragment is added before its view
     * exists, and callers click its views right away.
     */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T open(SettingActivity settings, int item, String tag) {
        settings.openItem(item);
        StandIns.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(tag) != null);
        T dialog = (T) settings.getSupportFragmentManager().findFragmentByTag(tag);
        StandIns.waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void eachItemOpensItsDialogAndItsResultIsApplied() throws Exception {
        SettingActivity settings = start();
        // Item 0 is the language dialog. Choosing index 1 retitles the screen to "Ajustes" as soon
        // as OK is clicked.
        assertEquals(12, settings.items.size());
        LanguageFragment language = open(settings, 0, "fragment_language");
        language.selectedIndex = 1;
        language.okButton.performClick();
        assertEquals("Ajustes", settings.titleText.getText().toString());
        // Items 1 to 9 map in order to these tags. Items 2 to 4 share the hide-categories tag and
        // items 5 and 6 the history tag. Each dialog is therefore dismissed and the looper idled
        // before the next open, or the tag lookup could find the previous dialog.
        String[] tags = {"fragment_parent", "fragment_hide_categories", "fragment_hide_categories", "fragment_hide_categories",
                "fragment_history", "fragment_history", "fragment_subtitle", "fragment_external_player", "fragment_group"};
        for (int i = 0; i < tags.length; i++) {
            open(settings, i + 1, tags[i]).dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // External player index 2 is stored as player type 2. Item 10 starts
        // ChangePlaylistActivity rather than a dialog, and item 11's update dialog reports
        // canUpdate.
        ExternalPlayerFragment player = open(settings, 8, "fragment_external_player");
        player.selectedIndex = 2;
        player.okButton.performClick();
        assertEquals(2, settings.appPreferences.getPlayerType());
        settings.openItem(10);
        assertEquals(ChangePlaylistActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        UpdateFragment update = open(settings, 11, "fragment_update");
        assertTrue(update.canUpdate);
    }

    @Test
    public void thePasswordChangeChecksTheCurrentAndTheNewOne() throws Exception {
        SettingActivity settings = start();
        ChangePasswordFragment password = open(settings, 1, "fragment_parent");
        // 1111 is rejected as the current password. With the right one, 0000, a two-digit new
        // password is rejected on the new field, while a matching 1234 pair is saved and confirmed
        // by a toast.
        password.passwordInput.setText("1111");
        password.okButton.performClick();
        assertEquals("Incorrect password", password.passwordInput.getError().toString());
        password.passwordInput.setText("0000");
        password.newPasswordInput.setText("12");
        password.okButton.performClick();
        assertEquals("Incorrect password", password.newPasswordInput.getError().toString());
        password.newPasswordInput.setText("1234");
        password.confirmInput.setText("1234");
        password.okButton.performClick();
        StandIns.waitFor(() -> settings.appPreferences.getParentPassword().equals("1234"));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hiddenCategoriesLeaveTheListsAndCanComeBack() throws Exception {
        SettingActivity settings = start();
        // Item 3 lists the VOD categories. Ticking row 1 hides id 11, removing it from
        // LTVApp.categoryList and storing ["11"] as the invisible VOD categories.
        HideCategoriesFragment2 hide = open(settings, 3, "fragment_hide_categories");
        assertEquals(Arrays.asList("Action", "Comedy", "XXX Films"), Arrays.asList(hide.names));
        hide.adapter.listener.onItemClick(1);
        hide.okButton.performClick();
        assertFalse(LTVApp.categoryList.stream().anyMatch(category -> category.getId().equals("11")));
        assertEquals(Arrays.asList("11"), settings.appPreferences.getInvisibleVodCategories());
        shadowOf(Looper.getMainLooper()).idle();
        hide = open(settings, 3, "fragment_hide_categories");
        // Reopened, row 1 shows as ticked. Pressing all twice ends with no row hidden, so OK
        // brings id 11 back.
        assertTrue(hide.checked[1]);
        hide.allButton.performClick();
        hide.allButton.performClick();
        hide.okButton.performClick();
        assertTrue(LTVApp.categoryList.stream().anyMatch(category -> category.getId().equals("11")));
        // Select all over a hidden row, then unticking that row shows it again.
        settings.appPreferences.preferences.edit().putString("invisible_vod_categories" + settings.appPreferences.getKeySuffix(), "[\"11\"]").commit();
        shadowOf(Looper.getMainLooper()).idle();
        hide = open(settings, 3, "fragment_hide_categories");
        hide.allButton.performClick();
        hide.adapter.listener.onItemClick(1);
        hide.okButton.performClick();
        assertTrue(LTVApp.categoryList.stream().anyMatch(category -> category.getId().equals("11")));
        assertEquals(2, settings.appPreferences.getInvisibleVodCategories().size());
    }

    @Test
    public void dialogsOfARecreatedScreenKeepTheirListOrClose() throws Exception {
        standIns = new StandIns().playlist("p1").load();
        // An ActivityController is used so the screen can be recreated. Three dialogs are opened
        // in turn, the language one last.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        open(screen.get(), 4, "fragment_hide_categories");
        open(screen.get(), 6, "fragment_history");
        open(screen.get(), 0, "fragment_language");
        screen.recreate();
        // After recreate, the dialog from item 4 comes back with mode 2 and lists the series
        // categories minus three. The history dialog keeps mode 2 with the series header, and the
        // language dialog is not restored.
        HideCategoriesFragment2 hide = (HideCategoriesFragment2) screen.get().getSupportFragmentManager().findFragmentByTag("fragment_hide_categories");
        StandIns.waitFor(() -> hide.getView() != null);
        assertEquals(2, hide.mode);
        assertEquals(hide.repository.getSeriesCategories().size() - 3, hide.names.length);
        HideCategoriesFragment history = (HideCategoriesFragment) screen.get().getSupportFragmentManager().findFragmentByTag("fragment_history");
        assertEquals(2, history.mode);
        assertEquals(history.strings.getClear_series_header(), history.headerText.getText().toString());
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("fragment_language"));
    }

    @Test
    public void clearingTheMovieHistoryResetsOnlyTheTickedEntries() throws Exception {
        SettingActivity settings = start();
        // The same two resume entries are stored in the preferences and in the repository, so the
        // history list and the resume_id list start out identical.
        settings.appPreferences.saveResumeMovies(new ArrayList<>(Arrays.asList(new ResumeModel("Fast Road", "501", 5000, 10),
                new ResumeModel("Laugh Track", "503", 7000, 20))));
        SeriesRepository.getInstance().updateMovieResume("Fast Road", "501", true, 5000, 10, null);
        SeriesRepository.getInstance().updateMovieResume("Laugh Track", "503", true, 7000, 20, null);
        HideCategoriesFragment history = open(settings, 5, "fragment_history");
        // Select all marks every entry to drop; a second press keeps them all again, once each.
        history.selectAllButton.performClick();
        assertEquals(0, history.selectedNames.size());
        history.selectAllButton.performClick();
        assertEquals(2, history.selectedNames.size());
        // Clicking row 0 takes Fast Road out of the kept names. OK then drops only that entry,
        // leaving Laugh Track alone in both stores.
        new ListItemCallback(history, 1).onItemClick(0);
        history.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, settings.appPreferences.getResumeMovies().size());
        assertEquals("Laugh Track", SeriesRepository.getInstance().getMovies(new CategoryModel("resume_id", ""), "", false, 0).get(0).getName());
        assertEquals(1, SeriesRepository.getInstance().getMovies(new CategoryModel("resume_id", ""), "", false, 0).size());
    }

    @Test
    public void subtitleSizeStaysInItsBoundsAndAPickedColourIsShown() throws Exception {
        SettingActivity settings = start();
        // Starting from 44, two plus presses reach 46, which is written to the preferences at
        // once, so each press adds 1. With the size forced to 8, minus leaves it at 8.
        settings.appPreferences.setSubtitleSize(44);
        SubtitleSettingsFragment subtitles = open(settings, 7, "fragment_subtitle");
        subtitles.plusButton.performClick();
        subtitles.plusButton.performClick();
        assertEquals(46, settings.appPreferences.getSubtitleSize());
        subtitles.currentSize = 8;
        subtitles.minusButton.performClick();
        assertEquals(8, subtitles.currentSize);
        // The colour picker is added to the subtitle dialog's parent manager. Item 2 stores
        // "#ffff00", and the preview background becomes Color.YELLOW.
        subtitles.textColorLayout.performClick();
        StandIns.waitFor(() -> subtitles.getParentFragmentManager().findFragmentByTag("fragment_subtitle_color") != null);
        SelectColorFragment colors = (SelectColorFragment) subtitles.getParentFragmentManager().findFragmentByTag("fragment_subtitle_color");
        StandIns.waitFor(() -> colors.getView() != null);
        new ColorItemCallback(colors).onItemClick(2);
        assertEquals("#ffff00", settings.appPreferences.getSubtitleColor());
        assertEquals(Color.YELLOW, ((ColorDrawable) subtitles.subtitleColorImage.getBackground()).getColor());
    }

    @Test
    public void theUpdateDownloadsTheApkOrSaysItFailed() throws Exception {
        SettingActivity settings = start();
        UpdateFragment update = open(settings, 11, "fragment_update");
        // OK downloads the APK into the app's external files directory and queues an install
        // intent typed as a package archive. peekNextStartedActivity waits without consuming that
        // intent, so getNextStartedActivity can read it afterwards.
        update.okButton.performClick();
        StandIns.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(LTVApp.getInstance().getExternalFilesDir(null), "com.milerix.player.apk").exists());
        // With the backend stopped, a second attempt ends in an "Update failed" toast.
        // String.valueOf turns a null toast text into "null", so the wait condition never throws.
        standIns.backend.stop();
        ((UpdateFragment) open(settings, 11, "fragment_update")).okButton.performClick();
        StandIns.waitFor(() -> "Update failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
