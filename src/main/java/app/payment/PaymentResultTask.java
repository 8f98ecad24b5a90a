/*
 * Shows a payment or bonus reply from the backend on AddCoinActivity's UI, with the handling
 * picked by kind. Kinds 0 to 2 hide the loading view and toast the reply's message field, using a
 * fixed fallback when it is missing. Kind 3 shows or hides the two bonus texts from the bonus
 * offer reply. Any other kind toasts the msg field instead.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

import com.skclub.app.activityclass.AddCoinActivity;

import org.json.JSONObject;

public final class PaymentResultTask implements Runnable {
    public final int kind;
    public final AddCoinActivity activity;
    public final JSONObject json;

    public PaymentResultTask(AddCoinActivity act, JSONObject result, int kind) {
        this.kind = kind;
        this.activity = act;
        this.json = result;
    }

    @Override
    public final void run() {
        JSONObject obj = this.json;
        AddCoinActivity act = this.activity;
        switch (this.kind) {
            case 0:
                act.loadingView.setVisibility(View.GONE);
                Toast.makeText(act, obj.optString("message", "Pay0 failed"), Toast.LENGTH_LONG).show();
                return;
            case 1:
                act.loadingView.setVisibility(View.GONE);
                Toast.makeText(act, obj.optString("message", "PayIndia order failed"), Toast.LENGTH_LONG).show();
                return;
            case 2:
                act.loadingView.setVisibility(View.GONE);
                Toast.makeText(act, obj.optString("message", "Txn failed"), Toast.LENGTH_LONG).show();
                return;
            case 3:
                // A false or missing status hides both texts. A true status shows them with
                // hindi_text and english_text, which become empty strings if absent.
                if (obj.optBoolean("status")) {
                    act.hindiTextView.setVisibility(View.VISIBLE);
                    act.englishTextView.setVisibility(View.VISIBLE);
                    act.hindiTextView.setText(obj.optString("hindi_text"));
                    act.englishTextView.setText(obj.optString("english_text"));
                    return;
                }
                act.hindiTextView.setVisibility(View.GONE);
                act.englishTextView.setVisibility(View.GONE);
                return;
        }
        act.loadingView.setVisibility(View.GONE);
        Toast.makeText(act, obj.optString("msg", "Order failed"), Toast.LENGTH_LONG).show();
    }
}
