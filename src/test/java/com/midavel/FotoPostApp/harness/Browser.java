package com.midavel.FotoPostApp.harness;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plays the browser for a WebView (Robolectric's loads nothing): fetches the page the app last
 * loaded and follows its redirects, handing each one to the app's own WebViewClient as a browser would.
 */
public final class Browser {

    private Browser() {
    }

    public static void follow(WebView webView) throws Exception {
        ShadowWebView shadow = Shadows.shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        String url = shadow.getLastLoadedUrl();
        client.onPageStarted(webView, url, null);
        for (int hops = 0; hops < 10; hops++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            if (code / 100 != 3 || location == null) break;
            if (client.shouldOverrideUrlLoading(webView, location)) return;
            url = location;
        }
        client.onPageFinished(webView, url);
    }
}
