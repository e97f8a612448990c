package roomutil;

import androidx.sqlite.db.SupportSQLiteDatabase;

// Stands in for Room's DBUtil under the `roomutil` package name, handing on to androidx.room.util.
public final class DBUtil {

    private DBUtil() {
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase database) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(database);
    }
}
