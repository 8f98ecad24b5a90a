package com.skclub.app.activityclass;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TCoinActivity extends AppCompatActivity {
    public Button verifyButton;
    public View receiverLayout;
    public TextView receiverNameText;
    public View amountLayout;
    public Button transferButton;
}
