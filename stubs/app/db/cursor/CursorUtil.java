package app.db.cursor;

import android.database.Cursor;

// Stands in for Room's CursorUtil under another name, handing on to androidx.room.util.CursorUtil.
public final class CursorUtil {

    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
