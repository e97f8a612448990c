package app.persistence;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

// Stands in for Room's RoomDatabase under the name the history database's factory uses, in the one
// line of names that ends in the app's databases (k1.f_2). Its Builder keeps what the app sets and
// hands it to androidx.room's builder on build().
public abstract class BaseDatabase extends app.db.RoomDatabase {

    public static class Builder<T extends androidx.room.RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<Migration> migrations = new ArrayList<>();
        private boolean destructiveFallback;

        /** The open helper factory. */
        public SupportSQLiteOpenHelper.Factory helperFactory;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** fallbackToDestructiveMigration, as room.RoomDatabase.Builder.c() */
        public Builder<T> configure() {
            destructiveFallback = true;
            return this;
        }

        public Builder<T> addMigration(Migration migration) {
            migrations.add(migration);
            return this;
        }

        public T build() {
            androidx.room.RoomDatabase.Builder<T> builder =
                    androidx.room.Room.databaseBuilder(context, klass, name);
            if (helperFactory != null) {
                builder.openHelperFactory(helperFactory);
            }
            if (destructiveFallback) {
                builder.fallbackToDestructiveMigration();
            }
            builder.addMigrations(migrations.toArray(new Migration[0]));
            return builder.build();
        }
    }
}
