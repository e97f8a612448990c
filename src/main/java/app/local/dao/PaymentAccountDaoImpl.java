/*
 * Persists payment accounts in Room and reads back the first active one. Writes go through an
 * INSERT OR REPLACE adapter and an id-matched UPDATE adapter, each inside a transaction. Three
 * readers run the same query, picking one row with active = 1, and differ only in how an empty
 * result surfaces: the Flowable reruns on table changes, the Maybe completes empty, and the Single
 * fails. Every reader maps columns to LocalPaymentAccount by name, so a column rename must change
 * all three.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PaymentAccountDaoImpl extends PaymentAccountDao {
    /**
     * Database that every method here uses for its transactions and queries.
     */
    public final RoomDatabase db;

    /**
     * Writes accounts with INSERT OR REPLACE, so an account whose key clashes with a stored row
     * replaces that row.
     */
    public final EntityInsertionAdapter<LocalPaymentAccount> insertionAdapter;

    /**
     * Rewrites every column of the row whose id matches; delete goes through it.
     */
    public final EntityDeletionOrUpdateAdapter<LocalPaymentAccount> updateAdapter;

    public PaymentAccountDaoImpl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<LocalPaymentAccount>(db) {
            @Override
            public String createQuery() {
                // Bind indexes follow this order: 1 id, 2 active, 3 provider, 4 kyc, 5 kycMessage.
                return "INSERT OR REPLACE INTO `payment_accounts` (`id`,`active`,`provider`,`kyc`,`kycMessage`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LocalPaymentAccount value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // active is stored as 1 or 0, and the readers' active = 1 filter relies on that,
                // so an account stored as inactive is never returned by them.
                statement.bindLong(2, value.isActive() ? 1 : 0);
                if (value.getProvider() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getProvider());
                }
                if (value.getKyc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getKyc());
                }
                if (value.getKycMessage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getKycMessage());
                }
            }
        };
        // Created and discarded; has no effect on this DAO.
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocalPaymentAccount>(db) {
            @Override
            public String createQuery() {
                // Index 6 carries the WHERE id, repeated from index 1, so the id column keeps its
                // value.
                return "UPDATE OR ABORT `payment_accounts` SET `id` = ?,`active` = ?,`provider` = ?,`kyc` = ?,`kycMessage` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LocalPaymentAccount value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindLong(2, value.isActive() ? 1 : 0);
                if (value.getProvider() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getProvider());
                }
                if (value.getKyc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getKyc());
                }
                if (value.getKycMessage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getKycMessage());
                }
                // A null id binds NULL at index 6, which matches no row, so the update leaves the
                // table unchanged.
                if (value.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getId());
                }
            }
        };
    }

    /**
     * Every account in the varargs is written in one transaction; if one row throws,
     * endTransaction rolls back the rest.
     */
    @Override
    public void insert(final LocalPaymentAccount... accounts) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(accounts);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Applies updateAdapter to each given account in one transaction, rewriting each row whose id
     * matches with that account's values.
     */
    @Override
    public void delete(final LocalPaymentAccount... value) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapter.handleMultiple(value);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    @Override
    public Flowable<LocalPaymentAccount> observeAccounts() {
        // LIMIT 1 has no ORDER BY, so when several rows are active, SQLite decides which one comes
        // back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payment_accounts WHERE active = 1 LIMIT 1", 0);
        // RxRoom reruns the callable each time payment_accounts changes; when no active row exists
        // the callable returns null, and RxRoom's Flowable emits nothing for that run instead of a
        // null item.
        return RxRoom.createFlowable(db, false, new String[]{"payment_accounts"}, new Callable<LocalPaymentAccount>() {
            @Override
            public LocalPaymentAccount call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the order of SELECT * does not matter; a
                    // missing column throws IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                    final int _cursorIndexOfKyc = CursorUtil.getColumnIndexOrThrow(_cursor, "kyc");
                    final int _cursorIndexOfKycMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "kycMessage");
                    final LocalPaymentAccount _result;
                    // Only the first row is read; an empty cursor gives null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final boolean _tmpActive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp != 0;
                        final String _tmpProvider;
                        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                        final String _tmpKyc;
                        _tmpKyc = _cursor.getString(_cursorIndexOfKyc);
                        final String _tmpKycMessage;
                        _tmpKycMessage = _cursor.getString(_cursorIndexOfKycMessage);
                        // active reads back as true for any nonzero value; the string columns come
                        // back as stored, including null.
                        _result = new LocalPaymentAccount(_tmpId, _tmpActive, _tmpProvider, _tmpKyc, _tmpKycMessage);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query to Room when the callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<LocalPaymentAccount> findFirst() {
        // Same query as observeAccounts, but it is read once per subscription and does not watch
        // the table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payment_accounts WHERE active = 1 LIMIT 1", 0);
        // MaybeFromCallable completes empty when the callable returns null, so with no active
        // account subscribers get onComplete and no value.
        return new MaybeFromCallable<>(new Callable<LocalPaymentAccount>() {
            @Override
            public LocalPaymentAccount call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                    final int _cursorIndexOfKyc = CursorUtil.getColumnIndexOrThrow(_cursor, "kyc");
                    final int _cursorIndexOfKycMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "kycMessage");
                    final LocalPaymentAccount _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final boolean _tmpActive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp != 0;
                        final String _tmpProvider;
                        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                        final String _tmpKyc;
                        _tmpKyc = _cursor.getString(_cursorIndexOfKyc);
                        final String _tmpKycMessage;
                        _tmpKycMessage = _cursor.getString(_cursorIndexOfKycMessage);
                        _result = new LocalPaymentAccount(_tmpId, _tmpActive, _tmpProvider, _tmpKyc, _tmpKycMessage);
                    } else {
                        _result = null;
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
    public Single<LocalPaymentAccount> getAll() {
        // Same single-row query again, read as a Single, so callers receive exactly one account or
        // an error.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payment_accounts WHERE active = 1 LIMIT 1", 0);
        // createSingle runs the callable on each subscription and does not observe table changes.
        return RxRoom.createSingle(new Callable<LocalPaymentAccount>() {
            @Override
            public LocalPaymentAccount call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                    final int _cursorIndexOfKyc = CursorUtil.getColumnIndexOrThrow(_cursor, "kyc");
                    final int _cursorIndexOfKycMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "kycMessage");
                    final LocalPaymentAccount _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final boolean _tmpActive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp != 0;
                        final String _tmpProvider;
                        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                        final String _tmpKyc;
                        _tmpKyc = _cursor.getString(_cursorIndexOfKyc);
                        final String _tmpKycMessage;
                        _tmpKycMessage = _cursor.getString(_cursorIndexOfKycMessage);
                        _result = new LocalPaymentAccount(_tmpId, _tmpActive, _tmpProvider, _tmpKyc, _tmpKycMessage);
                    } else {
                        _result = null;
                    }
                    // A missing row becomes EmptyResultSetException, so the Single fails with the
                    // query text in its message instead of emitting null.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
}
