/*
 * Runs one of four jobs for AddCoinActivity, chosen by kind. Kind 0 fetches the deposit bonus
 * offer texts. Kind 1 fetches gateway settings into activity fields. Kinds 2 and 3 each hide a
 * bonus text view. Kinds 0 and 1 do blocking network reads and must run off the main thread. Kind
 * 0 hands its JSON to PaymentResultTask kind 3 on the UI thread, and on any failure posts kinds 2
 * and 3 of this class there. Kinds 2 and 3 touch views, so they must run on the UI thread.
 */
package app.payment;

import android.view.View;

import com.skclub.app.activityclass.AddCoinActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class BonusFetchTask implements Runnable {
    /**
     * 0 and 1 do network work, 2 hides the Hindi text and any other value hides the English text.
     */
    public final int kind;
    public final AddCoinActivity activity;

    public BonusFetchTask(AddCoinActivity addCoinActivity, int i) {
        this.kind = i;
        this.activity = addCoinActivity;
    }

    @Override
    public final void run() {
        AddCoinActivity baseActivity = this.activity;
        switch (this.kind) {
            case 0: {
                try {
                    // The offer is always requested for a fixed amount of 2000. Ten-second connect
                    // and read timeouts make a stalled server end in the failure path.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://backend.example/api/ApiController/deposit_bonus_offer?amount=2000").openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    StringBuilder stringBuilder = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // Lines are joined without separators, which keeps JSON valid because line
                        // breaks there are only whitespace.
                        stringBuilder.append(readLine);
                    }
                    bufferedReader.close();
                    baseActivity.runOnUiThread(new PaymentResultTask(baseActivity, new JSONObject(stringBuilder.toString()), 3));
                    return;
                } catch (Exception e) {
                    // Any exception, including a JSON parse error, hides both bonus texts by
                    // posting two separate tasks.
                    baseActivity.runOnUiThread(new BonusFetchTask(baseActivity, 2));
                    baseActivity.runOnUiThread(new BonusFetchTask(baseActivity, 3));
                    return;
                }
            }
            case 1: {
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://backend.example/api/payment_switch.php").openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    StringBuilder stringBuilder = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        stringBuilder.append(readLine);
                    }
                    bufferedReader.close();
                    JSONObject jsonObject = new JSONObject(stringBuilder.toString());
                    // Fields are written only when status is true; otherwise the activity keeps
                    // its previous gateway and key. The writes happen on the calling thread rather
                    // than through runOnUiThread, so UI-thread readers may still see old values
                    // until this run ends.
                    if (jsonObject.optBoolean("status")) {
                        // A missing active_gateway falls back to a fixed default name, and a
                        // missing ekqr_api_key becomes an empty string.
                        baseActivity.activeGateway = jsonObject.optString("active_gateway", "pay0");
                        jsonObject.optString("pay0_api_key", "");
                        baseActivity.ekqrApiKey = jsonObject.optString("ekqr_api_key", "");
                        jsonObject.optString("payupi_api_key", "");
                        jsonObject.optString("imb_api_key", "");
                    }
                    return;
                } catch (Exception e) {
                    // Failures here are only logged, and the activity fields keep whatever they
                    // held before.
                    e.printStackTrace();
                    return;
                }
            }
            // Kinds 2 and 3 each hide one bonus text after a failed kind 0.
            case 2:
                baseActivity.hindiTextView.setVisibility(View.GONE);
                return;
            default:
                baseActivity.englishTextView.setVisibility(View.GONE);
                return;
        }
    }
}
