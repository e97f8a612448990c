package org.threeten.bp.format;

import org.threeten.bp.temporal.TemporalAccessor;

// threetenbp's DateTimeFormatter under its shrunken name. DateTimeFormatter is final, so this holds
// one: i is ISO_OFFSET_DATE_TIME, l RFC_1123_DATE_TIME, h ISO_LOCAL_DATE, b() is format() and d()
// is parse(text, query).
public final class a_2 {

    public static final a_2 i = new a_2(DateTimeFormatter.ISO_OFFSET_DATE_TIME);

    /** ISO_ZONED_DATE_TIME */
    public static final a_2 j = new a_2(DateTimeFormatter.ISO_ZONED_DATE_TIME);

    public static final a_2 l = new a_2(DateTimeFormatter.RFC_1123_DATE_TIME);

    public static final a_2 h = new a_2(DateTimeFormatter.ISO_LOCAL_DATE);

    public final DateTimeFormatter value;

    public a_2(DateTimeFormatter value) {
        this.value = value;
    }

    /** format(), under its readable name. */
    public String format(m00.p_2 dateTime) {
        return b(dateTime);
    }

    /** parse(text), under its readable name. */
    public TemporalAccessor parse(CharSequence text) {
        return value.parse(text);
    }

    public String b(m00.p_2 dateTime) {
        return value.format(dateTime.value);
    }

    public <T> T d(CharSequence text, org.threeten.bp.temporal.TemporalQuery<T> query) {
        return value.parse(text, query);
    }
}
