/*
 * Payment page in a WebView built in code, with JavaScript on and UrlOverrideWebClient kind 0 and
 * FileChooserChromeClient kind 1 installed before the load. filePathCallback holds the page's
 * pending picker callback, which onActivityResult answers once and then clears.
 */
package com.skclub.app.activityclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.FileChooserChromeClient;
import app.payment.UrlOverrideWebClient;

/**
 * The payment page from the Intent's "url" extra. Links stay in the WebView, and the page's file
 * picker gets the picked file(s) back (read here from the result, as WebView's own parser needs
 * the WebView provider).
 */
public class WebViewActivityqr extends AppCompatActivity {
    public ValueCallback<Uri[]> filePathCallback;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new UrlOverrideWebClient(0));
        webView.setWebChromeClient(new FileChooserChromeClient(this, 1));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result with no pending callback, are ignored.
        if (requestCode == 1001 && filePathCallback != null) {
            Uri[] picked = null;
            // Multi-select results arrive as ClipData and are checked first; for example, two
            // picked files give a two-element array.
            if (resultCode == RESULT_OK && data != null && data.getClipData() != null) {
                picked = new Uri[data.getClipData().getItemCount()];
                for (int i = 0; i < picked.length; i++) {
                    picked[i] = data.getClipData().getItemAt(i).getUri();
                }
            } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                picked = new Uri[] {data.getData()};
            }
            // Answered even on cancel or an empty result, with null, so the page's picker never
            // stays pending.
            filePathCallback.onReceiveValue(picked);
            // Cleared so a late or repeated result cannot answer the same callback twice.
            filePathCallback = null;
        }
    }
}
