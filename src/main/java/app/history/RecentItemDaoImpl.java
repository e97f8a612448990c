/*
 * Stores and reads recent_items rows (id, millis, type) through Room. The constructor builds three
 * statement holders: an insert, an update keyed by id, and a delete that trims the table. Two
 * methods build SELECT queries. Each write method wraps its SQL in a Callable and brackets it with
 * database.d(), then o() once the work succeeds, then j() in a finally block. The read methods
 * build a RoomSQLiteQuery up front and pass RxRoom.a a Callable that maps cursor rows into
 * LocalRecentItem objects, newest millis first.
 */
package app.history;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.history.model.LocalRecentItem;

import cx.a_2;
import cx.g_2;
import cx.v_2;

import e.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import k1.EntityDeletionOrUpdateAdapter;
import k1.EntityInsertionAdapter;
import k1.RoomDatabase;
import k1.RoomSQLiteQuery;
import k1.SharedSQLiteStatement;

import m1.DBUtil;

import nx.f_2;

import tx.o_2;

public final class RecentItemDaoImpl
        extends RecentItemsRepository {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<LocalRecentItem> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<LocalRecentItem> updateAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    /**
     * All three statement holders are bound to the same __db that the methods later pass their
     * work through.
     */
    public RecentItemDaoImpl(RoomDatabase __db) {
        this.database = __db;
        new AtomicBoolean(false);
        this.insertAdapter = new EntityInsertionAdapter<LocalRecentItem>(__db) {
            @Override
            @NonNull
            public String d() {
                // OR IGNORE makes SQLite skip a row that breaks a UNIQUE or PRIMARY KEY constraint
                // instead of failing, so the existing row stays as it was.
                final String _query = "INSERT OR IGNORE INTO `recent_items` (`id`,`millis`,`type`) VALUES (?,?,?)";
                return _query;
            }

            // Binds in the column order of the SQL: placeholder 1 is id, 2 is millis, 3 is type;
            // indexes are 1-based.
            @Override
            public void j(
                    @NonNull final SupportSQLiteStatement statement,
                    @NonNull final LocalRecentItem value) {
                // A null id is bound as SQL NULL instead of being passed to bindString.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // millis is a primitive long, so a value is always bound here.
                statement.bindLong(2, value.getMillis());
                // type is an Integer, so a missing type reaches the column as NULL, not as a
                // number.
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getType());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocalRecentItem>(__db) {
            @Override
            @NonNull
            public String d() {
                // The item's id fills both the SET list and the WHERE key, so the matched row
                // keeps its id and takes the new millis and type. A null id gives `id` = NULL,
                // which matches no row. OR ABORT stops this statement on a constraint violation
                // and backs out only its own changes.
                final String _query = "UPDATE OR ABORT `recent_items` SET `id` = ?,`millis` = ?,`type` = ? WHERE `id` = ?";
                return _query;
            }

            @Override
            public void j(
                    @NonNull final SupportSQLiteStatement statement,
                    @NonNull final LocalRecentItem value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindLong(2, value.getMillis());
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getType());
                }
                // Placeholder 4 repeats the id for the WHERE clause.
                if (value.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getId());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String d() {
                // Keeps the ? rows with the largest millis and deletes all others. Example: with
                // millis 10, 20, 30, 40, 50 and a bound 3, the rows at 10 and 20 go. A bound 0
                // empties the subquery and so deletes every row, while a negative LIMIT means no
                // limit in SQLite and deletes nothing.
                final String _query = "DELETE FROM recent_items WHERE id NOT IN (SELECT id FROM recent_items ORDER BY millis DESC LIMIT ?)";
                return _query;
            }
        };
    }

    /**
     * Binds limit into the trimming DELETE held by deleteAdapter, so at most limit rows remain,
     * picked by latest millis.
     */
    @Override
    public a_2 deleteItemById(final int limit) {
        return new f_2(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // The statement comes from deleteAdapter.a() and goes back through deleteAdapter.i
                // in the finally block, whether the delete succeeds or throws.
                final SupportSQLiteStatement statement = deleteAdapter.a();
                int _argIndex = 1;
                statement.bindLong(_argIndex, limit);
                // o() is reached only after executeUpdateDelete returns; if it throws, o() is
                // skipped and j() still runs in finally.
                database.d();
                try {
                    statement.executeUpdateDelete();
                    database.o();
                    return null;
                } finally {
                    database.j();
                    deleteAdapter.i(statement);
                }
            }
        });
    }

    @Override
    public v_2<Long> saveItem(LocalRecentItem item) {
        return new o_2<>(
                new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        database.d();
                        try {
                            long row =  insertAdapter.n(item);
                            database.o();
                            return row;
                        } finally {
                            database.j();
                        }
                    }
                });
    }

    @Override
    public g_2<List<LocalRecentItem>> getItemsByLimit(final int limit) {
        // The int argument is bound to type = ?, so the result holds only rows with exactly that
        // type, newest first. It sets no row count, and rows whose type is NULL never match.
        final String _sql = "SELECT * FROM recent_items WHERE type = ? ORDER BY millis DESC";
        // Built and bound once per method call and reused by every run of call() below.
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.d(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        // The table array names recent_items, the only table this query reads.
        return RxRoom.a(database, false,
                new String[]{"recent_items"}, new Callable<List<LocalRecentItem>>() {
                    @Override
                    public List<LocalRecentItem> call() throws Exception {
                        final Cursor _cursor =
                                DBUtil.b(database, _statement, false, null);
                        try {
                            // Column positions are looked up once before the loop rather than on
                            // every row.
                            final int _cursorIndexOfId = CursorUtil.g(_cursor, "id");
                            final int _cursorIndexOfMillis = CursorUtil.g(_cursor, "millis");
                            final int _cursorIndexOfType = CursorUtil.g(_cursor, "type");
                            // Sized from the cursor's row count, so adding rows never resizes the
                            // list.
                            final List<LocalRecentItem> _result = new ArrayList<LocalRecentItem>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final LocalRecentItem _item;
                                final String _tmpId;
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                                final long _tmpMillis;
                                _tmpMillis = _cursor.getLong(_cursorIndexOfMillis);
                                final Integer _tmpType;
                                // The isNull check keeps a NULL type as null rather than reading
                                // it as a number.
                                if (_cursor.isNull(_cursorIndexOfType)) {_tmpType = null;
                                } else {_tmpType = _cursor.getInt(_cursorIndexOfType);
                                }
                                _item = new LocalRecentItem(_tmpId,_tmpMillis,_tmpType);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closed in finally so the cursor is released even when mapping a row
                            // throws.
                            _cursor.close();
                        }
                    }

                    // Runs when the garbage collector reclaims this Callable, so
                    // _statement.release() happens then, not after each call().
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    @Override
    public g_2<List<LocalRecentItem>> getAllItems() {
        // Selects only rows whose type IS NULL, newest millis first; IS NULL is needed because
        // type = NULL would match no row.
        final String _sql =
                "SELECT * FROM recent_items WHERE type IS NULL ORDER BY millis DESC";
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.d(_sql, 0);
        return RxRoom.a(database, false, new String[]{"recent_items"}, new Callable<List<LocalRecentItem>>() {
            @Override
            public List<LocalRecentItem> call() throws Exception {
                final Cursor _cursor =
                        DBUtil.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId =
                            CursorUtil.g(_cursor, "id");
                    final int _cursorIndexOfMillis =
                            CursorUtil.g(_cursor, "millis");
                    final int _cursorIndexOfType =
                            CursorUtil.g(_cursor, "type");
                    final List<LocalRecentItem> _result = new ArrayList<LocalRecentItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalRecentItem _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final long _tmpMillis;
                        _tmpMillis = _cursor.getLong(_cursorIndexOfMillis);
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        _item = new LocalRecentItem(_tmpId, _tmpMillis, _tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public a_2 deleteItem(final LocalRecentItem item) {
        return new f_2(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                database.d();
                try {
                    updateAdapter.k(item);
                    database.o();
                    return null;
                } finally {
                    database.j();
                }
            }
        });
    }
}
