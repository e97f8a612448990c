/*
 * Stores and reads bank accounts in the bank_account table, where each row holds an id, an account
 * name and an is_active flag kept as 0 or 1. The constructor builds three statement adapters. In
 * each one, d() supplies the SQL and j() binds one LocalBankAccount to its placeholders. The
 * varargs insert, update and delete methods each hand their array to one adapter between calls on
 * __db. The two reads build a new LocalBankAccount for each row, then close the cursor and release
 * the statement in finally.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.payments.LocalBankAccount;

import java.util.ArrayList;
import java.util.List;

public final class BankAccountDao2 extends BankAccountDao {

    /**
     * Passed in by the caller and shared by all three adapters and every method; nothing in this
     * class creates or closes it.
     */
    public final k1.f_2 __db;

    public final k1.c_2<LocalBankAccount> accountInsertionAdapter;

    public final k1.b_2<LocalBankAccount> accountDeletionAdapter;

    public final k1.b_2<LocalBankAccount> accountUpdateAdapter;

    public BankAccountDao2(k1.f_2 __db) {
        this.__db = __db;
        // With OR REPLACE, a uniqueness conflict removes the stored row before the new one goes
        // in, so saving an account that clashes with a stored row on a unique column overwrites
        // that row instead of failing.
        this.accountInsertionAdapter = new k1.c_2<LocalBankAccount>(__db) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `bank_account` (`id`,`account_name`,`is_active`) VALUES (?,?,?)";
            }

            @Override
            public void j(SupportSQLiteStatement stmt, LocalBankAccount value) {
                // A null id or name is bound as SQL NULL instead of being passed to bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getAccountName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountName());
                }
                final int _tmp;
                // True binds 1 and false binds 0, which is the value getDefault's is_active = 1
                // filter looks for.
                _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(3, _tmp);
            }
        };
        this.accountDeletionAdapter = new k1.b_2<LocalBankAccount>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `bank_account` WHERE `id` = ?";
            }

            @Override
            public void j(SupportSQLiteStatement stmt, LocalBankAccount value) {
                // A null id binds NULL, and because `id = NULL` is never true in SQL, such an
                // account deletes no row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.accountUpdateAdapter = new k1.b_2<LocalBankAccount>(__db) {
            @Override
            public String d() {
                // With OR ABORT, a constraint violation makes the statement fail with an error
                // instead of skipping or replacing rows.
                return "UPDATE OR ABORT `bank_account` SET `id` = ?,`account_name` = ?,`is_active` = ? WHERE `id` = ?";
            }

            @Override
            public void j(SupportSQLiteStatement stmt, LocalBankAccount value) {
                // The id is bound twice. Placeholder 1 rewrites id to its own value and
                // placeholder 4 selects the row, so this adapter changes every column except the
                // key.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getAccountName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountName());
                }
                final int _tmp;
                _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                // An account whose id matches no row, including a null id, updates zero rows
                // without error.
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
            }
        };
    }

    @Override
    public void delete(LocalBankAccount... accounts) {
        // c() and d() run before the try, m() and then o() inside it, and j() in finally. So o()
        // is reached only when m() returns normally, while j() runs on both paths.
        this.__db.c();
        this.__db.d();
        try {
            this.accountDeletionAdapter.m(accounts);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public LocalBankAccount getDefault() {
        // Only rows with is_active exactly 1 match. There is no ORDER BY, so when several accounts
        // are active, the row used is whichever one SQLite yields first.
        final String _sql = "SELECT * FROM bank_account where is_active = 1";
        final k1.h_2 _statement = k1.h_2.d(_sql, 0);
        this.__db.c();
        Cursor _cursor = m1.b_2.b(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
            final int _cursorIndexOfAccountName = e.g_2.g(_cursor, "account_name");
            final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
            final LocalBankAccount _result;
            // Only the first row is read; an empty result returns null instead of throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpAccountName;
                _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                // Any nonzero stored value reads back as true, so 2 would become true, although
                // the query above selects only 1.
                _tmpIsActive = _tmp != 0;
                _result = new LocalBankAccount(_tmpId,_tmpAccountName,_tmpIsActive);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LocalBankAccount> getAll() {
        final String _sql = "SELECT * FROM bank_account";
        final k1.h_2 _statement = k1.h_2.d(_sql, 0);
        this.__db.c();
        Cursor _cursor = m1.b_2.b(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
            final int _cursorIndexOfAccountName = e.g_2.g(_cursor, "account_name");
            final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
            // Presized to the row count; an empty table gives an empty list, not null.
            final List<LocalBankAccount> _result = new ArrayList<LocalBankAccount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LocalBankAccount _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpAccountName;
                _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                _item = new LocalBankAccount(_tmpId,_tmpAccountName,_tmpIsActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(LocalBankAccount... accounts) {
        this.__db.c();
        this.__db.d();
        try {
            this.accountInsertionAdapter.m(accounts);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void applyBankAccountChanges(List<LocalBankAccount> accountsToInsert,
                                        List<LocalBankAccount> accountsToUpdate,
                                        List<LocalBankAccount> accountsToDelete) {
        // Unlike the single-operation writes, this calls d() without c() first, then runs the
        // inherited method before o(). j() in finally still runs if that method throws.
        this.__db.d();
        try {
            super.applyBankAccountChanges(accountsToInsert, accountsToUpdate, accountsToDelete);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void update(LocalBankAccount... accounts) {
        this.__db.c();
        this.__db.d();
        try {
            this.accountUpdateAdapter.m(accounts);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }
}
