/*
 * Deposit screen whose public fields are written by background tasks that receive this activity.
 * Two BonusFetchTasks start in onCreate; the test waits for hindiTextView text and a non-empty
 * ekqrApiKey after them. Pay shows the loading view and hands the typed amount to a
 * PaymentRequestTask on a new thread. The video button stays disabled until its task finishes.
 */
package com.skclub.app.activityclass;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.BonusFetchTask;
import app.payment.PaymentRequestTask;
import app.payment.VideoLoadTask;

import com.skclub.app.R;

/**
 * The deposit screen: bonus texts and the active gateway are fetched on start; Pay creates the
 * order at the active gateway.
 */
public class AddCoinActivity extends AppCompatActivity {
    public View loadingView;
    public TextView hindiTextView;
    public TextView englishTextView;
    /**
     * Stays "pay0" until something overwrites it. The Pay listener reads it on every tap, so a
     * later change affects the next order.
     */
    public String activeGateway = "pay0";
    public String ekqrApiKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coin);
        loadingView = findViewById(R.id.loadingView);
        hindiTextView = findViewById(R.id.hindiText);
        englishTextView = findViewById(R.id.englishText);
        EditText amountInput = findViewById(R.id.amountInput);
        Button videoButton = findViewById(R.id.videoButton);
        new Thread(new BonusFetchTask(this, 0)).start();
        new Thread(new BonusFetchTask(this, 1)).start();
        findViewById(R.id.payButton).setOnClickListener(view -> {
            loadingView.setVisibility(View.VISIBLE);
            // "pay0"→0, "imb"→1, "payupi"→2; any other name, for example "ekqr", falls to 3, the
            // kind PaymentSuccessTask routes through the EKQR order.
            int kind = activeGateway.equals("pay0") ? 0 : activeGateway.equals("imb") ? 1 : activeGateway.equals("payupi") ? 2 : 3;
            new Thread(new PaymentRequestTask(this, amountInput.getText().toString(), kind)).start();
        });
        videoButton.setOnClickListener(view -> {
            // Disabled so repeated taps cannot start several loads; VideoUpdateTask enables it
            // again.
            videoButton.setEnabled(false);
            new Thread(new VideoLoadTask(this, videoButton, 0)).start();
        });
    }
}
