/*
 * Adapts the WebView chrome client to two host activities, chosen by mode. Mode 0 hides
 * TableActivity's progress bar when a page finishes loading. Mode 1 lets a page in
 * WebViewActivityqr pick a file through the system chooser. Each callback handles only its own
 * mode and defers to the default behaviour for the other.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.skclub.app.activityclass.TableActivity;
import com.skclub.app.activityclass.WebViewActivityqr;

public final class FileChooserChromeClient extends WebChromeClient {
    public final int mode;
    public final AppCompatActivity host;

    public FileChooserChromeClient(AppCompatActivity holder, int i) {
        this.mode = i;
        this.host = holder;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        switch (this.mode) {
            case 0:
                // Only 100 counts as loaded, so intermediate values leave the bar showing; this
                // class never shows it again.
                if (i == 100) {
                    TableActivity tableActivity = (TableActivity) this.host;
                    tableActivity.progressBar.setVisibility(View.GONE);
                }
                break;
            default:
                super.onProgressChanged(webView, i);
                break;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        switch (this.mode) {
            case 1:
                WebViewActivityqr activity = (WebViewActivityqr) this.host;
                // WebView expects each chooser callback to be answered once. A still-pending one
                // is answered with null, which cancels it, before the new one replaces it, so the
                // older request does not hang.
                if (activity.filePathCallback != null) {
                    activity.filePathCallback.onReceiveValue(null);
                }
                activity.filePathCallback = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                try {
                    // Returning true tells WebView this class has taken the callback and will
                    // answer it later; the chooser is started under request code 1001.
                    activity.startActivityForResult(Intent.createChooser(intent, "Select File"), 1001);
                    return true;
                } catch (Exception e) {
                    // If no chooser can start, the stored callback is dropped and false is
                    // returned, so WebView treats the request as not handled.
                    activity.filePathCallback = null;
                    return false;
                }
        }
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }
}
