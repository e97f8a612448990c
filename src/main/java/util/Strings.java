package util;

/** Text built from parts, for messages that are finished later (see common.Messages). */
public final class Strings {

    private Strings() {
    }

    /** A builder holding the parts in order; a null part is written as "null". */
    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
