/*
 * Static helpers used by screens: window setup, checks for installed external players by package
 * or by what handles an HLS stream, and decoding of EPG titles and times. Nothing keeps state
 * between calls.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.WindowManager;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Per-screen setup, the external players, and EPG text and time helpers. */
public final class ActivityInitializer {
    /**
     * Also used by OkClickListener to build its store link.
     */
    public static final String VLC_PACKAGE = "org.videolan.vlc";

    /** A player activity to start by explicit component. */
    public static final class LaunchInfo {
        public final String packageName;
        public final String className;

        public LaunchInfo(String packageName, String className) {
            this.packageName = packageName;
            this.className = className;
        }
    }

    /** Full screen, kept on while the screen is shown. */
    public static void init(Activity activity) {
        // Both flags are added together, and any flags the window already had stay set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** VLC's package when it is installed, otherwise null. */
    public static Object findVlcPlayer(Context context) {
        try {
            // A non-null result means the package is installed; the flags value 0 asks for no
            // extra package details.
            return context.getPackageManager().getPackageInfo(VLC_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The first installed player other than VLC and this app that plays a video stream, or null. */
    public static LaunchInfo findExternalPlayer(Context context) {
        // The address is never opened. It only gives the query a URI and an HLS MIME type, so the
        // result lists every activity declaring it can view such a stream.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("http://localhost/video.m3u8"), "application/x-mpegURL");
        // Activities come in the package manager's order, and the first that passes the filter
        // wins.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            ActivityInfo activity = info.activityInfo;
            // Skipping this app's own package keeps it from choosing itself.
            if (!activity.packageName.equals(VLC_PACKAGE) && !activity.packageName.equals(context.getPackageName())) {
                return new LaunchInfo(activity.packageName, activity.name);
            }
        }
        return null;
    }

    /** EPG titles arrive Base64-encoded. */
    public static CharSequence formatTitle(String title) {
        try {
            // Text that is not valid Base64 throws IllegalArgumentException and is returned
            // unchanged; plain text that happens to be valid Base64 is still decoded.
            return new String(Base64.decode(title, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return title;
        }
    }

    public static String formatTime(SimpleDateFormat format, long time) {
        return format.format(new Date(time));
    }

    /** Reads an EPG time, "yyyy-MM-dd HH:mm:ss"; an unreadable one gives the current time. */
    public static Date parseDate(String text) {
        try {
            // Locale.ROOT keeps digit parsing independent of the device locale, while the time
            // zone is the device default. A new formatter each call means none is shared between
            // threads.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }
}
