package k1;

// Stands in for Room's EntityInsertionAdapter under a second shrunken name.
public abstract class EntityInsertionAdapter<T> extends c_2<T> {

    public EntityInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
