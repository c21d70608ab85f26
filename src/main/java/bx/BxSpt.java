/*
 * A WebView that shows the support page named by the stored app info. Whichever of the five
 * constructors builds it, BxInit then turns on JavaScript, installs the client below and loads the
 * support link if one is present. The client does not intercept any request. It hides the view
 * when its four-argument error callback fires, so a failed support page disappears instead of
 * showing an error page.
 */
package bx;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import box.ibo;

import helpers.AppPreferences;

public class BxSpt extends WebView {

	// native setup for this class
	static {
		ibo.classesInit0(8);
	}

	public BxSpt(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
		// BxInit must follow super, since it calls methods on this WebView.
		BxInit(context);
	}

	public BxSpt(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		BxInit(context);
	}

	public BxSpt(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		BxInit(context);
	}

	public BxSpt(Context context, AttributeSet attrs) {
		super(context, attrs);
		BxInit(context);
	}

	public BxSpt(Context context) {
		super(context);
		BxInit(context);
	}

	/** Shows the support page page that the app info gives, with this view's own client. */
	private void BxInit(Context context) {
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new Client(context));
		String url = new AppPreferences(context).getAppInfo().getSupport_link();
		// When no support link is stored, nothing is loaded and the view keeps its visibility.
		if (url != null) {
			loadUrl(url);
		}
	}


	class Client extends WebViewClient {
		private Context context;

		// native setup for this class
		static {
			ibo.classesInit0(5);
		}

		public Client(Context context) {
			this.context = context;
		}

		/** The view this client serves. */
		private final BxSpt owner = BxSpt.this;

		static BxSpt _access$0(Client client) {
			return client.owner;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
			// A null result leaves loading to the WebView, so pages arrive unchanged.
			return null;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String filePath) {
			return null;
		}


		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// The hidden view is the BxSpt that created this client, not the WebView argument.
			_access$0(this).setVisibility(GONE);
		}
	}

}
