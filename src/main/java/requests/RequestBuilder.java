/*
 * Sends the keys to the primary address on a background thread and tries the fallback only when
 * the primary fails. The listener is called back on the activity's UI thread after the first
 * answer, so it must be set before that answer arrives.
 */
package requests;

import android.app.Activity;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * A keyed request: a GET of the address with the keys, retried at the fallback address, whose
 * completion is reported to the listener on the screen's thread. Nothing is sent without an address.
 */
public class RequestBuilder {
    public final Activity activity;
    public Listener listener;

    public interface Listener {
        void onLoaded();
    }

    public RequestBuilder(Activity activity) {
        this.activity = activity;
    }

    public void request(ArrayList<String> keys, String primaryUrl, String fallbackUrl) {
        if (primaryUrl.isEmpty()) {
            return;
        }
        // Keys are joined with no separator, so ["ab", "cd"] sends "?key=abcd".
        String query = "?key=" + TextUtils.join("", keys);
        new Thread(() -> {
            for (String url : new String[]{primaryUrl, fallbackUrl}) {
                try (InputStream in = new URL(url + query).openStream()) {
                    // Reading one byte counts as success. Any exception, including an unreachable
                    // address, falls through to the next address, and if both fail the listener is
                    // never called.
                    in.read();
                    activity.runOnUiThread(() -> listener.onLoaded());
                    return;
                } catch (Exception ignored) {
                    // next address
                }
            }
        }).start();
    }
}
