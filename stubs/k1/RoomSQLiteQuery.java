package k1;

// Stands in for Room's RoomSQLiteQuery under a second shrunken name: d() is acquire().
public class RoomSQLiteQuery extends room.RoomSQLiteQuery {

    protected RoomSQLiteQuery(androidx.room.RoomSQLiteQuery query) {
        super(query);
    }

    public static RoomSQLiteQuery d(String sql, int argumentCount) {
        return new RoomSQLiteQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
