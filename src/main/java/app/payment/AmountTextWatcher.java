/*
 * Reacts to text edits on three kinds of screen, chosen by mode and the class the target is cast
 * to. Mode 0 gates a verify button in TCoinActivity on a ten-character entry. Mode 1 shows
 * withdrawal method radios in WithdrawNewActivity by amount. Any other mode sums the offer amounts
 * of OfferFragment into a shared total label. Modes 0 and 1 work in onTextChanged and the summing
 * mode works in afterTextChanged, so each instance acts in just one callback. A target of the
 * wrong class throws ClassCastException on the first edit.
 */
package app.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.skclub.app.SavedSettings;
import com.skclub.app.activityclass.DishawarappActivity;
import com.skclub.app.activityclass.TCoinActivity;
import com.skclub.app.activityclass.WithdrawNewActivity;

import java.util.Iterator;

import fragment.OfferFragment;

public final class AmountTextWatcher implements TextWatcher {
    /**
     * Selects the branch in each callback: 0 and 1 are handled only in onTextChanged, and every
     * other value only in afterTextChanged.
     */
    public final int mode;
    /**
     * Held as Object and cast per mode, so one watcher class serves several screens.
     */
    public final Object target;

    public AmountTextWatcher(Object t, int i) {
        this.mode = i;
        this.target = t;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                // Re-reads every input on each edit instead of tracking changes, so the total
                // stays right whichever field changed. The bounds are read from saved settings
                // each time, and a missing or non-numeric setting makes parseInt throw.
                OfferFragment offerFragment = (OfferFragment) this.target;
                int parseInt = Integer.parseInt(SavedSettings.get(offerFragment.requireContext(), "minoffersumAmount"));
                int parseInt2 = Integer.parseInt(SavedSettings.get(offerFragment.requireContext(), "maxoffersumAmount"));
                int i = 0;
                Iterator<EditText> it = offerFragment.amountInputs.iterator();
                while (it.hasNext()) {
                    EditText editText = it.next();
                    if (!editText.getText().toString().isEmpty()) {
                        int parseInt3 = Integer.parseInt(editText.getText().toString());
                        // Entries outside the inclusive range are left out, not clamped. With min
                        // 10 and max 5000, inputs "5", "100", "" and "6000" give a total of 100. A
                        // non-numeric entry, or one too large for an int, throws
                        // NumberFormatException.
                        if (parseInt3 >= parseInt && parseInt3 <= parseInt2) {
                            i += parseInt3;
                        }
                    }
                }
                // The label is a static field of another activity and may be null when that screen
                // is not set up, in which case the sum is not shown.
                TextView textView = DishawarappActivity.totalAmountText;
                if (textView != null) {
                    textView.setText("₹" + i);
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object obj = this.target;
        switch (mode) {
            case 0:
                // Fewer than ten characters hides every later step, so shortening the entry forces
                // a new verification. Reaching ten only re-enables the verify button and leaves
                // the hidden views as they are.
                int length = charSequence.length();
                TCoinActivity tCoinActivity = (TCoinActivity) obj;
                if (length < 10) {
                    tCoinActivity.verifyButton.setEnabled(false);
                    tCoinActivity.verifyButton.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
                    tCoinActivity.receiverLayout.setVisibility(View.GONE);
                    tCoinActivity.receiverNameText.setVisibility(View.GONE);
                    tCoinActivity.amountLayout.setVisibility(View.GONE);
                    tCoinActivity.transferButton.setVisibility(View.GONE);
                } else {
                    tCoinActivity.verifyButton.setVisibility(View.VISIBLE);
                    tCoinActivity.verifyButton.setEnabled(true);
                    tCoinActivity.verifyButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(tCoinActivity, 2131034250)));
                }
                return;
            case 1:
                String text = charSequence.toString();
                WithdrawNewActivity withDrawActivity = (WithdrawNewActivity) obj;
                // An empty amount resets to the starting state: only the UPI radio shows, nothing
                // is checked and both detail panels are hidden.
                if (TextUtils.isEmpty(text)) {
                    withDrawActivity.upiRadio.setVisibility(View.VISIBLE);
                    withDrawActivity.bankRadio.setVisibility(View.GONE);
                    withDrawActivity.impsRadio.setVisibility(View.GONE);
                    withDrawActivity.neftRadio.setVisibility(View.GONE);
                    withDrawActivity.methodGroup.clearCheck();
                    withDrawActivity.upiDetailsLayout.setVisibility(View.GONE);
                    withDrawActivity.bankDetailsLayout.setVisibility(View.GONE);
                } else {
                    int parseInt = Integer.parseInt(text);
                    // 2000 is the threshold: 1999 leaves only the UPI option and 2000 shows all
                    // four. A bank-type choice that becomes hidden is unchecked and selectedMethod
                    // cleared, so no hidden method stays selected. parseInt throws on a
                    // non-numeric or over-large entry.
                    if (parseInt < 2000) {
                        withDrawActivity.upiRadio.setVisibility(View.VISIBLE);
                        withDrawActivity.bankRadio.setVisibility(View.GONE);
                        withDrawActivity.impsRadio.setVisibility(View.GONE);
                        withDrawActivity.neftRadio.setVisibility(View.GONE);
                        if (withDrawActivity.bankRadio.isChecked() || withDrawActivity.impsRadio.isChecked() || withDrawActivity.neftRadio.isChecked()) {
                            withDrawActivity.methodGroup.clearCheck();
                            withDrawActivity.bankDetailsLayout.setVisibility(View.GONE);
                            withDrawActivity.selectedMethod = "";
                        }
                    } else {
                        withDrawActivity.upiRadio.setVisibility(View.VISIBLE);
                        withDrawActivity.bankRadio.setVisibility(View.VISIBLE);
                        withDrawActivity.impsRadio.setVisibility(View.VISIBLE);
                        withDrawActivity.neftRadio.setVisibility(View.VISIBLE);
                        // At 2000 or more a checked UPI option is cleared as well, so the user
                        // must pick again after crossing the threshold in either direction.
                        if (withDrawActivity.upiRadio.isChecked()) {
                            withDrawActivity.methodGroup.clearCheck();
                            withDrawActivity.upiDetailsLayout.setVisibility(View.GONE);
                            withDrawActivity.selectedMethod = "";
                        }
                    }
                }
                return;
            default:
                return;
        }
    }
}
