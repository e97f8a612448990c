package app.db;

import androidx.sqlite.db.SupportSQLiteStatement;

// Stands in for Room's RoomDatabase under another name, with the short member names that the generated DAOs
// call; it is a real androidx.room.RoomDatabase, and the app's databases extend it through k1.f_2.
public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    /** assertNotSuspendingTransaction */
    public void c() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction */
    public void d() {
        beginTransaction();
    }

    /** clearAllTables */
    public void e() {
        clearAllTables();
    }

    /** compileStatement */
    public SupportSQLiteStatement g(String sql) {
        return compileStatement(sql);
    }

    /** endTransaction */
    public void j() {
        endTransaction();
    }

    /** setTransactionSuccessful */
    public void o() {
        setTransactionSuccessful();
    }
}
