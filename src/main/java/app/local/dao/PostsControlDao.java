/*
 * Reads and writes rows of the posts control table through db, turning the last success Date into
 * a long with dateConverter on write and back into a Date on read. savePostsControl sends an
 * entity either to insertPostsControl, which binds all eight columns through upsertAdapter, or to
 * updateLastSuccess, which rewrites only last_success. Both writes call db.c() then db.d(), reach
 * db.o() only when the write returns, and run db.j() in finally. The two reads take a query built
 * by the caller and map its first row to a LastPostRetrievalSuccess, one at once and one inside a
 * Callable.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.LocalCydadorPostsControl;
import com.cydador.android.data.local.data.model.post.LastPostRetrievalSuccess;

import java.util.Date;
import java.util.concurrent.Callable;

import app.codec.PayloadCodec;

/**
 * DAO for `cydador_posts_control`. last_success is stored as a long produced by dateConverter.
 */
public final class PostsControlDao implements CydadorPostsControlDao {
  public final k1.f_2 db;

  /**
   * The constructor argument 9 is passed through unchanged, and this one converter serves both
   * write paths and both read methods.
   */
  public final PayloadCodec dateConverter = new PayloadCodec(9);

  public final k1.c_2<LocalCydadorPostsControl> upsertAdapter;

  public final k1.i_2 updateLastSuccessStatement;

  public PostsControlDao(final k1.f_2 db) {
    this.db = db;
    // With INSERT OR ABORT, a row that breaks a uniqueness constraint makes the statement fail
    // instead of replacing the existing row, so this adapter only adds rows.
    this.upsertAdapter = new k1.c_2<LocalCydadorPostsControl>(db) {
      @Override
      public String d() {
        return "INSERT OR ABORT INTO `cydador_posts_control` (`id`,`cydador_name`,`last_success`,`tag_filter`,`role`,`type`,`subtype`,`status`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void j(final SupportSQLiteStatement statement,
          final LocalCydadorPostsControl entity) {
        // Each nullable field binds SQL NULL when absent, and positions 1 to 8 follow the column
        // order in the INSERT text.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // last_success has no null branch, so the Date always goes through toEpochMillis and that
        // method's handling of null decides what is stored.
        statement.bindLong(3, dateConverter.toEpochMillis(entity.getLastSuccess()));
        if (entity.getTagFilter() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTagFilter());
        }
        if (entity.getRole() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRole());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType());
        }
        if (entity.getSubtype() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSubtype());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatus());
        }
      }
    };
    this.updateLastSuccessStatement = new k1.i_2(db) {
      @Override
      public String d() {
        final String _query = "UPDATE cydador_posts_control SET last_success = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // New controls are inserted; for existing ones only the last success date is written.
  @Override
  public void savePostsControl(final LocalCydadorPostsControl control) {
    // Example: an entity with a null id goes to insertPostsControl. One with id 5 runs the UPDATE
    // on row 5 alone and leaves its other columns as they are. If no row 5 exists, zero rows
    // change and nothing is inserted.
    if (control.getId() == null) {
      insertPostsControl(control);
    } else {
      updateLastSuccess(control.getId(), control.getLastSuccess());
    }
  }

  public long insertPostsControl(final LocalCydadorPostsControl control) {
    db.c();
    db.d();
    try {
      final long _result = upsertAdapter.n(control);
      db.o();
      return _result;
    } finally {
      db.j();
    }
  }

  public void updateLastSuccess(final int id, final Date lastPostRetrieval) {
    db.c();
    // The statement comes from updateLastSuccessStatement.a() and goes back through i(_stmt) after
    // db.j() in the finally block, whether or not the update throws.
    final SupportSQLiteStatement _stmt = updateLastSuccessStatement.a();
    int _argIndex = 1;
    // Index 1 is the SET value and index 2 the WHERE id, which matches the placeholder order in
    // the UPDATE text.
    _stmt.bindLong(_argIndex, dateConverter.toEpochMillis(lastPostRetrieval));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    db.d();
    try {
      _stmt.executeUpdateDelete();
      db.o();
    } finally {
      db.j();
      updateLastSuccessStatement.i(_stmt);
    }
  }

  @Override
  public LastPostRetrievalSuccess getLastPostRetrievalSuccess(final SupportSQLiteQuery query) {
    db.c();
    final LastPostRetrievalSuccess _result;
    final Cursor _cursor = m1.b_2.b(db, query, false, null);
    try {
      // When a lookup yields -1, the field falls back to id 0 or a null date. A query that selects
      // neither column still produces an object when it returns a row.
      final int _cursorIndexOfId = e.g_2.f(_cursor, "id");
      final int _cursorIndexOfLastSuccess = e.g_2.f(_cursor, "last_success");
      // Only the first row is mapped: further rows are ignored, and an empty result returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Date _tmpLastSuccess;
        if (_cursorIndexOfLastSuccess == -1) {
          _tmpLastSuccess = null;
        } else {
          _tmpLastSuccess = dateConverter.fromEpochMillis(_cursor.getLong(_cursorIndexOfLastSuccess));
        }
        _result = new LastPostRetrievalSuccess(_tmpId,_tmpLastSuccess);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public cx.k_2<LastPostRetrievalSuccess> observeLastPostRetrievalSuccess(
      final SupportSQLiteQuery query) {
    // The query runs each time the Callable is called, not here, and unlike the direct read no
    // db.c() call comes first.
    return new px.i_2<>(new Callable<LastPostRetrievalSuccess>() {
      @Override
      public LastPostRetrievalSuccess call() throws Exception {
        final Cursor _cursor = m1.b_2.b(db, query, false, null);
        try {
          final int _cursorIndexOfId = e.g_2.f(_cursor, "id");
          final int _cursorIndexOfLastSuccess = e.g_2.f(_cursor, "last_success");
          final LastPostRetrievalSuccess _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Date _tmpLastSuccess;
            if (_cursorIndexOfLastSuccess == -1) {
              _tmpLastSuccess = null;
            } else {
              _tmpLastSuccess = dateConverter.fromEpochMillis(_cursor.getLong(_cursorIndexOfLastSuccess));
            }
            _result = new LastPostRetrievalSuccess(_tmpId,_tmpLastSuccess);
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
}
