/*
 * A Scroller that runs every five-argument scroll in 350 ms.
 */
package app.talrera;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class SlowScroller extends Scroller {
    public SlowScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is ignored, so a request for 1000 ms runs in 350 ms.
        super.startScroll(startX, startY, dx, dy, 350);
    }
}
