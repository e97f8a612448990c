package room;

import android.content.Context;

// Stands in for Room's entry point under the `room` package name; the builder it returns hands on
// to androidx.room.Room.
public final class Room {

    private Room() {
    }

    public static <T extends androidx.room.RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(
            Context context, Class<T> klass, String name) {
        return new RoomDatabase.Builder<>(context, klass, name);
    }
}
