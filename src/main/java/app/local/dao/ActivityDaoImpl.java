/*
 * Stores and reads LocalActivity rows of the activities table through an app.db.RoomDatabase. The
 * constructor builds two statement adapters that bind the fourteen columns in one shared order,
 * and insertAll and insert hand entities to the insertion adapter between the database calls c, d,
 * o and j. getAll runs its query at once on the calling thread, while the other reads hand a
 * Callable to RxRoom.createFlowable or to i_2, so their queries may run after the method returns
 * and their statements are released only in the callable's finalize. Each Date crosses the
 * database as a long through dateConverter, and palette text from padoqs becomes a Swatch through
 * paletteConverter.
 */
package app.local.dao;

import android.database.Cursor;

import k1.EntityDeletionOrUpdateAdapter;
import k1.EntityInsertionAdapter;
import app.db.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec.PayloadCodec;
import display.DisplayOptionsConverter;
import app.ui3.Swatch;

import com.cydador.android.data.local.data.model.LocalActivity;
import com.cydador.android.data.local.data.model.LocalUserActivityResult;

import cx.k_2;
import io.reactivex.Flowable;
import px.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActivityDaoImpl extends ActivityDao {
  /**
   * Every adapter, query and write bracket in this class goes through this one instance.
   */
  public final RoomDatabase database;

  /**
   * Binds entities into the INSERT OR REPLACE statement returned by its d().
   */
  public final EntityInsertionAdapter<LocalActivity> insertionAdapter;

  /**
   * Binds all fourteen columns, then the id a second time for the WHERE clause of its UPDATE OR
   * ABORT statement.
   */
  public final EntityDeletionOrUpdateAdapter<LocalActivity> updateAdapter;

  /**
   * Turns each Date into the long bound to at, modified and the BETWEEN bounds, and turns longs
   * read back into Date; because one instance does both, stored values and query bounds stay
   * comparable.
   */
  public final PayloadCodec dateConverter = new PayloadCodec(9);

  /**
   * Turns the palette text read from padoqs into the Swatch passed to LocalUserActivityResult.
   */
  public final DisplayOptionsConverter paletteConverter = new DisplayOptionsConverter(4);

  public ActivityDaoImpl(final RoomDatabase database) {
    this.database = database;
    // The anonymous subclasses supply the SQL through d() and the bindings through j(). Both
    // capture dateConverter, which Java field initializers have already set before this
    // constructor body runs.
    this.insertionAdapter = new EntityInsertionAdapter<LocalActivity>(database) {
      @Override
      public String d() {
        // On a unique or primary key conflict, SQLite's INSERT OR REPLACE deletes the clashing row
        // and inserts this one, so such an entity overwrites the stored row instead of failing.
        return "INSERT OR REPLACE INTO `activities` (`id`,`type`,`at`,`modified`,`member_name`,`cydador_id`,`cydador_name`,`post_id`,`post_uri`,`post_type`,`amount`,`title`,`currency`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void j(final SupportSQLiteStatement statement,
                    final LocalActivity entity) {
        // Placeholders are 1-based and follow the column list of d(), from id at 1 to description
        // at 14. Null fields go through bindNull because bindString does not accept null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        // at and modified have no null check and are always bound as the long from dateConverter.
        statement.bindLong(3, dateConverter.toEpochMillis(entity.getAt()));
        statement.bindLong(4, dateConverter.toEpochMillis(entity.getModified()));
        if (entity.getMemberName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMemberName());
        }
        if (entity.getCydadorId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCydadorId());
        }
        if (entity.getCydadorName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCydadorName());
        }
        if (entity.getPostId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPostId());
        }
        if (entity.getPostUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPostUri());
        }
        if (entity.getPostType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPostType());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(11);
        } else {
          // amount is an Integer, and bindLong widens it, so 250 binds as 250L.
          statement.bindLong(11, entity.getAmount());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTitle());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCurrency());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDescription());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocalActivity>(database) {
      @Override
      public String d() {
        // On a constraint conflict, UPDATE OR ABORT stops the statement and undoes its changes.
        // Because id is both set and matched, the row whose id equals the entity's id gets all
        // fourteen columns, and if no row has that id nothing changes.
        return "UPDATE OR ABORT `activities` SET `id` = ?,`type` = ?,`at` = ?,`modified` = ?,`member_name` = ?,`cydador_id` = ?,`cydador_name` = ?,`post_id` = ?,`post_uri` = ?,`post_type` = ?,`amount` = ?,`title` = ?,`currency` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void j(final SupportSQLiteStatement statement,
                    final LocalActivity entity) {
        // Bindings 1 to 14 mirror the insertion adapter exactly, so a change to one column list
        // must be made in both.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        statement.bindLong(3, dateConverter.toEpochMillis(entity.getAt()));
        statement.bindLong(4, dateConverter.toEpochMillis(entity.getModified()));
        if (entity.getMemberName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMemberName());
        }
        if (entity.getCydadorId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCydadorId());
        }
        if (entity.getCydadorName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCydadorName());
        }
        if (entity.getPostId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPostId());
        }
        if (entity.getPostUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPostUri());
        }
        if (entity.getPostType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPostType());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getAmount());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTitle());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCurrency());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDescription());
        }
        // Placeholder 15 is the WHERE id and repeats binding 1. A null id binds NULL, and since id
        // = NULL is never true in SQL, it matches no row.
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<LocalActivity> activities) {
    // The whole list goes to the adapter in one k call inside the same c, d, o, finally-j bracket
    // that insert uses.
    database.c();
    database.d();
    try {
      insertionAdapter.k(activities);
      database.o();
    } finally {
      database.j();
    }
  }

  @Override
  public List<LocalActivity> getAll() {
    final String _sql = "SELECT * FROM activities ";
    // This query runs now on the calling thread, unlike the reactive reads, so the statement can
    // be released in the finally as soon as the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.c();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and every row is then read at
      // those positions.
      final int _cursorIndexOfId = CursorUtil.g(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.g(_cursor, "type");
      final int _cursorIndexOfAt = CursorUtil.g(_cursor, "at");
      final int _cursorIndexOfModified = CursorUtil.g(_cursor, "modified");
      final int _cursorIndexOfMemberName = CursorUtil.g(_cursor, "member_name");
      final int _cursorIndexOfCydadorId = CursorUtil.g(_cursor, "cydador_id");
      final int _cursorIndexOfCydadorName = CursorUtil.g(_cursor, "cydador_name");
      final int _cursorIndexOfPostId = CursorUtil.g(_cursor, "post_id");
      final int _cursorIndexOfPostUri = CursorUtil.g(_cursor, "post_uri");
      final int _cursorIndexOfPostType = CursorUtil.g(_cursor, "post_type");
      final int _cursorIndexOfAmount = CursorUtil.g(_cursor, "amount");
      final int _cursorIndexOfTitle = CursorUtil.g(_cursor, "title");
      final int _cursorIndexOfCurrency = CursorUtil.g(_cursor, "currency");
      final int _cursorIndexOfDescription = CursorUtil.g(_cursor, "description");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<LocalActivity> _result = new ArrayList<LocalActivity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalActivity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Date _tmpAt;
        // getLong gives 0 for a NULL column, so a missing at or modified reaches fromEpochMillis
        // as 0.
        _tmpAt = dateConverter.fromEpochMillis(_cursor.getLong(_cursorIndexOfAt));
        final Date _tmpModified;
        _tmpModified = dateConverter.fromEpochMillis(_cursor.getLong(_cursorIndexOfModified));
        final String _tmpMemberName;
        _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        final String _tmpCydadorId;
        _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
        final String _tmpCydadorName;
        _tmpCydadorName = _cursor.getString(_cursorIndexOfCydadorName);
        final String _tmpPostId;
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        final String _tmpPostUri;
        _tmpPostUri = _cursor.getString(_cursorIndexOfPostUri);
        final String _tmpPostType;
        _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
        final Integer _tmpAmount;
        // getInt cannot express NULL, so the isNull check keeps a missing amount as null instead
        // of 0.
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        // The arguments follow the table's column order, the same order the adapters bind.
        _item = new LocalActivity(_tmpId, _tmpType, _tmpAt, _tmpModified, _tmpMemberName, _tmpCydadorId, _tmpCydadorName, _tmpPostId, _tmpPostUri, _tmpPostType, _tmpAmount, _tmpTitle, _tmpCurrency, _tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are closed and released in finally, so a failure while mapping rows does not leave
      // them open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<LocalUserActivityResult>> getResultsBetween(final Date startDate,
      final Date endDate) {
    // The LEFT JOINs keep every activity even without a matching cydador or persona. In that case
    // the pq and ps columns are NULL, and COALESCE falls back to a.cydador_name for both cydador_id
    // and cydador_name.
    final String _sql = "SELECT a.id, a.type, a.at,"
        + "COALESCE(pq.id,a.cydador_name) AS cydador_id, COALESCE(pq.name,a.cydador_name) AS cydador_name, pq.avatar AS cydador_avatar,"
        + "pq.palette AS cydador_palette, a.member_name, ps.photo AS member_avatar, ps.display_name AS member_display_name,"
        + "a.post_id, a.post_uri, a.post_type, a.amount, a.currency, a.title, a.description FROM activities a\n"
        + "LEFT JOIN padoqs pq ON pq.id = a.cydador_name\n"
        + "LEFT JOIN personas ps ON ps.cydador_id = a.cydador_name AND ps.name = a.member_name "
        + " WHERE a.at BETWEEN ? AND ?";
    // Both placeholders are in the BETWEEN clause. If more than one personas row matches an
    // activity, the LEFT JOIN returns that activity once for each match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The bounds go through the same converter as the stored at values. BETWEEN includes both
    // ends: if the dates convert to 1000 and 2000, rows with at 1000 and 2000 come back and a row
    // with 2001 does not.
    _statement.bindLong(_argIndex, dateConverter.toEpochMillis(startDate));
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateConverter.toEpochMillis(endDate));
    // RxRoom runs the Callable, then runs it again whenever activities, padoqs or personas is
    // invalidated, so the list refreshes when any joined table changes. The statement with its
    // bound dates is reused on every run.
    return RxRoom.createFlowable(database, false, new String[]{"activities",
                    "padoqs",
                    "personas"}, new Callable<List<LocalUserActivityResult>>() {
      @Override
      public List<LocalUserActivityResult> call() throws Exception {
        // Runs on each emission, not when getResultsBetween is called; the cursor is closed after
        // every run, while the statement stays alive.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by alias, so the SELECT can list currency before title while the
          // constructor takes title first.
          final int _cursorIndexOfId = CursorUtil.g(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.g(_cursor, "type");
          final int _cursorIndexOfAt = CursorUtil.g(_cursor, "at");
          final int _cursorIndexOfCydadorId = CursorUtil.g(_cursor, "cydador_id");
          final int _cursorIndexOfCydadorName = CursorUtil.g(_cursor, "cydador_name");
          final int _cursorIndexOfCydadorAvatar = CursorUtil.g(_cursor, "cydador_avatar");
          final int _cursorIndexOfCydadorPalette = CursorUtil.g(_cursor, "cydador_palette");
          final int _cursorIndexOfMemberName = CursorUtil.g(_cursor, "member_name");
          final int _cursorIndexOfMemberAvatar = CursorUtil.g(_cursor, "member_avatar");
          final int _cursorIndexOfPostId = CursorUtil.g(_cursor, "post_id");
          final int _cursorIndexOfPostUri = CursorUtil.g(_cursor, "post_uri");
          final int _cursorIndexOfPostType = CursorUtil.g(_cursor, "post_type");
          final int _cursorIndexOfAmount = CursorUtil.g(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.g(_cursor, "currency");
          final int _cursorIndexOfTitle = CursorUtil.g(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.g(_cursor, "description");
          final List<LocalUserActivityResult> _result = new ArrayList<LocalUserActivityResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalUserActivityResult _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Date _tmpAt;
            _tmpAt = dateConverter.fromEpochMillis(_cursor.getLong(_cursorIndexOfAt));
            final String _tmpCydadorId;
            _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
            final String _tmpCydadorName;
            _tmpCydadorName = _cursor.getString(_cursorIndexOfCydadorName);
            final String _tmpCydadorAvatar;
            _tmpCydadorAvatar = _cursor.getString(_cursorIndexOfCydadorAvatar);
            final String _tmpCydadorPalette;
            // pq.palette is NULL whenever no padoqs row matched, and toSwatch then receives null.
            _tmpCydadorPalette = _cursor.getString(_cursorIndexOfCydadorPalette);
            final Swatch _tmpBrand;
            _tmpBrand = paletteConverter.toSwatch(_tmpCydadorPalette);
            final String _tmpMemberName;
            _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
            final String _tmpMemberAvatar;
            // member_avatar is NULL when no persona matched on both cydador_name and member_name.
            _tmpMemberAvatar = _cursor.getString(_cursorIndexOfMemberAvatar);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpPostUri;
            _tmpPostUri = _cursor.getString(_cursorIndexOfPostUri);
            final String _tmpPostType;
            _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
            final Integer _tmpAmount;
            // The isNull check keeps a NULL amount as null rather than the 0 that getInt would
            // give.
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            // The sixth argument is always null, and the member fields come before the cydador
            // fields, which is not their order in the SELECT.
            _item = new LocalUserActivityResult(_tmpId, _tmpType, _tmpAt, _tmpMemberName, _tmpMemberAvatar, null, _tmpCydadorId, _tmpCydadorName, _tmpCydadorAvatar, _tmpBrand, _tmpPostId, _tmpPostUri, _tmpPostType, _tmpAmount, _tmpTitle, _tmpCurrency, _tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only when the Callable is finalized, because each re-run reuses this statement
        // with its two bound dates.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<LocalUserActivityResult>> observeResults() {
    // Same SELECT and joins as getResultsBetween but with no WHERE, so every activity comes back
    // and the statement takes no arguments.
    final String _sql = "SELECT a.id, a.type, a.at,"
        + "COALESCE(pq.id,a.cydador_name) AS cydador_id, COALESCE(pq.name,a.cydador_name) AS cydador_name, pq.avatar AS cydador_avatar,"
        + "pq.palette AS cydador_palette, a.member_name, ps.photo AS member_avatar, ps.display_name AS member_display_name,"
        + "a.post_id, a.post_uri, a.post_type, a.amount, a.currency, a.title, a.description FROM activities a\n"
        + "LEFT JOIN padoqs pq ON pq.id = a.cydador_name\n"
        + "LEFT JOIN personas ps ON ps.cydador_id = a.cydador_name AND ps.name = a.member_name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same three tables are observed, so a change in any of them re-runs the whole unfiltered
    // query.
    return RxRoom.createFlowable(database, false, new String[]{"activities",
                    "padoqs",
                    "personas"}, new Callable<List<LocalUserActivityResult>>() {
      @Override
      public List<LocalUserActivityResult> call() throws Exception {
        // Each run reads the entire joined result into a new list, so cost grows with the size of
        // the activities table.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.g(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.g(_cursor, "type");
          final int _cursorIndexOfAt = CursorUtil.g(_cursor, "at");
          final int _cursorIndexOfCydadorId = CursorUtil.g(_cursor, "cydador_id");
          final int _cursorIndexOfCydadorName = CursorUtil.g(_cursor, "cydador_name");
          final int _cursorIndexOfCydadorAvatar = CursorUtil.g(_cursor, "cydador_avatar");
          final int _cursorIndexOfCydadorPalette = CursorUtil.g(_cursor, "cydador_palette");
          final int _cursorIndexOfMemberName = CursorUtil.g(_cursor, "member_name");
          final int _cursorIndexOfMemberAvatar = CursorUtil.g(_cursor, "member_avatar");
          final int _cursorIndexOfPostId = CursorUtil.g(_cursor, "post_id");
          final int _cursorIndexOfPostUri = CursorUtil.g(_cursor, "post_uri");
          final int _cursorIndexOfPostType = CursorUtil.g(_cursor, "post_type");
          final int _cursorIndexOfAmount = CursorUtil.g(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.g(_cursor, "currency");
          final int _cursorIndexOfTitle = CursorUtil.g(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.g(_cursor, "description");
          final List<LocalUserActivityResult> _result = new ArrayList<LocalUserActivityResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalUserActivityResult _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Date _tmpAt;
            _tmpAt = dateConverter.fromEpochMillis(_cursor.getLong(_cursorIndexOfAt));
            final String _tmpCydadorId;
            _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
            final String _tmpCydadorName;
            _tmpCydadorName = _cursor.getString(_cursorIndexOfCydadorName);
            final String _tmpCydadorAvatar;
            _tmpCydadorAvatar = _cursor.getString(_cursorIndexOfCydadorAvatar);
            final String _tmpCydadorPalette;
            _tmpCydadorPalette = _cursor.getString(_cursorIndexOfCydadorPalette);
            final Swatch _tmpBrand;
            // A null palette here means the activity's cydador_name matched no padoqs id.
            _tmpBrand = paletteConverter.toSwatch(_tmpCydadorPalette);
            final String _tmpMemberName;
            _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
            final String _tmpMemberAvatar;
            _tmpMemberAvatar = _cursor.getString(_cursorIndexOfMemberAvatar);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpPostUri;
            _tmpPostUri = _cursor.getString(_cursorIndexOfPostUri);
            final String _tmpPostType;
            _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            // Same argument order as in getResultsBetween: member fields first, then a null, then
            // the cydador fields.
            _item = new LocalUserActivityResult(_tmpId, _tmpType, _tmpAt, _tmpMemberName, _tmpMemberAvatar, null, _tmpCydadorId, _tmpCydadorName, _tmpCydadorAvatar, _tmpBrand, _tmpPostId, _tmpPostUri, _tmpPostType, _tmpAmount, _tmpTitle, _tmpCurrency, _tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Kept until finalize for the same reason as in getResultsBetween: every re-run reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public k_2<Date> observeLastSyncDate() {
    // modified holds the long from dateConverter, so MAX picks the largest stored value; rows
    // holding 100 and 250 give 250, which fromEpochMillis turns back into a Date.
    final String _sql = "SELECT MAX(modified) FROM activities";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<Date> _callable = new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        // Starts as null and is returned unchanged when there is no modified value to read.
        Date _result = null;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // MAX over an empty table still returns one row holding NULL, so moveToFirst succeeds
          // and getLong would read that NULL as 0. _result stays null if no row comes back or
          // the value is NULL.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = dateConverter.fromEpochMillis(_cursor.getLong(0));
          }
        } finally {
          _cursor.close();
        }
        return _result;
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // The Callable goes to i_2 instead of running here, so the query runs later and the statement
    // is released only in finalize.
    return new i_2<>(_callable);
  }

  @Override
  public void applyChanges(final List<LocalActivity> created,
      final List<LocalActivity> modified) {
    // super.applyChanges runs between d() and o(); if it throws, o() is skipped and j() still runs
    // in finally.
    database.d();
    try {
      super.applyChanges(created, modified);
      database.o();
    } finally {
      database.j();
    }
  }

  /**
   * j() sits in finally, so it runs even if k() throws. o() is reached only after
   * k() returns.
   */
  @Override
  public void insert(final LocalActivity... activity) {
    // Same sequence as insertAll, with c() called before d().
    database.c();
    database.d();
    try {
      // Arrays.asList wraps the varargs array in a fixed-size list so it can take the same k call
      // as insertAll; calling insert with no arguments passes an empty list.
      insertionAdapter.k(Arrays.asList(activity));
      database.o();
    } finally {
      database.j();
    }
  }
}
