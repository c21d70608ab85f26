/*
 * Tests user-made channel groups across the settings and live screens. Helpers open the settings
 * group list, where row 0 opens the add form and other rows open the rename dialog. addGroup
 * creates a group by name and ticks channels by their row in the channel picker. Each test then
 * checks the stored groups in AppPreferences or what other screens show.
 */
package com.milerix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.milerix.player.activities.mobile.LiveChannelMobileActivity;
import com.milerix.servers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import adapters.SettingAdapter;
import app.fragments.AddChannelsFragment;
import app.fragments.AddGroupFragment;
import app.fragments.GroupListFragment;
import app.fragments.RenameGroupFragment;
import app.fragments.SearchChannelFragment;
import helpers.AppPreferences;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    StandIns standIns;

    @After
    public void stop() {
        standIns.stop();
    }

    SettingActivity start() throws Exception {
        standIns = new StandIns().playlist("p1").load();
        return Robolectric.setupActivity(SettingActivity.class);
    }

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T shown(SettingActivity settings, String tag) {
        // A dialog fragment is found by tag before its view exists, so both are awaited before any
        // field is touched.
        StandIns.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(tag) != null
                && settings.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (T) settings.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static AddGroupFragment pickInGroupList(SettingActivity settings, int row) {
        // Item 9 of the settings list is the group list.
        settings.openItem(9);
        GroupListFragment groups = shown(settings, "fragment_group");
        groups.adapter.listener.onItemClick(row);
        // Only row 0 leads to the add form; for other rows the caller waits for whatever dialog
        // that row opens.
        return row == 0 ? shown(settings, "fragment_add_group") : null;
    }

    static void addGroup(SettingActivity settings, String name, int... channels) {
        AddGroupFragment add = pickInGroupList(settings, 0);
        add.nameInput.setText(name);
        add.okButton.performClick();
        AddChannelsFragment picker = shown(settings, "fragment_add_channels");
        for (int channel : channels) {
            // Each click on a picker row toggles that channel into the group being made.
            picker.channelAdapter.listener.onItemClick(channel);
        }
        // Once the picker is dismissed, the picks are in the group's stored channel list, as the
        // tests read them right after.
        picker.dismiss();
    }

    @Test
    public void aGroupMadeInSettingsShowsItsChannelsOnTheLiveScreen() throws Exception {
        SettingActivity settings = start();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Home is loaded first, so the group added afterwards shows up without restarting home.
        StandIns.waitFor(() -> home.loaded);
        addGroup(settings, "Mine", 0, 3);
        AppPreferences preferences = settings.appPreferences;
        // Picker rows 0 and 3 are "News One" and "Sport Live", stored in the order picked.
        assertEquals(Arrays.asList("News One", "Sport Live"), preferences.getMyGroupChannels("Mine"));
        home.findViewById(R.id.ly_live).performClick();
        // The group is listed sixth among live categories, with its channel count in parentheses.
        assertEquals("Mine (2)", home.liveCategoryAdapter.texts.get(5));
        home.liveCategoryAdapter.listener.onItemClick(5);
        // The live channel screen is built from the very intent home started when the group was
        // chosen.
        LiveChannelMobileActivity live = Robolectric.buildActivity(LiveChannelMobileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(2, live.channels.size());
        assertEquals("Sport Live", live.channels.get(1).getName());
        assertEquals("Mine", live.groupText.getText().toString());
    }

    @Test
    public void theGroupFormOfARecreatedScreenCloses() throws Exception {
        standIns = new StandIns().playlist("p1").load();
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        pickInGroupList(screen.get(), 0);
        // Idling the main looper lets the add-group dialog be shown before the screen is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("fragment_add_group"));
    }

    @Test
    public void emptyAndExistingNamesAreRefused() throws Exception {
        SettingActivity settings = start();
        addGroup(settings, "Mine");
        AddGroupFragment add = pickInGroupList(settings, 0);
        add.okButton.performClick();
        // An empty name and a name already in use get different errors, and neither creates a
        // group.
        assertEquals("Enter a group name", add.nameInput.getError().toString());
        add.nameInput.setText("Mine");
        add.okButton.performClick();
        assertEquals("This group already exists", add.nameInput.getError().toString());
        assertEquals(1, settings.appPreferences.getMyGroups().size());
    }

    @Test
    public void aRenameKeepsTheChannelsAndADeleteRemovesTheGroup() throws Exception {
        SettingActivity settings = start();
        addGroup(settings, "Mine", 1);
        pickInGroupList(settings, 1);
        // In the rename dialog, row 0 edits the group's name and row 1 deletes the group.
        RenameGroupFragment rename = shown(settings, "fragment_rename");
        ((SettingAdapter) rename.recyclerView.getAdapter()).listener.onItemClick(0);
        AddGroupFragment edit = shown(settings, "fragment_add_group");
        edit.nameInput.setText("Ours");
        edit.okButton.performClick();
        assertEquals(Arrays.asList("Ours"), settings.appPreferences.getMyGroups());
        // The channels move to the new name and none stay under the old one.
        assertEquals(Arrays.asList("World News"), settings.appPreferences.getMyGroupChannels("Ours"));
        assertEquals(0, settings.appPreferences.getMyGroupChannels("Mine").size());
        pickInGroupList(settings, 1);
        // The first rename dialog has to be gone first, or the tag lookup below could return it
        // instead of the new one.
        StandIns.waitFor(() -> !rename.isAdded());
        ((SettingAdapter) ((RenameGroupFragment) shown(settings, "fragment_rename")).recyclerView.getAdapter()).listener.onItemClick(1);
        assertEquals(0, settings.appPreferences.getMyGroups().size());
        assertEquals(0, settings.appPreferences.getMyGroupChannels("Ours").size());
    }

    @Test
    public void selectAllAndClearInASearchKeepPicksOfAnotherSearch() throws Exception {
        SettingActivity settings = start();
        addGroup(settings, "Mine", 3);
        // Group 0 is the only group, "Mine", which already holds "Sport Live".
        AddChannelsFragment picker = AddChannelsFragment.newInstance(0);
        picker.show(settings.getSupportFragmentManager(), "fragment_add_channels");
        picker = shown(settings, "fragment_add_channels");
        picker.searchButton.performClick();
        SearchChannelFragment search = shown(settings, "fragment_search_channel");
        search.searchInput.setText("news");
        // Three channels match "news".
        assertEquals(3, search.channels.size());
        search.onClick(search.allLayout);
        // Select all adds the three matches to the one earlier pick, giving four.
        assertEquals(4, search.selectedNames.size());
        search.onClick(search.clearLayout);
        // Clear removes only this search's matches and keeps the pick made outside it.
        assertEquals(Arrays.asList("Sport Live"), search.selectedNames);
        search.onClick(search.allLayout);
        search.onClick(search.completeLayout);
        List<String> saved = settings.appPreferences.getMyGroupChannels("Mine");
        // The earlier pick comes first and the matches follow in search order.
        assertEquals(Arrays.asList("Sport Live", "News One", "World News", "Local News"), saved);
        // The picker's count shows four of its 300 channels, updated from the search's save.
        assertEquals("4/300", picker.countText.getText().toString());
        // The assertion expects the picker's first checked flag to remain unset after the search
        // saves.
        assertFalse(picker.checkedFlags[0]);
    }
}
