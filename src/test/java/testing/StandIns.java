package testing;

import android.content.Context;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import com.milerix.player.MainActivity;
import com.milerix.player.activities.HomeActivity;
import com.milerix.player.models.AppInfoModel;

import helpers.AppPreferences;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.BackendServer;
import standin.ProviderServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two server stand-ins for a test, and the app's settings pointed at them. */
public final class StandIns {
    public static final String MAC_TWO_PLAYLISTS = "00:1a:2b:3c:4d:5e";
    public static final String MAC_NO_PLAYLIST = "00:1a:2b:3c:4d:5f";
    public final ProviderServer provider;
    public final BackendServer backend;

    public StandIns() throws Exception {
        // Port 0 lets the system pick a free port; the provider starts first because the backend's
        // data embeds its address.
        provider = (ProviderServer) new ProviderServer().start(0);
        backend = (BackendServer) new BackendServer(provider.url()).start(0);
    }

    /** Points the app at the backend, as the device with this MAC address. */
    public StandIns device(String mac, String key) {
        // commit writes synchronously, so the settings are in place before any activity reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF", Context.MODE_PRIVATE).edit()
                .putString("backend_url", backend.url()).putString("mac_address", mac).putString("device_key", key).commit();
        return this;
    }

    /** Selects the backend's playlist of the demo device (p1 Xtream, p2 M3U) and the English words, as the start does. */
    public StandIns playlist(String id) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(context);
        AppInfoModel info;
        try (InputStream in = new URL(backend.url() + "/api/app_info?mac_address=" + MAC_TWO_PLAYLISTS + "&device_key=123456").openStream()) {
            info = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), AppInfoModel.class);
        }
        preferences.saveAppInfo(info);
        MainActivity.appLink = info.getApp_link();
        // The first language offered is always the one selected.
        preferences.selectLanguage(info.getLanguages().get(0));
        // An unknown id selects nothing and does not fail; the device settings are still written.
        for (AppInfoModel.UrlModel url : info.getUrls()) {
            if (url.getId().equals(id)) {
                preferences.selectPlaylist(url);
            }
        }
        return device(MAC_TWO_PLAYLISTS, "123456");
    }

    /** Loads the selected playlist's content as the home screen does. */
    public StandIns load() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        waitFor(() -> home.loaded);
        return this;
    }

    public void stop() {
        // Closes in the reverse of the start order.
        backend.stop();
        provider.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Twenty seconds of real time; the condition is checked first, so one already true returns
        // at once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Sleeps 20 ms of real time for network threads, then advances the paused main
                // looper 50 ms so posted replies run.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
