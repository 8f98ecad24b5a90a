package com.skclub.app.activityclass;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AddCoinActivity extends AppCompatActivity {
    public static int addCoinMarker;
    public View loadingView;
    public TextView hindiTextView;
    public TextView englishTextView;
    public String activeGateway = "pay0";
    public String ekqrApiKey = "";
}
