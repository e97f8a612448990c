package org.threeten.bp.format;

// threetenbp's DateTimeFormatterBuilder under its shrunken name, handing on to one: h() is
// appendPattern() and q() toFormatter().
public final class b_2 {

    private final DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();

    public b_2 h(String pattern) {
        builder.appendPattern(pattern);
        return this;
    }

    public a_2 q() {
        return new a_2(builder.toFormatter());
    }
}
