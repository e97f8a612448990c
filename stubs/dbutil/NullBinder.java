package dbutil;

import androidx.sqlite.db.SupportSQLiteStatement;

// Stands in for the generated DAOs' null-binding step under the `dbutil` package name: binds SQL
// NULL at each of the given 1-based parameter slots.
public final class NullBinder {

    private NullBinder() {
    }

    public static void bindNulls(SupportSQLiteStatement statement, int... indexes) {
        for (int index : indexes) {
            statement.bindNull(index);
        }
    }
}
