package m00;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.zone.ZoneOffsetTransition;
import org.threeten.bp.zone.ZoneRules;

// threetenbp's ZoneId under its shrunken name. ZoneId's kinds are not open to other classes, so
// this holds one: C() is of(), G() systemDefault() and B() getRules(). A fixed offset is an
// m00.n_2, as a ZoneOffset is a ZoneId.
public class m_2 {

    public final ZoneId value;

    m_2(ZoneId value) {
        this.value = value;
    }

    static m_2 of(ZoneId zone) {
        return zone instanceof ZoneOffset ? new n_2((ZoneOffset) zone) : new m_2(zone);
    }

    public static m_2 C(String zoneId) {
        return of(ZoneId.of(zoneId));
    }

    public static m_2 G() {
        return of(ZoneId.systemDefault());
    }

    /** systemDefault(), the readable name time.TimeZoneId calls */
    public static m_2 systemDefault() {
        return G();
    }

    /** getRules */
    public Rules B() {
        return new Rules(value.getRules());
    }

    /** The zone's rules (ZoneRules), as the app asks them for a transition. */
    public static final class Rules {
        private final ZoneRules rules;

        Rules(ZoneRules rules) {
            this.rules = rules;
        }

        /** getTransition: the gap or overlap at a local date-time, or null */
        public r00.b_2 b(org.threeten.bp.LocalDateTime dateTime) {
            ZoneOffsetTransition transition = rules.getTransition(dateTime);
            return transition == null ? null : new r00.b_2(transition);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && value.equals(((m_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
