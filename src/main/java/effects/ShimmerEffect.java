package effects;

import com.romainpiel.shimmer.Shimmer;

/**
 * The Shimmer library's effect; start(view) runs it on a ShimmerTextView.
 */
public final class ShimmerEffect extends Shimmer {
    public final int kind;

    public ShimmerEffect(int kind, boolean rightToLeft) {
        this.kind = kind;
        setDirection(rightToLeft ? ANIMATION_DIRECTION_RTL : ANIMATION_DIRECTION_LTR);
    }
}
