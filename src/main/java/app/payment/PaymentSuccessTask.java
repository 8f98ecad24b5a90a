package app.payment;

import android.content.Intent;
import android.view.View;

import com.skclub.app.activityclass.AddCoinActivity;
import com.skclub.app.activityclass.WebViewActivityqr;

/**
 * Runs on the UI thread after an order was created. Kinds 0 to 2 carry the payment URL and the
 * order id; they hide the loading view and open the payment page.
 */
public final class PaymentSuccessTask implements Runnable {
    public final int kind;
    public final AddCoinActivity activity;
    public final String first;
    public final String second;

    public PaymentSuccessTask(AddCoinActivity act, String first, String second, int id) {
        this.kind = id;
        this.activity = act;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        AddCoinActivity act = this.activity;
        act.loadingView.setVisibility(View.GONE);
        act.startActivity(new Intent(act, WebViewActivityqr.class).putExtra("url", this.first));
    }
}
