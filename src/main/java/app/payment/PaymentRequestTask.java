/*
 * Starts a payment order for AddCoinActivity by posting the amount to one of four backend
 * endpoints, chosen by kind, and reports back on the UI thread. Each branch sends a form-encoded
 * amount with the saved sign-in token as a header, reads the whole reply and checks its status for
 * success, ignoring case. Success posts PaymentSuccessTask and a non-success reply posts
 * PaymentResultTask. Any exception, including a missing JSON field, posts PaymentErrorTask. The
 * network calls block, so run must be called off the main thread.
 */
package app.payment;

import com.skclub.app.activityclass.AddCoinActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public final class PaymentRequestTask implements Runnable {
    /**
     * 0, 1 and 2 pick the three named order endpoints, and any other value picks the default one.
     * The kinds passed on to the result tasks do not always equal this value, as each branch
     * shows.
     */
    public final int kind;
    public final AddCoinActivity activity;
    /**
     * Sent as given after URL encoding, without being checked or parsed here.
     */
    public final String amount;

    public PaymentRequestTask(AddCoinActivity act, String amt, int kind) {
        this.kind = kind;
        this.activity = act;
        this.amount = amt;
    }

    @Override
    public final void run() {
        AddCoinActivity activity = this.activity;
        String amt = this.amount;
        switch (this.kind) {
            case 0: {
                try {
                    // URL encoding keeps the body valid form data: an amount of "100" becomes
                    // amount=100, and "1 000" becomes amount=1+000.
                    String encodedParams = "amount=" + URLEncoder.encode(amt, "UTF-8");
                    HttpURLConnection conn = (HttpURLConnection) new URL("https://backend.example/api/ApiController/create_pay0_payment").openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // The token is read from the "appName" preferences on every request. With no
                    // stored value, null is passed.
                    conn.setRequestProperty("token", activity.getSharedPreferences("appName", android.content.Context.MODE_PRIVATE).getString("SignInToken", null));
                    // The body must be written and closed before getInputStream, which sends the
                    // request and waits for the reply. A reply status of 400 or above makes
                    // getInputStream throw, which lands in the catch.
                    OutputStream os = conn.getOutputStream();
                    os.write(encodedParams.getBytes("UTF-8"));
                    os.flush();
                    os.close();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();

                    JSONObject response = new JSONObject(sb.toString());

                    // optString gives an empty string when status is missing, so such a reply
                    // counts as failure. On success, a missing data, payment_url or order_id
                    // throws and is reported as an error instead.
                    if ("success".equalsIgnoreCase(response.optString("status"))) {
                        JSONObject data = response.getJSONObject("data");
                        String paymentUrl = data.getString("payment_url");
                        String orderId = data.getString("order_id");

                        activity.runOnUiThread(new PaymentSuccessTask(activity, paymentUrl, orderId, 0));
                    } else {
                        // Passes the whole reply so the result task can show its message field.
                        activity.runOnUiThread(new PaymentResultTask(activity, response,0));
                    }

                } catch (Exception e) {
                    // In this branch the success, result and error tasks all use kind 0.
                    activity.runOnUiThread(new PaymentErrorTask(activity, e,0));
                }
                break;
            }

            case 2: { // PayIndia
                try {
                    String encodedParams = "amount=" + URLEncoder.encode(amt, "UTF-8");
                    HttpURLConnection conn = (HttpURLConnection) new URL("https://backend.example/api/ApiController/createPayIndiaOrder").openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    conn.setRequestProperty("token", activity.getSharedPreferences("appName", android.content.Context.MODE_PRIVATE)
                                    .getString("SignInToken", null));
                            OutputStream os = conn.getOutputStream();
                    os.write(encodedParams.getBytes("UTF-8"));
                    os.flush();
                    os.close();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();

                    JSONObject response = new JSONObject(sb.toString());

                    if ("success".equalsIgnoreCase(response.optString("status"))) {
                        JSONObject data = response.getJSONObject("data");
                        String paymentUrl = data.getString("payment_url");
                        String orderId = data.getString("order_id");

                        // Request kind 2 reports with success kind 1, result kind 1 and error kind
                        // 1.
                        activity.runOnUiThread(new PaymentSuccessTask(activity, paymentUrl, orderId, 1));
                    } else {
                        activity.runOnUiThread(new PaymentResultTask(activity, response, 1));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new PaymentErrorTask(activity,e,1));
                }
                break;
            }

            case 1: {
                try {
                    String encodedParams2 = "amount=" + URLEncoder.encode(amt, "UTF-8");
                    HttpURLConnection conn2 = (HttpURLConnection) new URL("https://backend.example/api/ApiController/create_imb_payment").openConnection();
                    conn2.setRequestMethod("POST");
                    conn2.setDoOutput(true);
                    conn2.setRequestProperty("token", activity.getSharedPreferences("appName", android.content.Context.MODE_PRIVATE).getString("SignInToken", null));
                    OutputStream os2 = conn2.getOutputStream();
                    os2.write(encodedParams2.getBytes());
                    os2.flush();
                    os2.close();

                    BufferedReader reader2 = new BufferedReader(new InputStreamReader(conn2.getInputStream()));
                    StringBuilder sb2 = new StringBuilder();
                    String line2;
                    while ((line2 = reader2.readLine()) != null) {
                        sb2.append(line2);
                    }
                    reader2.close();

                    JSONObject response2 = new JSONObject(sb2.toString());

                    if ("success".equalsIgnoreCase(response2.optString("status"))) {
                        JSONObject data = response2.getJSONObject("data");
                        String paymentUrl = data.getString("payment_url");
                        String orderId = data.getString("order_id");

                        // Request kind 1 reports success with kind 2.
                        activity.runOnUiThread(new PaymentSuccessTask(activity, paymentUrl, orderId, 2));
                    }

                } catch (Exception e) {
                    // Error kind 2 shows the raw message without hiding the loading view.
                    activity.runOnUiThread(new PaymentErrorTask(activity,e,2));
                }
                break;
            }

            default: { // Default gateway
                try {
                    String encodedParams = "amount=" + URLEncoder.encode(amt, "UTF-8");
                    HttpURLConnection conn = (HttpURLConnection) new URL("https://backend.example/api/ApiController/create_payment").openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    conn.setRequestProperty("token", activity.getSharedPreferences("appName", android.content.Context.MODE_PRIVATE).getString("SignInToken", null));
                    OutputStream os = conn.getOutputStream();
                    os.write(encodedParams.getBytes("UTF-8"));
                    os.flush();
                    os.close();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();

                    JSONObject response = new JSONObject(sb.toString());

                    // Unlike the other branches, success here carries the amount and txn_id
                    // instead of a payment URL and order id, under success kind 3. Failures use
                    // result kind 2 and error kind 3.
                    if ("success".equalsIgnoreCase(response.optString("status"))) {
                        JSONObject data = response.getJSONObject("data");
                        String txnId = data.getString("txn_id");

                        activity.runOnUiThread(new PaymentSuccessTask(activity, amt, txnId, 3));
                    } else {
                        activity.runOnUiThread(new PaymentResultTask(activity, response, 2));
                    }

                } catch (Exception e) {
                    activity.runOnUiThread(new PaymentErrorTask(activity,e,3));
                }
                break;
            }
        }
    }
}
