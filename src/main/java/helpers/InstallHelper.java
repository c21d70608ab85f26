/*
 * Decides from the package manager's installer record whether the app fetches its own update file.
 */
package helpers;

import android.content.Context;

import com.milerix.player.apps.LTVApp;

/** How the app updates itself. */
public final class InstallHelper {
    /**
     * True unless the app came from the Play Store, which updates it itself: then the store page
     * opens instead of a download.
     */
    public static boolean shouldDownloadApk() {
        Context context = LTVApp.getInstance();
        // An unknown installer, which the package manager reports as null, also gives true,
        // because equals on the constant is then false.
        return !"com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }
}
