/*
 * Controls link navigation in a WebView by mode: mode 0 loads each link in the same WebView, mode
 * 1 blocks every navigation, and other modes keep the default.
 */
package app.payment;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideWebClient extends WebViewClient {
    public final int mode;

    public UrlOverrideWebClient(int i) {
        this.mode = i;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (this.mode) {
            case 0:
                // Loading the URL here and returning true keeps the link inside this WebView
                // instead of handing it to another app.
                webView.loadUrl(url);
                return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        switch (this.mode) {
            case 1:
                return true;
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }
}
