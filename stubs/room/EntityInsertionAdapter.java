package room;

// Stands in for Room's EntityInsertionAdapter under the `room` package name.
public abstract class EntityInsertionAdapter<T> extends k1.EntityInsertionAdapter<T> {

    public EntityInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
