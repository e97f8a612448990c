package m00;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.TemporalAccessor;

// threetenbp's ZonedDateTime under its shrunken name (m00.Timestamp is the same class).
// ZonedDateTime is final, so this holds one: i is its local date-time, d0() is ofInstant(), c0()
// of(), b0() now(), f0() and parse() parse(), J() toEpochSecond(), L() toInstant() and S()
// withZoneSameInstant().
public final class p_2 implements Comparable<p_2> {

    public final ZonedDateTime value;

    public final org.threeten.bp.LocalDateTime i;

    public p_2(ZonedDateTime value) {
        this.value = value;
        this.i = value.toLocalDateTime();
    }

    public static p_2 d0(d_2 instant, m_2 zone) {
        return new p_2(ZonedDateTime.ofInstant(instant.value, zone.value));
    }

    public static p_2 c0(org.threeten.bp.LocalDateTime dateTime, m_2 zone) {
        return new p_2(ZonedDateTime.of(dateTime, zone.value));
    }

    /** The moment the epoch milliseconds name, in UTC (its text has no zone region, so it can name a file). */
    public static p_2 fromMillis(long millis) {
        return new p_2(ZonedDateTime.ofInstant(org.threeten.bp.Instant.ofEpochMilli(millis), org.threeten.bp.ZoneOffset.UTC));
    }

    public static p_2 b0() {
        return new p_2(ZonedDateTime.now());
    }

    public static p_2 f0(CharSequence text, org.threeten.bp.format.a_2 formatter) {
        return new p_2(ZonedDateTime.parse(text, formatter.value));
    }

    public static p_2 parse(CharSequence text, org.threeten.bp.format.a_2 formatter) {
        return f0(text, formatter);
    }

    /** ZonedDateTime.from(temporal), for a value a formatter has parsed. */
    public static p_2 parse(TemporalAccessor temporal) {
        return new p_2(ZonedDateTime.from(temporal));
    }

    /** toEpochSecond */
    public long J() {
        return value.toEpochSecond();
    }

    public d_2 L() {
        return new d_2(value.toInstant());
    }

    public p_2 S(m_2 zone) {
        return new p_2(value.withZoneSameInstant(zone.value));
    }

    @Override
    public int compareTo(p_2 other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p_2 && value.equals(((p_2) other).value);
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
