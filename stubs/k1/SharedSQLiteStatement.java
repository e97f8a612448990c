package k1;

// Stands in for Room's SharedSQLiteStatement under a second shrunken name.
public abstract class SharedSQLiteStatement extends i_2 {

    public SharedSQLiteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
