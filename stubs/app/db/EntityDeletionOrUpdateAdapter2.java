package app.db;

// Stands in for Room's SharedSQLiteStatement under another name (the DAO's one-statement writes).
public abstract class EntityDeletionOrUpdateAdapter2 extends androidx.room.SharedSQLiteStatement {

    public EntityDeletionOrUpdateAdapter2(androidx.room.RoomDatabase database) {
        super(database);
    }
}
