package app.db;

// Stands in for Room's EntityInsertionAdapter under another name; insertAll() is insert(Iterable).
public abstract class EntityInsertionAdapter<T> extends androidx.room.EntityInsertionAdapter<T> {

    public EntityInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    public void insertAll(Iterable<? extends T> entities) {
        insert(entities);
    }
}
