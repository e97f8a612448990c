/*
 * Manages two separate tables. The currencies table holds a nullable numeric id, a code, an
 * exponent, a symbol and an account_id; the payment_cards table holds an id, an alias and an
 * is_active flag kept as 0 or 1. The constructor builds five adapters, each pairing SQL from d()
 * with a j() that binds one entity: an insert and a delete for each table, plus an update for
 * cards only. Each varargs write hands its array to one adapter between calls on __db, and the two
 * apply methods run inherited batch logic inside d(), o() and j(). getDefaultCard reads once,
 * while observeCurrencies binds its query once and passes on a callable that reruns the query on
 * each call.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.payments.LocalCurrency;
import com.cydador.android.data.local.data.model.payments.LocalPaymentCard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CurrencyCardDao extends PaymentDao {

    /**
     * Shared by all five adapters and every method, including the callable built in
     * observeCurrencies.
     */
    public final k1.f_2 __db;

    public final k1.c_2<LocalCurrency> currencyInsertionAdapter;

    public final k1.c_2<LocalPaymentCard> cardInsertionAdapter;

    public final k1.b_2<LocalCurrency> currencyDeletionAdapter;

    public final k1.b_2<LocalPaymentCard> cardDeletionAdapter;

    public final k1.b_2<LocalPaymentCard> cardUpdateAdapter;

    public CurrencyCardDao(k1.f_2 __db) {
        this.__db = __db;
        this.currencyInsertionAdapter = new k1.c_2<LocalCurrency>(__db) {
            @Override
            public void j(SupportSQLiteStatement stmt, LocalCurrency value) {
                // Currency ids are nullable Longs bound with bindLong, unlike the string ids of
                // cards; a null id goes in as SQL NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                // The exponent is bound, and later read back, as text, not as a number.
                if (value.getExponent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getExponent());
                }
                if (value.getSymbol() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSymbol());
                }
                if (value.getPaymentAccountId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPaymentAccountId());
                }
            }

            @Override
            public String d() {
                // With OR REPLACE, a clash with a stored row on a unique column removes that row
                // first, so inserting a currency again overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `currencies` (`id`,`code`,`exponent`,`symbol`,`account_id`) VALUES (?,?,?,?,?)";
            }
        };
        this.cardInsertionAdapter = new k1.c_2<LocalPaymentCard>(__db) {
            @Override
            public void j(SupportSQLiteStatement stmt, LocalPaymentCard value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getShortenedAlias() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getShortenedAlias());
                }
                final int _tmp;
                // True binds 1 and false binds 0, matching getDefaultCard's filter on exactly 1.
                _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(3, _tmp);
            }

            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `payment_cards` (`id`,`alias`,`is_active`) VALUES (?,?,?)";
            }
        };
        this.currencyDeletionAdapter = new k1.b_2<LocalCurrency>(__db) {
            @Override
            public void j(SupportSQLiteStatement stmt, LocalCurrency value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // A null currency id binds NULL, and because `id = NULL` is never true, that
                    // currency deletes nothing.
                    stmt.bindLong(1, value.getId());
                }
            }

            @Override
            public String d() {
                return "DELETE FROM `currencies` WHERE `id` = ?";
            }
        };
        this.cardDeletionAdapter = new k1.b_2<LocalPaymentCard>(__db) {
            @Override
            public void j(SupportSQLiteStatement stmt, LocalPaymentCard value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }

            @Override
            public String d() {
                return "DELETE FROM `payment_cards` WHERE `id` = ?";
            }
        };
        this.cardUpdateAdapter = new k1.b_2<LocalPaymentCard>(__db) {
            @Override
            public void j(SupportSQLiteStatement stmt, LocalPaymentCard value) {
                // The id is bound twice. Placeholder 1 rewrites it to its own value and
                // placeholder 4 picks the row, so the key never changes, and a card with no
                // matching id updates nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getShortenedAlias() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getShortenedAlias());
                }
                final int _tmp;
                _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
            }

            @Override
            public String d() {
                // OR ABORT makes a constraint violation fail the statement with an error instead
                // of skipping or replacing rows.
                return "UPDATE OR ABORT `payment_cards` SET `id` = ?,`alias` = ?,`is_active` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insertCurrencies(final LocalCurrency... currencies) {
        // c() and d() run before the try, and o() is reached only after the adapter's m() returns
        // normally. j() in finally runs on either path, and the other four varargs writes follow
        // the same order.
        this.__db.c();
        this.__db.d();
        try {
            this.currencyInsertionAdapter.m(currencies);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void insertCards(final LocalPaymentCard... cards) {
        this.__db.c();
        this.__db.d();
        try {
            this.cardInsertionAdapter.m(cards);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void updateCards(final LocalPaymentCard... cards) {
        this.__db.c();
        this.__db.d();
        try {
            this.cardUpdateAdapter.m(cards);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void deleteCards(final LocalPaymentCard... cards) {
        this.__db.c();
        this.__db.d();
        try {
            this.cardDeletionAdapter.m(cards);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void deleteCurrencies(final LocalCurrency... currencies) {
        this.__db.c();
        this.__db.d();
        try {
            this.currencyDeletionAdapter.m(currencies);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public LocalPaymentCard getDefaultCard() {
        // Only is_active exactly 1 matches. With several active cards, the row used is whichever
        // SQLite returns first, since there is no ORDER BY; with none, the method returns null.
        final String _sql = "SELECT * FROM payment_cards where is_active = 1";
        final k1.h_2 _statement = k1.h_2.d(_sql, 0);
        this.__db.c();
        Cursor _cursor = m1.b_2.b(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
            final int _cursorIndexOfAlias = e.g_2.g(_cursor, "alias");
            final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
            final LocalPaymentCard _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpAlias;
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                // Any nonzero stored value maps to true.
                _tmpIsActive = _tmp != 0;
                _result = new LocalPaymentCard(_tmpId,_tmpAlias,_tmpIsActive);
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
    public cx.g_2<List<LocalCurrency>> observeCurrencies(final String accountId) {
        final String _sql = "SELECT * FROM currencies WHERE account_id = ?";
        // The statement is created and bound once, outside the callable, so every later run
        // queries the same accountId. A null accountId binds NULL, and since `account_id = NULL`
        // is never true, each run then yields an empty list.
        final k1.h_2 _statement = k1.h_2.d(_sql, 1);
        if (accountId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, accountId);
        }
        return androidx.room.h_2.a(this.__db, false, new String[]{"currencies"}, new Callable<List<LocalCurrency>>() {
            @Override
            public List<LocalCurrency> call() throws Exception {
                // Each run opens a new cursor on the shared, already bound statement and closes it
                // in finally, leaving the statement ready for the next run.
                final Cursor _cursor = m1.b_2.b(CurrencyCardDao.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
                    final int _cursorIndexOfCode = e.g_2.g(_cursor, "code");
                    final int _cursorIndexOfExponent = e.g_2.g(_cursor, "exponent");
                    final int _cursorIndexOfSymbol = e.g_2.g(_cursor, "symbol");
                    final int _cursorIndexOfAccountId = e.g_2.g(_cursor, "account_id");
                    // Presized to the row count; an account with no currencies gives an empty
                    // list.
                    final List<LocalCurrency> _result = new ArrayList<LocalCurrency>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalCurrency _item;
                        final Long _tmpId;
                        // isNull is checked first so that a NULL id becomes a null Long instead of
                        // the value getLong would return.
                        _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpExponent;
                        _tmpExponent = _cursor.getString(_cursorIndexOfExponent);
                        final String _tmpSymbol;
                        _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _item = new LocalCurrency(_tmpId,_tmpCode,_tmpExponent,_tmpSymbol,_tmpAccountId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is shared by every run of the callable, so it is released only when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void applyCurrencyChanges(
            final List<LocalCurrency> currenciesToInsert,
            final List<LocalCurrency> currenciesToDelete) {
        // Calls d() without the c() that the single-table writes make first, then runs the
        // inherited logic before o(); j() in finally runs even if that logic throws.
        this.__db.d();
        try {
            super.applyCurrencyChanges(currenciesToInsert, currenciesToDelete);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void applyCardChanges(
            final List<LocalPaymentCard> cardsToInsert,
            final List<LocalPaymentCard> cardsToUpdate,
            final List<LocalPaymentCard> cardsToDelete) {
        // Uses the same order of __db calls as applyCurrencyChanges, around inherited card logic
        // that takes insert, update and delete lists. Currencies have no update adapter, which
        // fits their two-list method.
        this.__db.d();
        try {
            super.applyCardChanges(cardsToInsert, cardsToUpdate, cardsToDelete);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }
}
