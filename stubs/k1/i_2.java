package k1;

import androidx.sqlite.db.SupportSQLiteStatement;

// Stands in for Room's SharedSQLiteStatement under its shrunken name: d() is createQuery(), a() is
// acquire() and i() is release().
public abstract class i_2 extends androidx.room.SharedSQLiteStatement {

    public i_2(androidx.room.RoomDatabase database) {
        super(database);
    }

    public abstract String d();

    @Override
    protected String createQuery() {
        return d();
    }

    public SupportSQLiteStatement a() {
        return acquire();
    }

    public void i(SupportSQLiteStatement statement) {
        release(statement);
    }
}
