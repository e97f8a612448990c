package m00;

import org.threeten.bp.Period;

// threetenbp's Period under its shrunken name (m00.CalendarPeriod is the same class). Period is
// final, so this holds one: b() is between(), and i, j and k are its years, months and days.
public final class j_2 {

    public final int i;

    public final int j;

    public final int k;

    j_2(Period value) {
        this.i = value.getYears();
        this.j = value.getMonths();
        this.k = value.getDays();
    }

    public static j_2 b(org.threeten.bp.LocalDate startDateInclusive, org.threeten.bp.LocalDate endDateExclusive) {
        return new j_2(Period.between(startDateInclusive, endDateExclusive));
    }
}
