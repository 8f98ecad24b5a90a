/*
 * Checks the web-page screen and a scroller with a fixed duration. The page screen must load its
 * "url" extra, keep its progress bar until 100 percent and refuse every in-page navigation. The
 * scroller must ignore the duration it is asked for.
 */
package com.skclub.app.activityclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;

import app.talrera.SlowScroller;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableActivityTest {
    @Test
    public void barHidesAtFullProgressAndNavigationIsCancelled() {
        TableActivity activity = Robolectric.buildActivity(TableActivity.class,
                new Intent().putExtra("url", "https://backend.example/table")).setup().get();
        assertEquals("https://backend.example/table", shadowOf(activity.webView).getLastLoadedUrl());
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 50);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Every method of this proxy returns null, so the override must still return true when the
        // request's URL and other fields are null.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> null);
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, request));
    }

    @Test
    public void slowScrollerAlwaysTakes350Ms() {
        SlowScroller scroller = new SlowScroller(Robolectric.setupActivity(ChartActivity.class), null);
        // The call asks for 2000 ms over 4000 px, but the scroller is expected to report 350
        // whatever duration is passed.
        scroller.startScroll(0, 0, 4000, 0, 2000);
        assertEquals(350, scroller.getDuration());
    }
}
