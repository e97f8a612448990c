package e;

import android.database.Cursor;

// Stands in for Room's CursorUtil under a second shrunken name, handing on to androidx.room.util.CursorUtil.
public final class CursorUtil {

    private CursorUtil() {
    }

    /** getColumnIndex */
    public static int f(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }

    /** getColumnIndexOrThrow */
    public static int g(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
