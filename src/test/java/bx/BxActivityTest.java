package bx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.milerix.player.activities.HomeActivity;
import com.milerix.servers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import helpers.AppPreferences;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class BxActivityTest {
    StandIns standIns;

    @After
    public void stop() {
        standIns.stop();
    }

    @Test
    public void showsThePageItIsStartedWithAndTheMessageOnAnError() throws Exception {
        standIns = new StandIns().playlist("p1");
        String url = standIns.backend.url() + "/app";
        BxActivity help = Robolectric.buildActivity(BxActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView page = help.findViewById(R.id.webview);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        BxActivity.BoxBRWC client = (BxActivity.BoxBRWC) shadowOf(page).getWebViewClient();
        // The shadow WebView only records loads, so the client is driven directly; finishing a
        // load hides the spinner.
        client.onPageFinished(page, url);
        assertEquals(View.GONE, help.findViewById(R.id.image_loader).getVisibility());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. On an error the page is hidden and the error text
        // shows the word "No connection".
        client.onReceivedError(page, -2, "host lookup", url);
        assertEquals(View.GONE, page.getVisibility());
        assertEquals("No connection", ((TextView) help.findViewById(R.id.txt_error)).getText().toString());
    }

    @Test
    public void theHomeScreensWebViewsAndThemedViewsFollowTheAppInfoAndTheTheme() throws Exception {
        standIns = new StandIns().playlist("p1");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(standIns.backend.url() + "/background", shadowOf((WebView) home.findViewById(R.id.web_background)).getLastLoadedUrl());
        assertEquals(standIns.backend.url() + "/ads", shadowOf((WebView) home.findViewById(R.id.web_ads)).getLastLoadedUrl());
        BxColorView logo = home.findViewById(R.id.image_logo);
        // Before any theme is stored, the logo is tinted with Bxtheme's default color, painted
        // over the image with SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(Color.parseColor(Bxtheme.DEFAULT_COLOR), PorterDuff.Mode.SRC_ATOP), logo.getColorFilter());
        // commit writes synchronously, so the logo and line must already show the new color with
        // no restart of the screen.
        new AppPreferences(home).preferences.edit().putString(Bxtheme.THEME_COLOR, "#ff0000").commit();
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), logo.getColorFilter());
        assertEquals(Color.RED, ((ColorDrawable) home.findViewById(R.id.image_line).getBackground()).getColor());
    }
}
