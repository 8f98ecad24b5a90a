/*
 * Shows the page named by the launching Intent's "url" extra in the layout's WebView, with
 * UrlOverrideWebClient kind 1 and FileChooserChromeClient kind 0 installed.
 */
package com.skclub.app.activityclass;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.FileChooserChromeClient;
import app.payment.UrlOverrideWebClient;

import com.skclub.app.R;

/**
 * A web table from the Intent's "url" extra; the bar shows until the page has loaded.
 */
public class TableActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new UrlOverrideWebClient(1));
        webView.setWebChromeClient(new FileChooserChromeClient(this, 0));
        // Both clients are set before this call, so even the first load goes through them. A
        // missing extra passes null to loadUrl.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
