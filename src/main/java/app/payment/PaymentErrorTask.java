/*
 * Shows a toast on the UI thread for an exception thrown during a payment request in
 * AddCoinActivity, with the prefix picked by kind. Kinds 0, 1 and 3, and any unlisted kind, also
 * hide the loading view. Kind 2 shows only the raw message and leaves the loading view as it is. A
 * null exception message shows as the text null, for example "Backend Error: null".
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

import com.skclub.app.activityclass.AddCoinActivity;

public final class PaymentErrorTask implements Runnable {
    public final int kind;
    public final AddCoinActivity activity;
    public final Exception error;

    public PaymentErrorTask(AddCoinActivity act, Exception e, int kind) {
        this.kind = kind;
        this.activity = act;
        this.error = e;
    }

    @Override
    public final void run() {
        Exception exception = this.error;
        AddCoinActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.loadingView.setVisibility(View.GONE);
                Toast.makeText(activity, "Pay0 Backend Error: " + exception.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 1:
                activity.loadingView.setVisibility(View.GONE);
                Toast.makeText(activity, "PayIndia Error : " + exception.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 3:
                activity.loadingView.setVisibility(View.GONE);
                Toast.makeText(activity, "Backend Error: " + exception.getMessage(), Toast.LENGTH_LONG).show();
                return;
        }
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "EKQR Error: " + exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
