package m00;

import org.threeten.bp.DayOfWeek;

// threetenbp's DayOfWeek under its shrunken name: B() is from(), for a date or a date-time; the
// days are threetenbp's own.
public final class h_2 {

    private h_2() {
    }

    public static DayOfWeek B(org.threeten.bp.LocalDate date) {
        return DayOfWeek.from(date);
    }

    public static DayOfWeek B(org.threeten.bp.LocalDateTime dateTime) {
        return DayOfWeek.from(dateTime);
    }
}
