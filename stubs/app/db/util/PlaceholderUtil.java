package app.db.util;

// Stands in for Room's StringUtil under another name: appendPlaceholders() is appendPlaceholders().
public final class PlaceholderUtil {

    private PlaceholderUtil() {
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
