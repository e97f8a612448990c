package app.persistence;

import android.content.Context;

// Stands in for Room's entry point (androidx.room.Room.databaseBuilder) under the name the history
// database's factory uses.
public final class DatabaseFactory {

    private DatabaseFactory() {
    }

    public static <T extends androidx.room.RoomDatabase> BaseDatabase.Builder<T> builder(
            Context context, Class<T> klass, String name) {
        return new BaseDatabase.Builder<>(context, klass, name);
    }
}
