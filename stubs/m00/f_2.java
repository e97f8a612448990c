package m00;

import org.threeten.bp.LocalDateTime;

// threetenbp's LocalDateTime under its shrunken name (m00.LocalDateTime is the same class).
// LocalDateTime is final, so this holds one: i is its date and j its time; e0() and of() are of(),
// c0() now(), d0() now(clock), k0() plusMinutes(), J() toEpochSecond(), S() format(), X() isAfter()
// and Y() isBefore().
public final class f_2 implements Comparable<f_2>, java.io.Serializable {

    public final LocalDateTime value;

    public final e_2 i;

    public final g_2 j;

    f_2(LocalDateTime value) {
        this.value = value;
        this.i = new e_2(value.toLocalDate());
        this.j = new g_2(value.toLocalTime());
    }

    public static f_2 e0(e_2 date, g_2 time) {
        return new f_2(LocalDateTime.of(date.value, time.value));
    }

    /** Wraps a threetenbp LocalDateTime. */
    public static f_2 of(LocalDateTime value) {
        return new f_2(value);
    }

    public static f_2 of(e_2 date, g_2 time) {
        return e0(date, time);
    }

    public static f_2 c0() {
        return new f_2(LocalDateTime.now());
    }

    /** now(), the readable name time.DateTime calls */
    public static f_2 now() {
        return c0();
    }

    /** now(clock) */
    public static f_2 d0(a_2 clock) {
        return new f_2(LocalDateTime.now(clock.value));
    }

    public f_2 k0(long minutes) {
        return new f_2(value.plusMinutes(minutes));
    }

    /** format */
    public String S(org.threeten.bp.format.a_2 formatter) {
        return value.format(formatter.value);
    }

    /** isAfter */
    public boolean X(f_2 other) {
        return value.isAfter(other.value);
    }

    /** isBefore */
    public boolean Y(f_2 other) {
        return value.isBefore(other.value);
    }

    public long J(n_2 offset) {
        return value.toEpochSecond((org.threeten.bp.ZoneOffset) offset.value);
    }

    /** toEpochSecond(), the readable name datetime callers use */
    public long toEpochSecond(n_2 offset) {
        return J(offset);
    }

    @Override
    public int compareTo(f_2 other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && value.equals(((f_2) other).value);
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
