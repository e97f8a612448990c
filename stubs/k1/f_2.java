package k1;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

// Stands in for Room's RoomDatabase under its shrunken name: the base of the app's databases.
// It is a real androidx.room.RoomDatabase; the short members hand on to Room's own.
public abstract class f_2 extends RoomDatabase {

    /** The open helper, as the generated history database reads it. */
    protected volatile SupportSQLiteOpenHelper mOpenHelper;

    @Override
    public void init(androidx.room.DatabaseConfiguration configuration) {
        super.init(configuration);
        mOpenHelper = getOpenHelper();
    }

    /** The generated history database builds its helper from the `room` name of the configuration. */
    protected SupportSQLiteOpenHelper createOpenHelper(room.DatabaseConfiguration configuration) {
        throw new UnsupportedOperationException("createOpenHelper is not generated for " + getClass().getName());
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        return createOpenHelper(new room.DatabaseConfiguration(configuration));
    }

    /** RoomDatabase.Callback under its shrunken name: a() runs when the database is created. */
    public abstract static class b_2 extends androidx.room.RoomDatabase.Callback {
        public void a(SupportSQLiteDatabase database) {
        }

        @Override
        public void onCreate(SupportSQLiteDatabase database) {
            a(database);
        }
    }
}
