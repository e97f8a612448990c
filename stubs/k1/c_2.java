package k1;

import androidx.sqlite.db.SupportSQLiteStatement;

// Stands in for Room's EntityInsertionAdapter under its shrunken name: d() is createQuery(), j()
// bind(), k() insert(Iterable), l() insert(entity), m() insert(array), n() insertAndReturnId().
public abstract class c_2<T> extends androidx.room.EntityInsertionAdapter<T> {

    public c_2(androidx.room.RoomDatabase database) {
        super(database);
    }

    public abstract String d();

    public abstract void j(SupportSQLiteStatement statement, T entity);

    @Override
    protected String createQuery() {
        return d();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        j(statement, entity);
    }

    public void k(Iterable<? extends T> entities) {
        insert(entities);
    }

    public void l(T entity) {
        insert(entity);
    }

    public void m(T[] entities) {
        insert(entities);
    }

    public long n(T entity) {
        return insertAndReturnId(entity);
    }
}
