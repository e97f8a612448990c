package sql;

import java.util.Collection;

// Room's StringUtil.appendPlaceholders under the name the generated DAOs call it by, in the form
// they use: one placeholder per key, then the closing text; it returns the number of placeholders.
public final class SqlBuilderUtil {

    private SqlBuilderUtil() {
    }

    public static int appendPlaceholders(Collection<?> keys, StringBuilder builder, String suffix) {
        int size = keys.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(suffix);
        return size;
    }
}
