package bx;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.milerix.servers.R;

import helpers.DeviceHelper;

import box.ibo;

import pl.droidsonroids.gif.GifImageView;

public class BxActivity extends Activity {
	private WebView webView;

	private GifImageView image_loader;

	private TextView errorText;

	// native setup for this class
	static {
		// Runs once when the class loads, so it completes before any native method below can be
		// called.
		ibo.classesInit0(27);
	}
	
	/** Hides the system bars, so the page fills the screen. */
	public static void FullScreenCall(Activity myActivity) {
		myActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/** The page whose address it is started with ("url"), with the loader until it is shown. */
	@Override
	public   void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bx);
		FullScreenCall(this);
		webView = findViewById(R.id.webview);
		image_loader = findViewById(R.id.image_loader);
		errorText = findViewById(R.id.txt_error);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new BoxBRWC());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	class BoxBRWC extends WebViewClient {
		Boolean failedLoading = new Boolean(false);

		// native setup for this class
		static {
			ibo.classesInit0(26);
		}

		/**
		 * Static, so it takes the client explicitly and returns a BxActivity from it.
		 */
		/** The screen this client serves. */
		final BxActivity activity = BxActivity.this;

		static BxActivity _access$0(BoxBRWC client) {
			return client.activity;
		}

		@Override
		public   void onPageFinished(WebView view, String url) {
			if (!failedLoading) {
				_access$0(this).image_loader.setVisibility(View.GONE);
			}
		}
		
		@Override
		 public   void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
			// The words' no-connection text takes the page's place.
			failedLoading = true;
			BxActivity activity = _access$0(this);
			activity.image_loader.setVisibility(View.GONE);
			activity.webView.setVisibility(View.GONE);
			activity.errorText.setText(DeviceHelper.getWordModels(activity).getNo_connection());
			activity.errorText.setVisibility(View.VISIBLE);
		}
		
		@Override
		 public   void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			if (request.isForMainFrame()) {
				onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
			}
		}
	}
}
