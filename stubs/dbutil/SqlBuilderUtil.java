package dbutil;

import java.util.Collection;

// Stands in for the generated DAOs' placeholder step under the `dbutil` package name: one "?" per
// key through Room's StringUtil, then the closing text; gives back the number of placeholders.
public final class SqlBuilderUtil {

    private SqlBuilderUtil() {
    }

    public static int appendPlaceholders(Collection<?> keys, StringBuilder builder, String closing) {
        int size = keys.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(closing);
        return size;
    }
}
