package m00;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalQuery;

// threetenbp's LocalDate under its shrunken name (m00.LocalDate is the same class). LocalDate is
// final, so this holds one: i, j and k are its year, month and day; n is the query that reads a
// date (LocalDate.FROM); q0() is now(), r0() of().
public final class e_2 implements Comparable<e_2>, java.io.Serializable, org.threeten.bp.temporal.TemporalAccessor {

    public static final TemporalQuery<e_2> n = temporal -> new e_2(LocalDate.from(temporal));

    public final LocalDate value;

    /** The year, month and day. */
    public final int i;
    public final short j;
    public final short k;

    e_2(LocalDate value) {
        this.value = value;
        this.i = value.getYear();
        this.j = (short) value.getMonthValue();
        this.k = (short) value.getDayOfMonth();
    }

    public static e_2 of(int year, int month, int dayOfMonth) {
        return new e_2(LocalDate.of(year, month, dayOfMonth));
    }

    public static e_2 q0() {
        return new e_2(LocalDate.now());
    }

    /** now(), the readable name time.LocalDate calls */
    public static e_2 now() {
        return q0();
    }

    /** The readable getters and plusDays()/atStartOfDay() that datetime.CalendarDate's callers use. */
    public int getYear() {
        return i;
    }

    public org.threeten.bp.Month getMonth() {
        return e0();
    }

    public int getDay() {
        return k;
    }

    public e_2 plusDays(long days) {
        return new e_2(value.plusDays(days));
    }

    public f_2 atStartOfDay() {
        return f_2.of(value.atStartOfDay());
    }

    /** atStartOfDay */
    public f_2 P() {
        return atStartOfDay();
    }

    public e_2 withYear(int year) {
        return new e_2(value.withYear(year));
    }

    public String format(org.threeten.bp.format.DateTimeFormatter formatter) {
        return value.format(formatter);
    }

    /** of */
    public static e_2 r0(int year, int month, int dayOfMonth) {
        return of(year, month, dayOfMonth);
    }

    /** getDayOfYear */
    public int d0() {
        return value.getDayOfYear();
    }

    /** getMonth */
    public org.threeten.bp.Month e0() {
        return value.getMonth();
    }

    /** minusDays */
    public e_2 o0(long days) {
        return new e_2(value.minusDays(days));
    }

    /** TemporalAccessor, handed on to the date it holds (a formatter reads its fields). */
    @Override
    public boolean isSupported(org.threeten.bp.temporal.TemporalField field) {
        return value.isSupported(field);
    }

    @Override
    public org.threeten.bp.temporal.ValueRange range(org.threeten.bp.temporal.TemporalField field) {
        return value.range(field);
    }

    @Override
    public int get(org.threeten.bp.temporal.TemporalField field) {
        return value.get(field);
    }

    @Override
    public long getLong(org.threeten.bp.temporal.TemporalField field) {
        return value.getLong(field);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        return value.query(query);
    }

    @Override
    public int compareTo(e_2 other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && value.equals(((e_2) other).value);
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
