/*
 * Runs on the UI thread once an order exists at a gateway. Kind 3 touches no views: it starts a
 * worker thread that POSTs the key, txn id and amount to the EKQR create_order endpoint. On
 * success the worker posts a new instance of this class with kind 4 carrying the returned
 * payment_url, and the default branch turns that into the payment page. Refusals and exceptions go
 * to PaymentResultTask and PaymentErrorTask, also on the UI thread. The activity's ekqrApiKey is
 * read when the worker builds the request, so an empty key is sent as it stands.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import com.skclub.app.activityclass.AddCoinActivity;
import com.skclub.app.activityclass.WebViewActivityqr;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Runs on the UI thread after an order was created. Kind 3 carries the amount and the txn id from
 * create_payment and creates the EKQR order off the main thread; every other kind carries a
 * payment URL and its order id, hides the loading view and opens the payment page.
 */
public final class PaymentSuccessTask implements Runnable {
    public final int kind;
    public final AddCoinActivity activity;
    public final String first;
    public final String second;

    public PaymentSuccessTask(AddCoinActivity act, String first, String second, int kind) {
        this.kind = kind;
        this.activity = act;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        AddCoinActivity act = this.activity;
        switch (this.kind) {
            case 3:
                // The HTTP call blocks and Android rejects network I/O on the main thread, so it
                // gets its own thread. The loading view stays visible until a later task hides it.
                new Thread(this::createEkqrOrder).start();
                return;
            default:
                // Hides the spinner that the Pay tap showed before leaving the screen. Only
                // this.first, the URL, is passed to the page; this.second is not.
                act.loadingView.setVisibility(View.GONE);
                act.startActivity(new Intent(act, WebViewActivityqr.class).putExtra("url", this.first));
        }
    }

    /**
     * Blocking: creates the order at the EKQR gateway with the key from the payment switch. A
     * refused order goes to result kind 4 ("msg"), an exception to error kind 4.
     */
    private void createEkqrOrder() {
        AddCoinActivity act = this.activity;
        try {
            // The amount is put as this.first's string, so "500" goes into the JSON as a string,
            // not as a number.
            JSONObject order = new JSONObject().put("key", act.ekqrApiKey).put("client_txn_id", this.second).put("amount", this.first);
            HttpURLConnection conn = (HttpURLConnection) new URL("https://ekqr.example/api/create_order").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            OutputStream os = conn.getOutputStream();
            os.write(order.toString().getBytes("UTF-8"));
            os.close();

            // getInputStream throws for HTTP error statuses, so such replies land in the catch
            // below as error kind 4 rather than being parsed.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();

            JSONObject response = new JSONObject(sb.toString());
            // optBoolean yields false when "status" is missing or not a boolean, so such replies
            // are handled as refusals.
            if (response.optBoolean("status")) {
                // Re-enters run() with kind 4, which takes the default branch and opens
                // data.payment_url. A true status without data or payment_url throws
                // JSONException, which goes to the catch below instead.
                act.runOnUiThread(new PaymentSuccessTask(act, response.getJSONObject("data").getString("payment_url"), this.second, 4));
            } else {
                act.runOnUiThread(new PaymentResultTask(act, response, 4));
            }
        } catch (Exception e) {
            act.runOnUiThread(new PaymentErrorTask(act, e, 4));
        }
    }
}
