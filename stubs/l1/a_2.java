package l1;

import androidx.sqlite.db.SupportSQLiteDatabase;

// Stands in for Room's Migration under its shrunken name: a() is migrate().
public abstract class a_2 extends androidx.room.migration.Migration {

    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(SupportSQLiteDatabase database);

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        a(database);
    }
}
