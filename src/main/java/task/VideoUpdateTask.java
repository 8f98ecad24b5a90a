/*
 * UI-thread Runnable that ends a video load: it re-enables the button disabled on tap and opens
 * url with an ACTION_VIEW intent, letting the system choose the app.
 */
package task;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.skclub.app.activityclass.AddCoinActivity;

/**
 * Runs on the UI thread with the fetched video link. Kind 4 re-enables the button and opens the
 * link.
 */
public final class VideoUpdateTask implements Runnable {
    public final int kind;
    public final AddCoinActivity activity;
    public final Button button;
    public final String url;

    public VideoUpdateTask(AddCoinActivity addCoinActivity, Button button, String url, int i) {
        this.kind = i;
        this.activity = addCoinActivity;
        this.button = button;
        this.url = url;
    }

    @Override
    public final void run() {
        // Re-enabled before startActivity, so the button works again even if no app handles the
        // link and startActivity throws.
        button.setEnabled(true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
