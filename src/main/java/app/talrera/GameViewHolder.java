/*
 * Holds the views of one game row and the adapter that created it. GameAdapter uses that adapter's
 * context for density, image loading and the blink animation. All views are looked up once in the
 * constructor. After that, only countDownTimer changes, and it is set when a running game with
 * time left is bound.
 */
package app.talrera;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

/**
 * One game row. GameAdapter cancels and clears countDownTimer before each rebind and when the row
 * is recycled, so a recycled holder never keeps ticking for its previous game.
 */
public final class GameViewHolder extends RecyclerView.ViewHolder {
    public final ImageView arrowIcon;
    public final FrameLayout badgeBackground;
    public final FrameLayout cardLayout;
    public final FrameLayout container;
    /**
     * Not final, because the adapter replaces it on bind and sets it to null on recycle. Null
     * means the holder holds no timer.
     */
    public CountDownTimer countDownTimer;
    public final FrameLayout detailsButton;
    public final MaterialTextView lastResultText;
    public final ShimmerTextView nameText;
    public final MaterialTextView oldResultText;
    public final MaterialTextView openTimeText;
    public final MaterialTextView closeTimeText;
    public final MaterialTextView resultText;
    public final MaterialTextView resultTimeText;
    public final MaterialTextView statusLabel;
    public final ImageView statusIcon;
    public final ShimmerTextView statusText;
    public final MaterialTextView timeOutText;

    public final ImageView iconView;

    /**
     * Lets the adapter reach its own context through the holder when binding this row.
     */
    public final GameAdapter adapter;

    public GameViewHolder(GameAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameText = view.findViewById(2131296655);
        badgeBackground = view.findViewById(2131296795);
        resultText = view.findViewById(2131296659);
        oldResultText = view.findViewById(2131296660);
        cardLayout = view.findViewById(2131296658);
        openTimeText = view.findViewById(2131296919);
        closeTimeText = view.findViewById(2131296506);
        statusText = view.findViewById(2131296801);
        detailsButton = view.findViewById(2131296483);
        iconView = view.findViewById(2131296654);
        statusLabel = view.findViewById(2131296802);
        lastResultText = view.findViewById(2131296762);
        resultTimeText = view.findViewById(2131297017);
        statusIcon = view.findViewById(2131296982);
        timeOutText = view.findViewById(2131296528);
        container = view.findViewById(2131296487);
        arrowIcon = view.findViewById(2131296488);
        // One Shimmer is started on the name and status texts here, once per holder rather than on
        // every bind. Later binds change only their text and colour.
        Shimmer shimmer = new Shimmer();
        shimmer.start(nameText);
        shimmer.start(statusText);
    }
}
