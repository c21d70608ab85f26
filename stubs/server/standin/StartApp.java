package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milerix.player.MainActivity;
import com.milerix.player.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a device would: both server stand-ins run, the launcher (MainActivity) starts
 * under Robolectric as the demo device, the screen it opens starts in turn, and the texts each
 * screen shows are printed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ProviderServer provider = (ProviderServer) new ProviderServer().start(0);
        BackendServer backend = (BackendServer) new BackendServer(provider.url()).start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF", Context.MODE_PRIVATE).edit()
                .putString("backend_url", backend.url()).putString("mac_address", "00:1a:2b:3c:4d:5e").putString("device_key", "123456").commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            run();
            next = shadowOf(main).getNextStartedActivity();
        }
        print("MainActivity", main.getWindow().getDecorView());
        if (next == null) {
            return;
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        for (int i = 0; i < 200 && !home.loaded; i++) {
            run();
        }
        print("HomeActivity", home.getWindow().getDecorView());
        backend.stop();
        provider.stop();
    }

    static void run() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void print(String screen, View root) {
        System.out.println("== " + screen);
        texts(root);
    }

    static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
