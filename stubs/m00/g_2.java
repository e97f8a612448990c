package m00;

import org.threeten.bp.LocalTime;

// threetenbp's LocalTime under its shrunken name (m00.LocalTime is the same class). LocalTime is
// final, so this holds one: i is its hour; J() is of(), H() now(), g0() withSecond(), S()
// plusMinutes(); n is MAX and o MIDNIGHT.
public final class g_2 implements Comparable<g_2> {

    public static final g_2 n = new g_2(LocalTime.MAX);

    public static final g_2 o = new g_2(LocalTime.MIDNIGHT);

    public final LocalTime value;

    /** The hour. */
    public final byte i;

    g_2(LocalTime value) {
        this.value = value;
        this.i = (byte) value.getHour();
    }

    public static g_2 J(int hour, int minute) {
        return new g_2(LocalTime.of(hour, minute));
    }

    public static g_2 H() {
        return new g_2(LocalTime.now());
    }

    /** withSecond */
    public g_2 g0(int second) {
        return new g_2(value.withSecond(second));
    }

    /** plusMinutes */
    public g_2 S(long minutes) {
        return new g_2(value.plusMinutes(minutes));
    }

    @Override
    public int compareTo(g_2 other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && value.equals(((g_2) other).value);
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
