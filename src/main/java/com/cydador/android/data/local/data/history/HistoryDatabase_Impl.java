/*
 * Implements a SQLite history store with two tables, `search` and `recent_items`, through a
 * Room-style open helper. When the database is opened, the helper creates the tables or checks
 * that their columns match what the code expects. It also records an identity hash in
 * `room_master_table` and starts change tracking on both tables before any open callbacks run. Two
 * accessor objects are built lazily and cached, each behind a double-checked lock.
 * `clearAllTables` empties both tables together and then compacts the file.
 */
package com.cydador.android.data.local.data.history;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.RecentItemDaoImpl;
import app.history.RecentItemStore;
import app.history.RecentItemsRepository;
import app.history.ViewState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import room.DatabaseConfiguration;
import room.RoomOpenHelper;

import roomutil.DBUtil;
import roomutil.TableInfo;

public final class HistoryDatabase_Impl extends HistoryDatabase {
  /**
   * volatile so the unlocked first check in recentItemDao sees an instance that was fully built
   * under the lock.
   */
  public volatile ViewState searchDao;

  /**
   * Volatile for the same reason as `searchDao`, serving the unlocked first check in
   * `searchHistoryDao`.
   */
  public volatile RecentItemsRepository recentItemDao;

  @Override
  public void clearAllTables() {
    // This check runs before the database is touched, so calling from the main thread fails
    // without deleting anything.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = mOpenHelper.getWritableDatabase();
    try {
      // Both deletes share one transaction: if the second throws, `setTransactionSuccessful` is
      // never reached and the first delete rolls back too.
      beginTransaction();
      _db.execSQL("DELETE FROM `search`");
      _db.execSQL("DELETE FROM `recent_items`");
      setTransactionSuccessful();
    } finally {
      // Ending in `finally` releases the transaction even after a failed delete, which then rolls
      // it back.
      endTransaction();
      // The full checkpoint moves logged pages into the main file so the following `VACUUM` can
      // shrink it; the result cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // `VACUUM` is not allowed inside a transaction, so it is skipped while an enclosing
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty and only the two named tables
    // are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search","recent_items");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2. The two trailing strings are the hashes that the helper compares with the
    // one stored in `room_master_table`, so they must change together with the row written below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `keyWord` is the primary key, so each keyword appears at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search` (`keyWord` TEXT NOT NULL, `searchedOn` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))");
        // `type` is the only nullable column; validation below expects exactly that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_items` (`id` TEXT NOT NULL, `millis` INTEGER NOT NULL, `type` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // `INSERT OR REPLACE` on a fixed id keeps a single row, so running creation again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2bff456bc93c77cee4c2472db328d488')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; `room_master_table` remains in place.
        _db.execSQL("DROP TABLE IF EXISTS `search`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_items`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Rejects null callback entries.
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Rejects null callback entries.
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // `mDatabase` is set before tracker setup and callbacks, so both see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearch = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, type, not-null flag and primary-key position. For example,
        // `keyWord` is at position 1 and `searchedOn` is at 0, meaning it is not part of the key.
        _columnsSearch.put("keyWord", new TableInfo.Column("keyWord", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearch.put("searchedOn", new TableInfo.Column("searchedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearch = new TableInfo("search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
        // The live table's layout is read and compared with the expected columns, foreign keys and
        // indices. On a mismatch, a failure carrying both descriptions is returned instead of
        // opening a wrong schema.
        final TableInfo _existingSearch = TableInfo.read(_db, "search");
        if (! _infoSearch.equals(_existingSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "search(com.cydador.android.data.local.data.history.model.LocalSearch).\n"
                  + " Expected:\n" + _infoSearch + "\n"
                  + " Found:\n" + _existingSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentItems = new HashMap<String, TableInfo.Column>(3);
        _columnsRecentItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentItems.put("millis", new TableInfo.Column("millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The `false` here must match the nullable `type` column in the CREATE statement; if only
        // one side changes, validation fails.
        _columnsRecentItems.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentItems = new TableInfo("recent_items", _columnsRecentItems, _foreignKeysRecentItems, _indicesRecentItems);
        final TableInfo _existingRecentItems = TableInfo.read(_db, "recent_items");
        if (! _infoRecentItems.equals(_existingRecentItems)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_items(com.cydador.android.data.local.data.history.model.LocalRecentItem).\n"
                  + " Expected:\n" + _infoRecentItems + "\n"
                  + " Found:\n" + _existingRecentItems);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2bff456bc93c77cee4c2472db328d488", "d262ca5fb24e396f77c74d10a2ed9cc0");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected before the configuration reaches the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory passed in through `configuration` decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public ViewState recentItemDao() {
    // Double-checked locking: the fast path skips the lock once `searchDao` is set, and the second
    // check under the lock stops two racing threads from each building a `RecentItemStore`.
    if (searchDao != null) {
      return searchDao;
    } else {
      synchronized(this) {
        if(searchDao == null) {
          searchDao = new RecentItemStore(this);
        }
        return searchDao;
      }
    }
  }

  @Override
  public RecentItemsRepository searchHistoryDao() {
    // Same pattern as `recentItemDao()`, but caches a `RecentItemDaoImpl` in the field named
    // `recentItemDao`.
    if (recentItemDao != null) {
      return recentItemDao;
    } else {
      synchronized(this) {
        if(recentItemDao == null) {
          recentItemDao = new RecentItemDaoImpl(this);
        }
        return recentItemDao;
      }
    }
  }
}
