package dbutil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteQuery;

// Stands in for Room's DBUtil under the `dbutil` package name: b() is query(), handed on to androidx.room.util.DBUtil.
public final class DBUtil {

    private DBUtil() {
    }

    public static Cursor b(androidx.room.RoomDatabase database, SupportSQLiteQuery query,
            boolean maybeCopy, CancellationSignal signal) {
        return androidx.room.util.DBUtil.query(database, query, maybeCopy, signal);
    }
}
