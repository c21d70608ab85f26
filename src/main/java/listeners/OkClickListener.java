/*
 * Answers the install dialog's confirm button by opening the store page of one of two player
 * packages, chosen by the click type given at construction. The button pressed (which) is not
 * consulted.
 */
package listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import utils.ActivityInitializer;

/** Opens the store page of the player the install dialog offers: 1 VLC, 2 MX Player. */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public static final String MX_PLAYER_PACKAGE = "com.mxtech.videoplayer.ad";
    public final Activity activity;
    public final int clickType;

    public OkClickListener(Activity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Type 1 picks VLC_PACKAGE; any other value, not just 2, picks the other package.
        String packageName = clickType == 1 ? ActivityInitializer.VLC_PACKAGE : MX_PLAYER_PACKAGE;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
