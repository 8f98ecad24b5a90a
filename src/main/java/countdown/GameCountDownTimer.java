/*
 * Countdown for one game row that ticks once a second and writes into the holder's timeOutText, so
 * the holder must outlive the timer's ticks.
 */
package countdown;

import android.os.CountDownTimer;

import app.talrera.GameViewHolder;

import java.util.Locale;

/**
 * Ticks every second. Kind 2 writes the time left into the holder's timeOutText as HH:MM:SS and
 * "Time Out" when it finishes.
 */
public final class GameCountDownTimer extends CountDownTimer {
    public final int kind;
    public final GameViewHolder holder;

    public GameCountDownTimer(GameViewHolder holder, long millis, int kind) {
        super(millis, 1000);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onTick(long millisLeft) {
        // Integer division drops the partial second: 3,725,400 ms gives 3725 s, shown as 01:02:05
        // (3725/3600=1, 3725/60%60=2, 3725%60=5). Hours are not capped, so 100 hours prints as
        // 100.
        long seconds = millisLeft / 1000;
        // Locale.US keeps ASCII digits whatever the device locale.
        holder.timeOutText.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    public final void onFinish() {
        holder.timeOutText.setText("Time Out");
    }
}
