package com.skclub.app.activityclass;

import android.net.Uri;
import android.webkit.ValueCallback;

import base.ActivityHolder;

public class WebViewActivityqr extends ActivityHolder {
    public ValueCallback<Uri[]> filePathCallback;
}
