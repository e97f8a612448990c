package room;

// Stands in for Room's SharedSQLiteStatement under the `room` package name.
public abstract class SharedSQLiteStatement extends k1.SharedSQLiteStatement {

    public SharedSQLiteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
