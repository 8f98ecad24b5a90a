package com.skclub.app.activityclass;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

public class WithdrawNewActivity extends AppCompatActivity {
    public static int withdrawMarker;
    public RadioGroup methodGroup;
    public RadioButton upiRadio;
    public RadioButton bankRadio;
    public RadioButton impsRadio;
    public RadioButton neftRadio;
    public View upiDetailsLayout;
    public View bankDetailsLayout;
    public String selectedMethod = "";
}
