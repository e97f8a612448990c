package k1;

// Stands in for Room's RoomSQLiteQuery under its shrunken name: d() is acquire().
public class h_2 extends app.db.RoomSqlQuery {

    protected h_2(androidx.room.RoomSQLiteQuery query) {
        super(query);
    }

    public static h_2 d(String sql, int argumentCount) {
        return new h_2(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
