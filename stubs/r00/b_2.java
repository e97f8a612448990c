package r00;

import org.threeten.bp.zone.ZoneOffsetTransition;

// threetenbp's ZoneOffsetTransition under its shrunken name. It is final, so this holds one: d() is
// isGap() and b() getDateTimeAfter().
public final class b_2 {

    private final ZoneOffsetTransition transition;

    public b_2(ZoneOffsetTransition transition) {
        this.transition = transition;
    }

    public boolean d() {
        return transition.isGap();
    }

    public org.threeten.bp.LocalDateTime b() {
        return transition.getDateTimeAfter();
    }
}
