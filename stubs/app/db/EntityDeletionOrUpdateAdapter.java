package app.db;

// Stands in for Room's EntityDeletionOrUpdateAdapter under another name; handleArray() is
// handleMultiple(array).
public abstract class EntityDeletionOrUpdateAdapter<T> extends androidx.room.EntityDeletionOrUpdateAdapter<T> {

    public EntityDeletionOrUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    public int handleArray(T[] entities) {
        return handleMultiple(entities);
    }
}
