package dbutil;

// Stands in for Room's StringUtil under the `dbutil` package name: a() is appendPlaceholders().
public final class StringUtil {

    private StringUtil() {
    }

    public static void a(StringBuilder builder, int count) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
