/*
 * Fetches video settings for AddCoinActivity and either updates the given button through
 * VideoUpdateTask or reports a failure. Kind 0 does a blocking GET with ten-second timeouts and
 * must run off the main thread. On success with a true status it posts VideoUpdateTask kind 4 with
 * the video URL; on any exception it posts a kind 1 copy of this class to the UI thread. Any kind
 * other than 0 runs that failure step, so it must run on the UI thread.
 */
package app.payment;

import android.widget.Button;
import android.widget.Toast;

import com.skclub.app.activityclass.AddCoinActivity;

import task.VideoUpdateTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class VideoLoadTask implements Runnable {
    public final int kind;
    public final AddCoinActivity activity;
    public final Button button;

    public VideoLoadTask(AddCoinActivity addCoinActivity, Button button, int i) {
        this.kind = i;
        this.activity = addCoinActivity;
        this.button = button;
    }

    @Override
    public final void run() {
        AddCoinActivity addCoinActivity = this.activity;
        Button button = this.button;
        switch (this.kind) {
            case 0: {
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://backend.example/api/video_settings.php").openConnection();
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
                    // A false or missing status posts nothing, and a missing youtube_url is passed
                    // on as an empty string.
                    if (jsonObject.optBoolean("status")) {
                        String youtubeUrl = jsonObject.optString("youtube_url", "");
                        addCoinActivity.runOnUiThread(new VideoUpdateTask(addCoinActivity, button, youtubeUrl, 4));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Timeouts, error statuses and unparsable JSON all take this same failure
                    // path.
                    addCoinActivity.runOnUiThread(new VideoLoadTask(addCoinActivity, button, 1));
                    return;
                }
            }
            default: {
                // Re-enables the button so another attempt is possible.
                button.setEnabled(true);
                Toast.makeText(addCoinActivity, "Video load failed", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
