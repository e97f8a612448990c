package k1;

import androidx.sqlite.db.SupportSQLiteStatement;

// Stands in for Room's EntityDeletionOrUpdateAdapter under its shrunken name: d() is createQuery(),
// j() bind(), k() handle(), l() handleMultiple(Iterable), m() handleMultiple(array).
public abstract class b_2<T> extends androidx.room.EntityDeletionOrUpdateAdapter<T> {

    public b_2(androidx.room.RoomDatabase database) {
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

    public int k(T entity) {
        return handle(entity);
    }

    public int l(Iterable<? extends T> entities) {
        return handleMultiple(entities);
    }

    public int m(T[] entities) {
        return handleMultiple(entities);
    }
}
