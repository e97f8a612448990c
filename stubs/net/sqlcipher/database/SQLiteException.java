package net.sqlcipher.database;

// Stands in for SQLCipher's SQLiteException; with the framework's SQLite behind SupportFactory, it is
// the framework's exception type.
public class SQLiteException extends android.database.sqlite.SQLiteException {

    public SQLiteException() {
    }

    public SQLiteException(String message) {
        super(message);
    }
}
