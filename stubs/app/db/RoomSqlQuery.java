package app.db;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

// Stands in for Room's RoomSQLiteQuery under another name. Room's class is final, so this holds one
// taken from Room's pool and hands every call on to it; the shrunken names (k1.h_2 and its
// aliases) extend this class.
public class RoomSqlQuery implements SupportSQLiteQuery, SupportSQLiteProgram {

    private final androidx.room.RoomSQLiteQuery query;

    /** The query's SQL. */
    public final String sql;

    protected RoomSqlQuery(androidx.room.RoomSQLiteQuery query) {
        this.query = query;
        this.sql = query.getSql();
    }

    public static RoomSqlQuery acquire(String sql, int argumentCount) {
        return new RoomSqlQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public void bindNull(int index) {
        query.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        query.clearBindings();
    }

    @Override
    public void close() {
        query.close();
    }
}
