package m00;

import org.threeten.bp.Clock;

// threetenbp's Clock under its shrunken name. Clock's kinds are not open to other classes, so this
// holds one: a_3() is system(zone).
public final class a_2 {

    public final Clock value;

    a_2(Clock value) {
        this.value = value;
    }

    public static a_2 a_3(m_2 zone) {
        return new a_2(Clock.system(zone.value));
    }
}
