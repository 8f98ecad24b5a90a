/*
 * Types amounts into three money screens under Robolectric and checks what each screen derives
 * from the text: a running total, whether a button is enabled, and which options and panels are
 * visible. Each activity is built with setupActivity, so it is already created, started and
 * resumed before any text is set. Every assertion follows its setText directly, so the screens are
 * expected to react during the text change itself, without the looper being run again.
 */
package com.skclub.app.activityclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import backend.RunScreen;

import com.skclub.app.R;

import fragment.OfferFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmountScreensTest {
    @Test
    public void offerTotalCountsAmountsWithinTheSavedLimits() {
        // Saves the token and the limits 10 and 5000 before the activity is built, because the
        // expected total depends on those limits.
        RunScreen.signIn();
        DishawarappActivity activity = Robolectric.setupActivity(DishawarappActivity.class);
        // Runs whatever creation posted to the main looper, so it has finished before the total
        // and the fragment list are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("₹0", DishawarappActivity.totalAmountText.getText().toString());
        OfferFragment page = (OfferFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(10, page.amountInputs.size());
        // Worked case: 5 is under the minimum 10, the blank field counts as nothing, and 6000 is
        // over the maximum 5000, so only 100 is summed into "₹100".
        String[] amounts = {"5", "", "100", "6000"};
        for (int i = 0; i < amounts.length; i++) {
            page.amountInputs.get(i).setText(amounts[i]);
        }
        assertEquals("₹100", DishawarappActivity.totalAmountText.getText().toString());
    }

    @Test
    public void transferNumberNeedsTenCharacters() {
        TCoinActivity activity = Robolectric.setupActivity(TCoinActivity.class);
        EditText number = activity.findViewById(R.id.receiverNumber);
        // One character short of ten, so verify must stay disabled and the receiver, name, amount
        // and transfer views must all stay hidden.
        number.setText("987654321");
        assertFalse(activity.verifyButton.isEnabled());
        for (View hidden : new View[] {activity.receiverLayout, activity.receiverNameText, activity.amountLayout, activity.transferButton}) {
            assertEquals(View.GONE, hidden.getVisibility());
        }
        number.setText("9876543210");
        assertTrue(activity.verifyButton.isEnabled());
        assertEquals(View.GONE, activity.transferButton.getVisibility());
    }

    @Test
    public void withdrawAmountDecidesTheMethods() {
        WithdrawNewActivity activity = Robolectric.setupActivity(WithdrawNewActivity.class);
        EditText amount = activity.findViewById(R.id.withdrawAmount);
        amount.setText("2500");
        assertEquals(View.VISIBLE, activity.neftRadio.getVisibility());
        activity.bankRadio.setChecked(true);
        assertEquals("BANK", activity.selectedMethod);
        assertEquals(View.VISIBLE, activity.bankDetailsLayout.getVisibility());
        // Dropping to 1500 hides the bank option, and the bank choice must be cleared entirely
        // rather than just left hidden: no checked id, an empty method and hidden details.
        amount.setText("1500");
        assertEquals(-1, activity.methodGroup.getCheckedRadioButtonId());
        assertEquals("", activity.selectedMethod);
        assertEquals(View.GONE, activity.bankDetailsLayout.getVisibility());
        assertEquals(View.GONE, activity.bankRadio.getVisibility());
        activity.upiRadio.setChecked(true);
        assertEquals("UPI", activity.selectedMethod);
        assertEquals(View.VISIBLE, activity.upiDetailsLayout.getVisibility());
        // Raising the amount back to 2500 clears the UPI choice as well, so a change between these
        // two amounts resets the chosen method.
        amount.setText("2500");
        assertEquals(-1, activity.methodGroup.getCheckedRadioButtonId());
        assertEquals("", activity.selectedMethod);
        assertEquals(View.VISIBLE, activity.impsRadio.getVisibility());
        // An empty amount is expected to show UPI and hide NEFT.
        amount.setText("");
        assertEquals(View.VISIBLE, activity.upiRadio.getVisibility());
        assertEquals(View.GONE, activity.neftRadio.getVisibility());
    }
}
