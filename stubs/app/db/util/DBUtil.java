package app.db.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteQuery;

// Stands in for Room's DBUtil under another name: query() is query(), handed on to androidx.room.util.DBUtil.
public final class DBUtil {

    private DBUtil() {
    }

    public static Cursor query(androidx.room.RoomDatabase database, SupportSQLiteQuery query,
            boolean maybeCopy, CancellationSignal signal) {
        return androidx.room.util.DBUtil.query(database, query, maybeCopy, signal);
    }
}
