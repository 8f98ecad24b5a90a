package com.skclub.app.activityclass;

import android.widget.ProgressBar;

import base.ActivityHolder;

public class TableActivity extends ActivityHolder {
    public ProgressBar progressBar;
}
