// url_launcher's WebViewActivity (stand-in): the in-app browser. Plain stand-in: one WebView that
// opens the intent's "url" and lets pages open windows through PopupChromeClient.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.PopupChromeClient;

public class WebViewActivity extends Activity {
    public WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview = new WebView(this);
        setContentView(webview);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.setWebChromeClient(new PopupChromeClient(this));
        // Only "url" is read, whereas url_launcher's activity also applies its JavaScript, DOM
        // storage and header extras.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webview.loadUrl(url);
        }
    }
}
