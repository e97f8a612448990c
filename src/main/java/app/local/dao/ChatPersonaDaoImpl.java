/*
 * Implements ChatPersonaDao on Room for the chat_persona table. The constructor builds an
 * insert-or-replace adapter and a shared delete statement once against the database, and later
 * calls reuse them. Each write runs in a transaction whose end sits in finally, so a failed write
 * is not committed. hasChatPersona wraps a one-shot existence query in a Single, while
 * observeChatPersonas hands its query, together with the chat_persona table name, to h_2.a and
 * maps each result row by column name.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.firebase.LocalChatPersona;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the `chat_persona` table, laid out like the other generated DAOs of
 * LocalDatabase: statements are built once against the database, reads map columns by name.
 */
public final class ChatPersonaDaoImpl implements ChatPersonaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalChatPersona> __insertionAdapterOfLocalChatPersona;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatPersonas;

  public ChatPersonaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalChatPersona = new EntityInsertionAdapter<LocalChatPersona>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key overwrites that row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `chat_persona` (`id`,`chat_id`,`persona_id`,`blocked`,`inactive`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalChatPersona value) {
        // Parameters are 1-based, in the column order id, chat_id, persona_id, blocked, inactive.
        // Each nullable field is bound with bindNull when it is null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        if (value.getPersonaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPersonaId());
        }
        // The booleans are stored as integers. For example, a blocked, active persona binds 1 to
        // parameter 4 and 0 to parameter 5.
        stmt.bindLong(4, value.getBlocked() ? 1 : 0);
        stmt.bindLong(5, value.getInactive() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteChatPersonas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_persona WHERE chat_id = ?";
      }
    };
  }

  @Override
  public void insertChatPersonas(final List<LocalChatPersona> personas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful
      // is skipped, and endTransaction commits none of the rows.
      __insertionAdapterOfLocalChatPersona.insert(personas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatPersonas(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally. It goes back
    // even when the delete throws, so the next call can acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatPersonas.acquire();
    // id must be non-null here, because the platform's bindString rejects null.
    _stmt.bindString(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChatPersonas.release(_stmt);
    }
  }

  /**
   * Room reads a Boolean from the first column of the first row; with no row the Single fails
   * with EmptyResultSetException.
   */
  @Override
  public cx.v_2<Boolean> hasChatPersona(final String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM chat_persona WHERE persona_id = ?)", 1);
    _statement.bindString(1, userId);
    return cx.v_2.of(io.reactivex.Single.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // EXISTS yields a single row holding 0 or 1. A persona_id with no rows gives 0, so the
          // Single emits false rather than failing.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getInt(0) != 0;
          }
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          // The cursor and the statement are both released after the single read.
          _cursor.close();
          _statement.release();
        }
      }
    }));
  }

  @Override
  public cx.g_2<List<LocalChatPersona>> observeChatPersonas(final String id) {
    // This statement is bound once and kept until the Callable is finalized, because the same
    // query object is used whenever call() runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_persona WHERE chat_id = ?", 1);
    _statement.bindString(1, id);
    return androidx.room.h_2.a(__db, false, new String[]{"chat_persona"}, new Callable<List<LocalChatPersona>>() {
      @Override
      public List<LocalChatPersona> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "persona_id");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
          // The list is sized from the row count, and an empty result gives an empty list.
          final List<LocalChatPersona> _result = new ArrayList<LocalChatPersona>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL id is read back as null rather than 0. The two flags are true for any nonzero
            // value.
            final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
            _result.add(new LocalChatPersona(_tmpId, _cursor.getString(_cursorIndexOfChatId),
                _cursor.getString(_cursorIndexOfPersonaId), _cursor.getInt(_cursorIndexOfBlocked) != 0,
                _cursor.getInt(_cursorIndexOfInactive) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
