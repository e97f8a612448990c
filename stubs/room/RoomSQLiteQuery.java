package room;

// Stands in for Room's RoomSQLiteQuery under the `room` package name: d() is acquire().
public class RoomSQLiteQuery extends k1.h_2 {

    protected RoomSQLiteQuery(androidx.room.RoomSQLiteQuery query) {
        super(query);
    }

    public static RoomSQLiteQuery d(String sql, int argumentCount) {
        return new RoomSQLiteQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
