package k1;

// Stands in for Room's RoomSQLiteQuery under its shrunken name: d() is acquire(), and i is the SQL.
public class h_2 extends app.db.RoomSqlQuery {

    public final String i;

    protected h_2(androidx.room.RoomSQLiteQuery query) {
        super(query);
        this.i = query.getSql();
    }

    public static h_2 d(String sql, int argumentCount) {
        return new h_2(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
