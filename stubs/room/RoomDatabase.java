package room;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stands in for Room's RoomDatabase under the `room` package name, in the one line of names that
// ends in the app's databases (k1.f_2). Its Builder keeps what the app sets in its fields and hands
// all of it to androidx.room's builder on build().
public abstract class RoomDatabase extends app.persistence.BaseDatabase {

    public static class Builder<T extends androidx.room.RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<Migration> migrations = new ArrayList<>();
        private boolean destructiveFallback;

        /** The callbacks, created by the caller on first use. */
        public List<androidx.room.RoomDatabase.Callback> d;

        /** The open helper factory. */
        public SupportSQLiteOpenHelper.Factory g;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** fallbackToDestructiveMigration */
        public Builder<T> c() {
            destructiveFallback = true;
            return this;
        }

        public Builder<T> addMigrations(Migration... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        public T build() {
            androidx.room.RoomDatabase.Builder<T> builder =
                    androidx.room.Room.databaseBuilder(context, klass, name);
            if (g != null) {
                builder.openHelperFactory(g);
            }
            if (destructiveFallback) {
                builder.fallbackToDestructiveMigration();
            }
            builder.addMigrations(migrations.toArray(new Migration[0]));
            if (d != null) {
                for (androidx.room.RoomDatabase.Callback callback : d) {
                    builder.addCallback(callback);
                }
            }
            return builder.build();
        }
    }
}
