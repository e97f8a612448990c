/*
 * Maps LocalWallet rows of the wallets table to and from SQL through __db, using separate
 * statement adapters for insert, delete and update. The three varargs writes all follow one
 * sequence: __db.c(), __db.d(), the adapter's m call, then __db.o(), with __db.j() in finally.
 * getWallet queries immediately and releases its own statement. The other reads build a k1.h_2
 * statement up front and wrap the cursor mapping in a Callable, handed to px.i_2, to
 * androidx.room.h_2.b, or to androidx.room.h_2.a together with table names. Every mapping turns
 * is_active from an integer into a boolean, with any non-zero value meaning true.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.payments.LocalCurrencyWallet;
import com.cydador.android.data.local.data.model.payments.LocalWallet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WalletDao2 extends WalletDao {
  /**
   * Shared by the three adapters, which receive it in their constructors, and used by every query
   * and write method.
   */
  public final k1.f_2 __db;

  /**
   * With INSERT OR REPLACE, a new row that breaks a uniqueness constraint replaces the existing
   * row instead of failing, so insertWallets can overwrite stored wallets, unlike the OR ABORT
   * update adapter.
   */
  public final k1.c_2<LocalWallet> __insertionAdapterOfLocalWallet;

  /**
   * Binds only the id of each wallet, so the other fields of the passed entity play no part in
   * which row is removed.
   */
  public final k1.b_2<LocalWallet> __deletionAdapterOfLocalWallet;

  /**
   * Binds eight values: the seven columns in SET order, then the id again for the WHERE clause, so
   * a row is located by the entity's own id.
   */
  public final k1.b_2<LocalWallet> __updateAdapterOfLocalWallet;

  public WalletDao2(k1.f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalWallet = new k1.c_2<LocalWallet>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `wallets` (`id`,`provider`,`description`,`currency`,`currency_symbol`,`balance`,`is_active`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void j(SupportSQLiteStatement statement, LocalWallet entity) {
        // Positions 1 to 7 follow the column list in the INSERT text, and a null text field binds
        // SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getProvider() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProvider());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCurrency());
        }
        if (entity.getCurrencySymbol() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrencySymbol());
        }
        // balance has no null branch and is bound as a long, while every reader below takes it
        // back with getInt.
        statement.bindLong(6, entity.getBalance());
        final int _tmp;
        // is_active is stored as 1 or 0, and each reader maps any non-zero value back to true.
        _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfLocalWallet = new k1.b_2<LocalWallet>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `wallets` WHERE `id` = ?";
      }

      @Override
      public void j(SupportSQLiteStatement statement, LocalWallet entity) {
        // A null id binds NULL, and since `id` = NULL is never true in SQL, such a wallet matches
        // no row and nothing is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfLocalWallet = new k1.b_2<LocalWallet>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `wallets` SET `id` = ?,`provider` = ?,`description` = ?,`currency` = ?,`currency_symbol` = ?,`balance` = ?,`is_active` = ? WHERE `id` = ?";
      }

      @Override
      public void j(SupportSQLiteStatement statement, LocalWallet entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getProvider() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProvider());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCurrency());
        }
        if (entity.getCurrencySymbol() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrencySymbol());
        }
        statement.bindLong(6, entity.getBalance());
        final int _tmp;
        _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Position 8 repeats the id for WHERE, so the id column is rewritten with the value it
        // already has. As with delete, a null id matches no row.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getId());
        }
      }
    };
  }

  /**
   * The whole array goes to one m call placed between __db.d() and __db.o(). If that call throws,
   * __db.o() is skipped, __db.j() still runs and the exception propagates.
   */
  @Override
  public void updateWallets(final LocalWallet... wallets) {
    __db.c();
    __db.d();
    try {
      __updateAdapterOfLocalWallet.m(wallets);
      __db.o();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteWallets(final LocalWallet... wallets) {
    // Same sequence as updateWallets, using the delete adapter that binds only each wallet's id.
    __db.c();
    __db.d();
    try {
      __deletionAdapterOfLocalWallet.m(wallets);
      __db.o();
    } finally {
      __db.j();
    }
  }

  @Override
  public cx.k_2<LocalWallet> getWalletMaybe() {
    // Only the first active row is mapped. With two rows where is_active = 1 the second is
    // ignored, and with none the Callable returns null.
    final String _sql = "SELECT * FROM wallets where is_active = 1";
    // The second argument equals the number of ? placeholders in the SQL: 0 here, and 1 in
    // getWalletsForUser and observeWalletById, where a value is then bound.
    final k1.h_2 _statement = k1.h_2.d(_sql, 0);
    return new px.i_2<>(new Callable<LocalWallet>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public LocalWallet call() throws Exception {
        final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per call, before any row is read, and are
          // used without the -1 checks found in the posts control reads.
          final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
          final int _cursorIndexOfProvider = e.g_2.g(_cursor, "provider");
          final int _cursorIndexOfDescription = e.g_2.g(_cursor, "description");
          final int _cursorIndexOfCurrency = e.g_2.g(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = e.g_2.g(_cursor, "currency_symbol");
          final int _cursorIndexOfBalance = e.g_2.g(_cursor, "balance");
          final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
          final LocalWallet _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final int _tmpBalance;
            _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _result = new LocalWallet(_tmpId,_tmpProvider,_tmpDescription,_tmpCurrency,_tmpCurrencySymbol,_tmpBalance,_tmpIsActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public cx.v_2<List<LocalWallet>> getWallets() {
    // DESC on is_active puts rows with 1 before rows with 0, and the query sets no order among
    // rows with equal is_active.
    final String _sql = "SELECT * FROM wallets ORDER BY is_active DESC";
    final k1.h_2 _statement = k1.h_2.d(_sql, 0);
    // androidx.room.h_2.b receives only the Callable, with neither __db nor table names, unlike
    // the observe methods that go through h_2.a.
    return androidx.room.h_2.b(new Callable<List<LocalWallet>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<LocalWallet> call() throws Exception {
        final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
          final int _cursorIndexOfProvider = e.g_2.g(_cursor, "provider");
          final int _cursorIndexOfDescription = e.g_2.g(_cursor, "description");
          final int _cursorIndexOfCurrency = e.g_2.g(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = e.g_2.g(_cursor, "currency_symbol");
          final int _cursorIndexOfBalance = e.g_2.g(_cursor, "balance");
          final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
          // The list is sized from getCount up front, and an empty result yields an empty list,
          // never null.
          final List<LocalWallet> _result = new ArrayList<LocalWallet>(_cursor.getCount());
          // moveToNext, starting before the first row, visits each row once and adds the items in
          // cursor order.
          while(_cursor.moveToNext()) {
            final LocalWallet _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final int _tmpBalance;
            _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item = new LocalWallet(_tmpId,_tmpProvider,_tmpDescription,_tmpCurrency,_tmpCurrencySymbol,_tmpBalance,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LocalWallet getWallet() {
    // Same SQL as getWalletMaybe and observeWallet, but run at once: __db.c() is called before
    // querying, and the statement is released in finally right after the cursor closes, since no
    // Callable holds it.
    final String _sql = "SELECT * FROM wallets where is_active = 1";
    final k1.h_2 _statement = k1.h_2.d(_sql, 0);
    __db.c();
    final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
      final int _cursorIndexOfProvider = e.g_2.g(_cursor, "provider");
      final int _cursorIndexOfDescription = e.g_2.g(_cursor, "description");
      final int _cursorIndexOfCurrency = e.g_2.g(_cursor, "currency");
      final int _cursorIndexOfCurrencySymbol = e.g_2.g(_cursor, "currency_symbol");
      final int _cursorIndexOfBalance = e.g_2.g(_cursor, "balance");
      final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
      final LocalWallet _result;
      // First active row only; the method returns null when no wallet is active.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpCurrencySymbol;
        _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        final int _tmpBalance;
        _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _result = new LocalWallet(_tmpId,_tmpProvider,_tmpDescription,_tmpCurrency,_tmpCurrencySymbol,_tmpBalance,_tmpIsActive);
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
  public cx.v_2<List<LocalWallet>> getWalletsForUser(final String currencyCode) {
    // Filters on the wallets.currency column and keeps the active-first ordering of getWallets.
    final String _sql = "SELECT * FROM wallets WHERE currency = ? ORDER BY is_active DESC";
    final k1.h_2 _statement = k1.h_2.d(_sql, 1);
    int _argIndex = 1;
    // The code is bound once, when the method runs, so every call of the returned Callable queries
    // the same currency.
    _statement.bindString(_argIndex, currencyCode);
    return androidx.room.h_2.b(new Callable<List<LocalWallet>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<LocalWallet> call() throws Exception {
        final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
          final int _cursorIndexOfProvider = e.g_2.g(_cursor, "provider");
          final int _cursorIndexOfDescription = e.g_2.g(_cursor, "description");
          final int _cursorIndexOfCurrency = e.g_2.g(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = e.g_2.g(_cursor, "currency_symbol");
          final int _cursorIndexOfBalance = e.g_2.g(_cursor, "balance");
          final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
          final List<LocalWallet> _result = new ArrayList<LocalWallet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalWallet _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final int _tmpBalance;
            _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item = new LocalWallet(_tmpId,_tmpProvider,_tmpDescription,_tmpCurrency,_tmpCurrencySymbol,_tmpBalance,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void insertWallets(final LocalWallet... wallets) {
    __db.c();
    __db.d();
    try {
      __insertionAdapterOfLocalWallet.m(wallets);
      __db.o();
    } finally {
      __db.j();
    }
  }

  @Override
  public cx.g_2<LocalCurrencyWallet> observeCurrencyWallet() {
    // The LEFT JOIN keeps wallets that have no matching currencies row. For example, an active
    // wallet with currency EUR and no currencies row coded EUR still comes back, with symbol NULL.
    // The symbol comes from currencies.symbol, not from wallets.currency_symbol. DISTINCT removes
    // only fully identical joined rows, so two currencies rows sharing a code but differing in
    // symbol both survive, and only the first is mapped.
    final String _sql = "SELECT DISTINCT w.id, w.provider, w.description, w.currency, w.balance, w.is_active, c.symbol FROM wallets w LEFT JOIN currencies c ON w.currency = c.code WHERE w.is_active = 1";
    final k1.h_2 _statement = k1.h_2.d(_sql, 0);
    // Both tables read by the join are named in the array, while the single-table observe methods
    // name only wallets.
    return androidx.room.h_2.a(__db, false, new String[]{"wallets","currencies"}, new Callable<LocalCurrencyWallet>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public LocalCurrencyWallet call() throws Exception {
        final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
          final int _cursorIndexOfProvider = e.g_2.g(_cursor, "provider");
          final int _cursorIndexOfDescription = e.g_2.g(_cursor, "description");
          final int _cursorIndexOfCurrency = e.g_2.g(_cursor, "currency");
          final int _cursorIndexOfBalance = e.g_2.g(_cursor, "balance");
          final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
          // Looked up by the joined column name symbol, since the SELECT lists no currency_symbol
          // column.
          final int _cursorIndexOfSymbol = e.g_2.g(_cursor, "symbol");
          final LocalCurrencyWallet _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final int _tmpBalance;
            _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfSymbol);
            // The symbol is passed fifth, before balance, to match the constructor's order,
            // although the SELECT lists it last.
            _result = new LocalCurrencyWallet(_tmpId,_tmpProvider,_tmpDescription,_tmpCurrency,_tmpCurrencySymbol,_tmpBalance,_tmpIsActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public cx.g_2<List<LocalWallet>> observeWallets() {
    // No WHERE or ORDER BY, so inactive wallets are included and the row order is not set by the
    // query.
    final String _sql = "SELECT * FROM wallets";
    final k1.h_2 _statement = k1.h_2.d(_sql, 0);
    return androidx.room.h_2.a(__db, false, new String[]{"wallets"}, new Callable<List<LocalWallet>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<LocalWallet> call() throws Exception {
        final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
          final int _cursorIndexOfProvider = e.g_2.g(_cursor, "provider");
          final int _cursorIndexOfDescription = e.g_2.g(_cursor, "description");
          final int _cursorIndexOfCurrency = e.g_2.g(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = e.g_2.g(_cursor, "currency_symbol");
          final int _cursorIndexOfBalance = e.g_2.g(_cursor, "balance");
          final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
          final List<LocalWallet> _result = new ArrayList<LocalWallet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalWallet _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final int _tmpBalance;
            _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item = new LocalWallet(_tmpId,_tmpProvider,_tmpDescription,_tmpCurrency,_tmpCurrencySymbol,_tmpBalance,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public cx.g_2<LocalWallet> observeWallet() {
    // Same SQL as getWalletMaybe and getWallet, here wrapped through h_2.a with the wallets table
    // name.
    final String _sql = "SELECT * FROM wallets where is_active = 1";
    final k1.h_2 _statement = k1.h_2.d(_sql, 0);
    return androidx.room.h_2.a(__db, false, new String[]{"wallets"}, new Callable<LocalWallet>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public LocalWallet call() throws Exception {
        final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
          final int _cursorIndexOfProvider = e.g_2.g(_cursor, "provider");
          final int _cursorIndexOfDescription = e.g_2.g(_cursor, "description");
          final int _cursorIndexOfCurrency = e.g_2.g(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = e.g_2.g(_cursor, "currency_symbol");
          final int _cursorIndexOfBalance = e.g_2.g(_cursor, "balance");
          final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
          final LocalWallet _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final int _tmpBalance;
            _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _result = new LocalWallet(_tmpId,_tmpProvider,_tmpDescription,_tmpCurrency,_tmpCurrencySymbol,_tmpBalance,_tmpIsActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public cx.g_2<LocalWallet> observeWalletById(final String walletId) {
    final String _sql = "SELECT * FROM wallets WHERE id = ?";
    final k1.h_2 _statement = k1.h_2.d(_sql, 1);
    int _argIndex = 1;
    // walletId is bound once here, so every run of the Callable looks up the same id.
    _statement.bindString(_argIndex, walletId);
    return androidx.room.h_2.a(__db, false, new String[]{"wallets"}, new Callable<LocalWallet>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public LocalWallet call() throws Exception {
        final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
          final int _cursorIndexOfProvider = e.g_2.g(_cursor, "provider");
          final int _cursorIndexOfDescription = e.g_2.g(_cursor, "description");
          final int _cursorIndexOfCurrency = e.g_2.g(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = e.g_2.g(_cursor, "currency_symbol");
          final int _cursorIndexOfBalance = e.g_2.g(_cursor, "balance");
          final int _cursorIndexOfIsActive = e.g_2.g(_cursor, "is_active");
          final LocalWallet _result;
          // Only the first matching row is mapped, and an id that matches no row yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final int _tmpBalance;
            _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _result = new LocalWallet(_tmpId,_tmpProvider,_tmpDescription,_tmpCurrency,_tmpCurrencySymbol,_tmpBalance,_tmpIsActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs super.syncWallets between __db.d() and __db.o() on the three lists as given. If the
   * parent call throws, __db.o() is skipped, __db.j() still runs in finally, and the exception
   * propagates to the caller.
   */
  @Override
  public void syncWallets(final List<LocalWallet> toInsert, final List<LocalWallet> toUpdate,
      final List<LocalWallet> toDelete) {
    __db.d();
    try {
      super.syncWallets(toInsert, toUpdate, toDelete);
      __db.o();
    } finally {
      __db.j();
    }
  }
}
