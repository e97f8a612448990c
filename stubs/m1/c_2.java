package m1;

// Stands in for Room's StringUtil under its shrunken name: a() is appendPlaceholders().
public final class c_2 {

    private c_2() {
    }

    public static void a(StringBuilder builder, int count) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
