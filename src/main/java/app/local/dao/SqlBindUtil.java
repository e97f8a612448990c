/*
 * Binds SQL NULL to three placeholder positions of one statement in a single call.
 */
package app.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqlBindUtil {
    public static void bindNulls(SupportSQLiteStatement stmt,
                                 int firstIndex,
                                 int secondIndex,
                                 int thirdIndex) {
        // Positions are bound in argument order.
        stmt.bindNull(firstIndex);
        stmt.bindNull(secondIndex);
        stmt.bindNull(thirdIndex);
    }
}
