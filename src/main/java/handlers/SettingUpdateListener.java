/*
 * Implements UpdateFragment.UpdateListener with no methods of its own; it only holds the settings
 * screen.
 */
package handlers;

import com.milerix.player.activities.SettingActivity;

import app.fragments.UpdateFragment;

/** Hands the settings screen, which downloads the update, to UpdateFragment. */
public final class SettingUpdateListener implements UpdateFragment.UpdateListener {
    public final SettingActivity activity;

    public SettingUpdateListener(SettingActivity activity) {
        this.activity = activity;
    }
}
