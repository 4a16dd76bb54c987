/*
 * A WebView client for a WebViewActivity that answers window-open requests by creating a fresh
 * WebView, steered by a NavigationClient built from this client, and returning it through the
 * request message.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class PopupChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public PopupChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        NavigationClient client = new NavigationClient(this);
        WebView popup = new WebView(activity.webview.getContext());

        popup.setWebViewClient(client);

        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;

        transport.setWebView(popup);
        // The transport must hold the new view before sendToTarget delivers the message; returning
        // true tells WebView that a window was created.
        resultMsg.sendToTarget();
        return true;
    }
}
