package com.skclub.app.activityclass;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DishawarappActivity extends AppCompatActivity {
    public static TextView totalAmountText;
}
