package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NavigationClient extends WebViewClient {

	public final PopupChromeClient host;

	public NavigationClient(PopupChromeClient host) {
		this.host = host;
	}

	// Load every navigation in the activity's WebView instead of this one.
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		host.activity.webview.loadUrl(request.getUrl().toString());
		// Returning true stops this WebView from loading the URL itself.
		return true;
	}
}
