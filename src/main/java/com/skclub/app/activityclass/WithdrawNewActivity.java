/*
 * Withdrawal screen. An AmountTextWatcher of kind 1 receives this activity and works through its
 * public radio group and buttons. The group's listener here records the chosen method name and
 * swaps the UPI and bank detail layouts.
 */
package com.skclub.app.activityclass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.AmountTextWatcher;

import com.skclub.app.R;

/**
 * Withdrawal: the amount decides the methods offered; the picked method shows its details.
 */
public class WithdrawNewActivity extends AppCompatActivity {
    public RadioGroup methodGroup;
    public RadioButton upiRadio;
    public RadioButton bankRadio;
    public RadioButton impsRadio;
    public RadioButton neftRadio;
    public View upiDetailsLayout;
    public View bankDetailsLayout;
    /**
     * Stays "" until a radio is checked, then holds "UPI", "BANK", "IMPS" or "NEFT"; -1 leaves it
     * at the previous value.
     */
    public String selectedMethod = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_new);
        methodGroup = findViewById(R.id.methodGroup);
        upiRadio = findViewById(R.id.upiRadio);
        bankRadio = findViewById(R.id.bankRadio);
        impsRadio = findViewById(R.id.impsRadio);
        neftRadio = findViewById(R.id.neftRadio);
        upiDetailsLayout = findViewById(R.id.upiDetails);
        bankDetailsLayout = findViewById(R.id.bankDetails);
        ((EditText) findViewById(R.id.withdrawAmount)).addTextChangedListener(new AmountTextWatcher(this, 1));
        methodGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A cleared group (-1) changes nothing.
            if (checkedId == -1) {
                return;
            }
            // Only UPI shows the UPI details; BANK, IMPS and NEFT all share the bank details
            // layout.
            boolean upi = checkedId == R.id.upiRadio;
            // Any checked id other than the UPI, bank and IMPS radios reads as "NEFT", including a
            // radio added to the group later.
            selectedMethod = upi ? "UPI" : checkedId == R.id.bankRadio ? "BANK" : checkedId == R.id.impsRadio ? "IMPS" : "NEFT";
            upiDetailsLayout.setVisibility(upi ? View.VISIBLE : View.GONE);
            bankDetailsLayout.setVisibility(upi ? View.GONE : View.VISIBLE);
        });
    }
}
