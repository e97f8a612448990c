package room;

// Stands in for Room's EntityDeletionOrUpdateAdapter under the `room` package name.
public abstract class EntityDeletionOrUpdateAdapter<T> extends k1.EntityDeletionOrUpdateAdapter<T> {

    public EntityDeletionOrUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
