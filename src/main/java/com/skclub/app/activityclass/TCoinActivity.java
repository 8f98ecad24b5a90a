/*
 * Coin transfer screen that looks up its views and attaches an AmountTextWatcher of kind 0 to the
 * receiver number field. The watcher receives this activity, so it reacts to typing through the
 * public view fields below rather than through code in this class.
 */
package com.skclub.app.activityclass;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.AmountTextWatcher;

import com.skclub.app.R;

/**
 * Coin transfer: the receiver's number must have 10 characters before it can be verified.
 */
public class TCoinActivity extends AppCompatActivity {
    /**
     * Public for the watcher. All of them are assigned before the listener is attached, so a text
     * change never finds them null.
     */
    public Button verifyButton;
    public View receiverLayout;
    public TextView receiverNameText;
    public View amountLayout;
    public Button transferButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcoin);
        verifyButton = findViewById(R.id.verifyButton);
        receiverLayout = findViewById(R.id.receiverLayout);
        receiverNameText = findViewById(R.id.receiverName);
        amountLayout = findViewById(R.id.amountLayout);
        transferButton = findViewById(R.id.transferButton);
        ((EditText) findViewById(R.id.receiverNumber)).addTextChangedListener(new AmountTextWatcher(this, 0));
    }
}
