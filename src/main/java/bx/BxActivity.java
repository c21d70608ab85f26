package bx;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import box.ibo;

import pl.droidsonroids.gif.GifImageView;

public class BxActivity extends Activity {
	private WebView webView;

	private GifImageView image_loader;

	// native setup for this class
	static {
		// Runs once when the class loads, so it completes before any native method below can be
		// called.
		ibo.classesInit0(27);
	}
	
	public static native void FullScreenCall(Activity myActivity);

	@Override
	public   native void onCreate(Bundle savedInstanceState);

	class BoxBRWC extends WebViewClient {
		Boolean failedLoading = new Boolean(false);

		// native setup for this class
		static {
			ibo.classesInit0(26);
		}

		/**
		 * Static, so it takes the client explicitly and returns a BxActivity from it.
		 */
		static native BxActivity _access$0(BoxBRWC client);

		@Override
		public   native void onPageFinished(WebView view, String url);
		
		@Override
		 public   native void onReceivedError(WebView view, int errorCode,String description, String failingUrl);
		
		@Override
		 public   native void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
	}
}
