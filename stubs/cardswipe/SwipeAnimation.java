// CardStackView's SwipeAnimationSetting under a readable second name (the library is not served):
// the direction, duration and interpolator of a swipe that the code triggers.
package cardswipe;

import android.view.animation.Interpolator;
import com.yuyakaido.android.cardstackview.Direction;

public final class SwipeAnimation {
    private final Direction direction;
    private final int duration;
    private final Interpolator interpolator;

    /** The last argument is the default-arguments marker of the shrunken build's call; it is not read. */
    public SwipeAnimation(Direction direction, int duration, Interpolator interpolator, Object unused) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }
}
