package k1;

// Stands in for Room's EntityDeletionOrUpdateAdapter under a second shrunken name.
public abstract class EntityDeletionOrUpdateAdapter<T> extends b_2<T> {

    public EntityDeletionOrUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
