/*
 * Reads and writes personas rows and their notification_prefs rows through adapters and prepared
 * statements that the constructor builds once on __db. Writes bind a LocalPersona through
 * bindPersona, or preferences through bindNotificationPreferences. They run between __db.d() and
 * __db.j(), and reach __db.o() only when the write returns without throwing. Reads build a bound
 * statement with query, inQuery or filteredQuery and hand a callable to androidx.room.h_2, px.i_2
 * or nx.f_2. Each callable maps cursor rows through __entityCursorConverter_LocalPersona; for
 * complete personas it also attaches each persona's preference rows, fetched by persona id.
 */
package dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.persona.LocalCompletePersona;
import com.cydador.android.data.local.data.model.persona.LocalNotificationPreferences;
import com.cydador.android.data.local.data.model.persona.LocalPersona;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import app.codec.PayloadCodec;
import app.json.converters.QuestionListConverter;
import app.local.dao.PersonaDao;
import app.questionnaire.question.Question;
import strings.StringConverter;

/**
 * Room access for the `personas` table and each persona's `notification_prefs` row, laid out like
 * the other generated DAOs of LocalDatabase. A complete persona is its personas row with the
 * notification_prefs rows whose persona_id is its id.
 */
public final class PersonaDaoImpl extends PersonaDao {
  /** The current user's persona in a cydador. */
  private static final String CURRENT_PERSONA = "SELECT * FROM personas WHERE cydador_id = ? AND is_current_user = 1 LIMIT 1";

  /** A cydador's persona by its id (Group2.name, as the role change and the author lookups pass it) or its name. */
  private static final String PERSONA_BY_NAME = "SELECT * FROM personas WHERE cydador_id = ? AND (id = ? OR name = ?) LIMIT 1";

  /**
   * Every adapter, prepared statement and read in this class is built on or run through this one
   * object passed to the constructor.
   */
  public final k1.f_2 __db;

  /**
   * Writes a whole personas row. Because the SQL is INSERT OR REPLACE, a row that clashes with an
   * existing one replaces it instead of failing the insert.
   */
  public final k1.c_2<LocalPersona> __insertionAdapterOfLocalPersona;

  /**
   * Writes a whole notification_prefs row with the same INSERT OR REPLACE rule, so saving
   * preferences again for a persona overwrites rather than fails on a conflict.
   */
  public final k1.c_2<LocalNotificationPreferences> __insertionAdapterOfLocalNotificationPreferences;

  /**
   * Removes personas by their id alone; no other column of the passed persona is bound.
   */
  public final k1.b_2<LocalPersona> __deletionAdapterOfLocalPersona;

  /**
   * Rewrites all fifteen persona columns, including id, for the row whose id matches the passed
   * persona.
   */
  public final k1.b_2<LocalPersona> __updateAdapterOfLocalPersona;

  public final k1.b_2<LocalNotificationPreferences> __updateAdapterOfLocalNotificationPreferences;

  /**
   * Each of these five statements changes one or two persona columns for the row picked by
   * cydador_id and id; runUpdate binds those two keys after the new values.
   */
  public final k1.i_2 __preparedStmtOfUpdatePersonaName;

  public final k1.i_2 __preparedStmtOfUpdatePersonaStatus;

  public final k1.i_2 __preparedStmtOfUpdatePersonaFlag;

  public final k1.i_2 __preparedStmtOfUpdatePersonaSettings;

  public final k1.i_2 __preparedStmtOfCreatePersona;

  /**
   * Dates go through this one codec both when bound and when read back, so stored millisecond
   * values round-trip only through the same object.
   */
  public final PayloadCodec __dateConverter = new PayloadCodec(9);

  public final QuestionListConverter __questionListConverter = new QuestionListConverter();

  /**
   * Roles and permitted post types use this list converter and badge uris use the set converter;
   * __entityCursorConverter_LocalPersona parses each column back with the same converter that
   * wrote it.
   */
  public final StringConverter __stringListConverter = new StringConverter(10);

  public final StringConverter __stringSetConverter = new StringConverter(7);

  public PersonaDaoImpl(k1.f_2 __db) {
    this.__db = __db;
    // Each anonymous subclass gives its SQL text from d() and, where it has parameters, fills them
    // in j() from the passed value.
    this.__insertionAdapterOfLocalPersona = new k1.c_2<LocalPersona>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `personas` (`id`,`cydador_id`,`name`,`display_name`,`photo`,`hidden`,`blocked`,`details_last_updated`,`required_info`,`roles`,`permitted_post_types`,`is_current_user`,`modified`,`profile_public`,`badge_uris`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void j(SupportSQLiteStatement stmt, LocalPersona value) {
        bindPersona(stmt, value);
      }
    };
    this.__insertionAdapterOfLocalNotificationPreferences = new k1.c_2<LocalNotificationPreferences>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `notification_prefs` (`persona_id`,`enable_push`,`enable_posts_from_admin`,`enable_payment_request`,`enable_messages`,`enable_post`,`enable_event_invite`,`enable_received_payment`,`enable_join_request`,`enable_advert_request`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void j(SupportSQLiteStatement stmt, LocalNotificationPreferences value) {
        bindNotificationPreferences(stmt, value);
      }
    };
    this.__deletionAdapterOfLocalPersona = new k1.b_2<LocalPersona>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `personas` WHERE `id` = ?";
      }

      @Override
      public void j(SupportSQLiteStatement stmt, LocalPersona value) {
        // A persona without an id binds NULL, which matches no row under `id` = ?, so nothing is
        // deleted for it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLocalPersona = new k1.b_2<LocalPersona>(__db) {
      @Override
      public String d() {
        return "UPDATE OR REPLACE `personas` SET `id` = ?,`cydador_id` = ?,`name` = ?,`display_name` = ?,`photo` = ?,`hidden` = ?,`blocked` = ?,`details_last_updated` = ?,`required_info` = ?,`roles` = ?,`permitted_post_types` = ?,`is_current_user` = ?,`modified` = ?,`profile_public` = ?,`badge_uris` = ? WHERE `id` = ?";
      }

      @Override
      public void j(SupportSQLiteStatement stmt, LocalPersona value) {
        bindPersona(stmt, value);
        // Parameters 1 to 15 are the new values and parameter 16 repeats the id for the WHERE
        // clause. Both come from the same getId(), so this update never moves a row to a different
        // id.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    this.__updateAdapterOfLocalNotificationPreferences = new k1.b_2<LocalNotificationPreferences>(__db) {
      @Override
      public String d() {
        return "UPDATE OR REPLACE `notification_prefs` SET `persona_id` = ?,`enable_push` = ?,`enable_posts_from_admin` = ?,`enable_payment_request` = ?,`enable_messages` = ?,`enable_post` = ?,`enable_event_invite` = ?,`enable_received_payment` = ?,`enable_join_request` = ?,`enable_advert_request` = ? WHERE `persona_id` = ?";
      }

      @Override
      public void j(SupportSQLiteStatement stmt, LocalNotificationPreferences value) {
        bindNotificationPreferences(stmt, value);
        // As with personas, persona_id is bound twice, at 1 and at 11, from the same getter, so
        // the match key and the written key are always equal.
        if (value.getPersonaId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPersonaId());
        }
      }
    };
    this.__preparedStmtOfUpdatePersonaName = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE personas SET photo = ? WHERE cydador_id = ? AND id = ?";
      }
    };
    this.__preparedStmtOfUpdatePersonaStatus = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE personas SET name = ? WHERE cydador_id = ? AND id = ?";
      }
    };
    this.__preparedStmtOfUpdatePersonaFlag = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE personas SET profile_public = ? WHERE cydador_id = ? AND id = ?";
      }
    };
    this.__preparedStmtOfUpdatePersonaSettings = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE personas SET details_last_updated = ?, required_info = ? WHERE cydador_id = ? AND id = ?";
      }
    };
    this.__preparedStmtOfCreatePersona = new k1.i_2(__db) {
      @Override
      public String d() {
        return "UPDATE personas SET badge_uris = ? WHERE cydador_id = ? AND id = ?";
      }
    };
  }

  /** Binds the fifteen columns of personas, in the order the insert and update statements list them. */
  private void bindPersona(SupportSQLiteStatement stmt, LocalPersona value) {
    // Parameter numbers must stay in step with the column lists of both the insert SQL and the
    // update SQL, since both statements reuse this method.
    bindText(stmt, 1, value.getId());
    bindText(stmt, 2, value.getCydadorId());
    bindText(stmt, 3, value.getName());
    bindText(stmt, 4, value.getDisplayName());
    bindText(stmt, 5, value.getPhoto());
    // Booleans are stored as 1 or 0. For example, a hidden persona binds 1 at parameter 6, and the
    // reader turns any nonzero value back into true.
    stmt.bindLong(6, value.isHidden() ? 1 : 0);
    stmt.bindLong(7, value.isBanned() ? 1 : 0);
    bindDate(stmt, 8, value.getDetailsLastUpdated());
    // Required info is stored as the converter's JSON text, and roles, permitted post types and
    // badge uris as converter text; bindText turns a null result into NULL.
    bindText(stmt, 9, __questionListConverter.toJson(value.getRequiredInfo()));
    bindText(stmt, 10, __stringListConverter.fromStringList(value.getRoles()));
    bindText(stmt, 11, __stringListConverter.fromStringList(value.getPermittedPostTypes()));
    stmt.bindLong(12, value.isCurrentUser() ? 1 : 0);
    bindDate(stmt, 13, value.getModified());
    stmt.bindLong(14, value.getProfilePublic() ? 1 : 0);
    bindText(stmt, 15, __stringSetConverter.fromStringSet(value.getBadgeUris()));
  }

  /**
   * Static because it needs no converter: parameter 1 is the persona id, and parameters 2 to 10
   * are the nine flags stored as 1 or 0.
   */
  private static void bindNotificationPreferences(SupportSQLiteStatement stmt,
      LocalNotificationPreferences value) {
    bindText(stmt, 1, value.getPersonaId());
    stmt.bindLong(2, value.getEnablePush() ? 1 : 0);
    stmt.bindLong(3, value.getEnabledPostsFromAdmin() ? 1 : 0);
    stmt.bindLong(4, value.getEnablePaymentRequest() ? 1 : 0);
    stmt.bindLong(5, value.getEnableMessages() ? 1 : 0);
    stmt.bindLong(6, value.getEnablePost() ? 1 : 0);
    stmt.bindLong(7, value.getEnableEventInvite() ? 1 : 0);
    stmt.bindLong(8, value.getEnableReceivedPayment() ? 1 : 0);
    stmt.bindLong(9, value.getEnableJoinRequest() ? 1 : 0);
    stmt.bindLong(10, value.getEnableAdvertRequest() ? 1 : 0);
  }

  /**
   * Static so the query builders can use it too. A null value binds NULL, so every text column and
   * query argument accepts null without throwing.
   */
  private static void bindText(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /** A null date is stored as NULL, any other as its epoch milliseconds. */
  private void bindDate(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, Date value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, __dateConverter.toEpochMillis(value));
    }
  }

  @Override
  public void insertPersona(final LocalPersona persona) {
    // __db.c() runs before __db.d(). The adapter writes between d() and j(), and o() is reached
    // only if that write returned, so a throwing write still passes through j() in the finally
    // block.
    __db.c();
    __db.d();
    try {
      __insertionAdapterOfLocalPersona.l(persona);
      __db.o();
    } finally {
      __db.j();
    }
  }

  @Override
  public void saveNotificationPreferences(final LocalNotificationPreferences preferences) {
    // Same c, d, o, j order as insertPersona, here around the preferences insert.
    __db.c();
    __db.d();
    try {
      __insertionAdapterOfLocalNotificationPreferences.l(preferences);
      __db.o();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deletePersonas(final List<LocalPersona> personas) {
    __db.c();
    __db.d();
    try {
      // The whole list goes to the adapter in one d() to j() span, so o() is reached only if every
      // deletion returned.
      __deletionAdapterOfLocalPersona.l(personas);
      __db.o();
    } finally {
      __db.j();
    }
  }

  @Override
  public void updatePersonas(final LocalPersona... personas) {
    __db.c();
    __db.d();
    try {
      // The varargs array goes through m() in one span, while updatePersona passes a single
      // persona to k(); both use the same update SQL and binding.
      __updateAdapterOfLocalPersona.m(personas);
      __db.o();
    } finally {
      __db.j();
    }
  }

  @Override
  public void updatePersona(final LocalPersona persona) {
    __db.c();
    __db.d();
    try {
      __updateAdapterOfLocalPersona.k(persona);
      __db.o();
    } finally {
      __db.j();
    }
  }

  @Override
  public void updateNotificationPreferences(final LocalNotificationPreferences preferences) {
    __db.c();
    __db.d();
    try {
      __updateAdapterOfLocalNotificationPreferences.k(preferences);
      __db.o();
    } finally {
      __db.j();
    }
  }

  @Override
  public void syncPersonas(final List<LocalPersona> insertData, final List<LocalPersona> updateData) {
    // Unlike the other writes there is no __db.c() call. The base class's sync runs between d()
    // and j(), and o() is reached only if it returns without throwing.
    __db.d();
    try {
      super.syncPersonas(insertData, updateData);
      __db.o();
    } finally {
      __db.j();
    }
  }

  /**
   * Runs one of the fixed UPDATE statements, whose last two arguments (at index and index + 1) are
   * the cydador id and the persona id.
   */
  private void runUpdate(final k1.i_2 statement, final SupportSQLiteStatement _stmt, final int index,
      final String cydadorId, final String personaId) {
    // The keys are bound before d(), so a caller must bind the value parameters below index first
    // and pass index as the first key position.
    bindText(_stmt, index, cydadorId);
    bindText(_stmt, index + 1, personaId);
    __db.d();
    try {
      _stmt.executeUpdateDelete();
      __db.o();
    } finally {
      __db.j();
      // statement.i(_stmt) runs after __db.j() in the same finally block, so it is reached even
      // when executeUpdateDelete throws.
      statement.i(_stmt);
    }
  }

  @Override
  public void updatePersonaName(final String id, final String userId, final String name) {
    __db.c();
    // For updatePersonaName("c1", "p1", "x"), the statement binds 1 = "x", 2 = "c1" as cydador_id
    // and 3 = "p1" as id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePersonaName.a();
    bindText(_stmt, 1, name);
    runUpdate(__preparedStmtOfUpdatePersonaName, _stmt, 2, id, userId);
  }

  @Override
  public void updatePersonaStatus(final String id, final String userId, final String status) {
    __db.c();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePersonaStatus.a();
    bindText(_stmt, 1, status);
    runUpdate(__preparedStmtOfUpdatePersonaStatus, _stmt, 2, id, userId);
  }

  @Override
  public void updatePersonaFlag(final String id, final String userId, final boolean flag) {
    __db.c();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePersonaFlag.a();
    // true binds 1 and false binds 0, matching how bindPersona stores profile_public.
    _stmt.bindLong(1, flag ? 1 : 0);
    runUpdate(__preparedStmtOfUpdatePersonaFlag, _stmt, 2, id, userId);
  }

  @Override
  public void updatePersonaSettings(final String personaId, final String userId, final Date availableDate,
      final List<? extends Question> postsTags) {
    __db.c();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePersonaSettings.a();
    // Two values precede the keys here, so the keys go at 3 and 4: the date as epoch milliseconds
    // or NULL, then the questions as converter JSON.
    bindDate(_stmt, 1, availableDate);
    bindText(_stmt, 2, __questionListConverter.toJson((List<Question>) postsTags));
    runUpdate(__preparedStmtOfUpdatePersonaSettings, _stmt, 3, personaId, userId);
  }

  /** The badge uris are stored as given; the statement runs on each subscription. */
  @Override
  public cx.a_2 createPersona(final String personaName, final String userId, final String role) {
    // Nothing is bound or run until the callable is called. Each call takes a statement from a()
    // and binds role at 1, personaName at 2 as cydador_id and userId at 3 as id.
    return new nx.f_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCreatePersona.a();
        bindText(_stmt, 1, role);
        runUpdate(__preparedStmtOfCreatePersona, _stmt, 2, personaName, userId);
        return null;
      }
    });
  }

  @Override
  public cx.v_2<LocalPersona> getPersonaForUser(final String id, final String userId) {
    // The arguments are bound once, here, before the callable exists, so every call of the
    // callable reads with the same userId and id.
    final k1.h_2 _statement = k1.h_2.d("SELECT * FROM personas WHERE cydador_id = ? AND id = ?", 2);
    bindText(_statement, 1, userId);
    bindText(_statement, 2, id);
    return androidx.room.h_2.b(new Callable<LocalPersona>() {
      @Override
      public LocalPersona call() throws Exception {
        final List<LocalPersona> _result = queryPersonas(_statement);
        // An empty result becomes EmptyResultSetException, so callers see an error rather than
        // null; with several matching rows only the first is returned.
        if (_result.isEmpty()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.i);
        }
        return _result.get(0);
      }

      @Override
      public void finalize() {
        // The statement is released in finalize rather than after call, so the callable can run
        // again with the same bound arguments.
        _statement.release();
      }
    });
  }

  @Override
  public cx.v_2<List<LocalPersona>> getPersonasByIds(final List<String> ids) {
    // inQuery writes one placeholder per id and binds the ids in list order; a duplicate id simply
    // binds twice.
    final k1.h_2 _statement = inQuery("SELECT * FROM personas WHERE id IN(", ids, ")");
    return androidx.room.h_2.b(new Callable<List<LocalPersona>>() {
      @Override
      public List<LocalPersona> call() throws Exception {
        return queryPersonas(_statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public cx.g_2<List<LocalPersona>> observePersonas(final List<String> id) {
    final k1.h_2 _statement = inQuery("SELECT * FROM personas WHERE id IN (", id, ")");
    // Only personas is named, since this callable reads nothing else; complete-persona reads below
    // name notification_prefs too, because they read both tables.
    return androidx.room.h_2.a(__db, false, new String[]{"personas"}, new Callable<List<LocalPersona>>() {
      @Override
      public List<LocalPersona> call() throws Exception {
        return queryPersonas(_statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public cx.g_2<List<LocalCompletePersona>> observeCompletePersonas(final String userId) {
    final k1.h_2 _statement = query("SELECT * FROM personas WHERE cydador_id = ?", userId);
    return androidx.room.h_2.a(__db, true, new String[]{"notification_prefs", "personas"},
        completePersonas(_statement));
  }

  @Override
  public cx.v_2<List<LocalCompletePersona>> getCompletePersonasByRole(final String userId, final String role) {
    // role is used as the LIKE pattern exactly as given; no wildcards are added here, so any
    // partial match must come from the caller's pattern.
    final k1.h_2 _statement = query("SELECT * FROM personas WHERE cydador_id = ? AND roles LIKE ?", userId, role);
    return androidx.room.h_2.b(completePersonas(_statement));
  }

  @Override
  public cx.v_2<List<LocalCompletePersona>> getCompletePersonas(final String chatId) {
    final k1.h_2 _statement = query("SELECT * FROM personas WHERE cydador_id = ?", chatId);
    return androidx.room.h_2.b(completePersonas(_statement));
  }

  @Override
  public cx.v_2<List<LocalCompletePersona>> getCompletePersonasFiltered(final String userId, final Set<String> tags) {
    // filteredQuery builds and binds the statement before the callable is created.
    return androidx.room.h_2.b(completePersonas(filteredQuery(userId, tags)));
  }

  @Override
  public cx.v_2<List<LocalCompletePersona>> observeCompletePersonasFiltered(final String userId,
      final Set<String> tags) {
    // Builds the same statement and the same callable wrapping as getCompletePersonasFiltered.
    return androidx.room.h_2.b(completePersonas(filteredQuery(userId, tags)));
  }

  /** The cydador id is the first argument, then one per persona id. */
  private k1.h_2 filteredQuery(final String userId, final Set<String> tags) {
    // For tags {"a", "b"}, the statement has three arguments: the cydador id at 1, "a" at 2 and
    // "b" at 3, in the set's iteration order.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM personas WHERE cydador_id = ? AND id IN (");
    m1.c_2.a(_stringBuilder, tags.size());
    _stringBuilder.append(")");
    final k1.h_2 _statement = k1.h_2.d(_stringBuilder.toString(), 1 + tags.size());
    bindText(_statement, 1, userId);
    int _argIndex = 2;
    for (String _item : tags) {
      bindText(_statement, _argIndex, _item);
      _argIndex++;
    }
    return _statement;
  }

  @Override
  public cx.k_2<LocalCompletePersona> getLatestCompletePersona(final String userId) {
    // CURRENT_PERSONA picks the row with is_current_user = 1. The callable gives null when the
    // cydador has no such row.
    return new px.i_2<>(firstCompletePersona(query(CURRENT_PERSONA, userId)));
  }

  @Override
  public cx.g_2<LocalCompletePersona> observeLatestCompletePersona(final String userId, final String myTag) {
    // Matches by name rather than by is_current_user, and LIMIT 1 keeps at most one row.
    final k1.h_2 _statement = query("SELECT * FROM personas WHERE cydador_id = ? AND name = ? LIMIT 1", userId, myTag);
    return androidx.room.h_2.a(__db, true, new String[]{"notification_prefs", "personas"},
        firstCompletePersona(_statement));
  }

  @Override
  public cx.k_2<LocalCompletePersona> findCompletePersona(final String userId) {
    // Same statement and callable as getLatestCompletePersona.
    return new px.i_2<>(firstCompletePersona(query(CURRENT_PERSONA, userId)));
  }

  @Override
  public cx.v_2<LocalCompletePersona> getCompletePersona(final String myTag) {
    // The statement is kept in a local variable so the error message below can include
    // _statement.i.
    final k1.h_2 _statement = query(CURRENT_PERSONA, myTag);
    final Callable<LocalCompletePersona> _first = firstCompletePersona(_statement);
    return androidx.room.h_2.b(new Callable<LocalCompletePersona>() {
      @Override
      public LocalCompletePersona call() throws Exception {
        final LocalCompletePersona _result = _first.call();
        // A missing current persona becomes EmptyResultSetException instead of a null result.
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.i);
        }
        return _result;
      }
    });
  }

  @Override
  public cx.k_2<LocalCompletePersona> observeCompletePersona(final String myTag) {
    // Same statement and callable as getLatestCompletePersona.
    return new px.i_2<>(firstCompletePersona(query(CURRENT_PERSONA, myTag)));
  }

  @Override
  public cx.k_2<LocalCompletePersona> getCompletePersonaOnce(final String myTag) {
    // Same statement and callable as getLatestCompletePersona.
    return new px.i_2<>(firstCompletePersona(query(CURRENT_PERSONA, myTag)));
  }

  @Override
  public cx.g_2<LocalCompletePersona> observeCompletePersonaForUser(final String personaId, final String userId) {
    // Argument order follows the SQL: personaId at 1 for id, userId at 2 for cydador_id.
    final k1.h_2 _statement = query("SELECT * FROM personas WHERE id = ? AND cydador_id = ? LIMIT 1", personaId, userId);
    return androidx.room.h_2.a(__db, true, new String[]{"notification_prefs", "personas"},
        firstCompletePersona(_statement));
  }

  @Override
  public cx.g_2<LocalCompletePersona> observeCompletePersonaForTag(final String roles) {
    // roles is bound as the cydador id of CURRENT_PERSONA.
    return androidx.room.h_2.a(__db, true, new String[]{"notification_prefs", "personas"},
        firstCompletePersona(query(CURRENT_PERSONA, roles)));
  }

  @Override
  public cx.k_2<LocalCompletePersona> findCompletePersonaByPair(final String personaId, final String myTag) {
    // myTag is bound twice, to id and to name, so one key matches a persona by either column
    // within the cydador personaId.
    return new px.i_2<>(firstCompletePersona(query(PERSONA_BY_NAME, personaId, myTag, myTag)));
  }

  @Override
  public cx.k_2<LocalCompletePersona> observeCompletePersonaByPair(final String personaId, final String myTag) {
    return new px.i_2<>(firstCompletePersona(query(PERSONA_BY_NAME, personaId, myTag, myTag)));
  }

  /** The modified time of the persona with this id; null when no persona has it. */
  @Override
  public Date getPersonaCreationDate(final String personaId) {
    // Runs the query inside this call rather than through a callable. A missing row and a NULL
    // modified value both give null.
    final k1.h_2 _statement = query("SELECT modified FROM personas WHERE id = ?", personaId);
    __db.c();
    final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return __dateConverter.fromEpochMillis(_cursor.getLong(0));
      }
      return null;
    } finally {
      // The cursor is closed and the statement released in finally, even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds args in order at 1 to n, with null bound as NULL, and sizes the statement to the
   * argument count. For example, PERSONA_BY_NAME with ("c", "t", "t") binds 1 = "c", 2 = "t", 3 =
   * "t".
   */
  private static k1.h_2 query(final String sql, final String... args) {
    final k1.h_2 _statement = k1.h_2.d(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      bindText(_statement, i + 1, args[i]);
    }
    return _statement;
  }

  /**
   * The placeholder count and the number of bound ids are both ids.size(), so head and tail must
   * not add parameters of their own.
   */
  private static k1.h_2 inQuery(final String head, final List<String> ids, final String tail) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(head);
    m1.c_2.a(_stringBuilder, ids.size());
    _stringBuilder.append(tail);
    final k1.h_2 _statement = k1.h_2.d(_stringBuilder.toString(), ids.size());
    int _argIndex = 1;
    for (String _item : ids) {
      bindText(_statement, _argIndex, _item);
      _argIndex++;
    }
    return _statement;
  }

  /**
   * Presizes the list to the cursor's row count. The statement is not released here; whichever
   * callable owns it releases it.
   */
  private List<LocalPersona> queryPersonas(final k1.h_2 _statement) {
    final Cursor _cursor = m1.b_2.b(__db, _statement, false, null);
    try {
      final List<LocalPersona> _result = new ArrayList<LocalPersona>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LocalPersona(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /** Reads the persona of the cursor's current row, finding its columns by name. */
  private LocalPersona __entityCursorConverter_LocalPersona(final Cursor _cursor) {
    // Column indices are looked up by name for each row, so the column order of SELECT * does not
    // matter.
    final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
    final int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
    final int _cursorIndexOfName = e.g_2.g(_cursor, "name");
    final int _cursorIndexOfDisplayName = e.g_2.g(_cursor, "display_name");
    final int _cursorIndexOfPhoto = e.g_2.g(_cursor, "photo");
    final int _cursorIndexOfHidden = e.g_2.g(_cursor, "hidden");
    final int _cursorIndexOfBlocked = e.g_2.g(_cursor, "blocked");
    final int _cursorIndexOfDetailsLastUpdated = e.g_2.g(_cursor, "details_last_updated");
    final int _cursorIndexOfRequiredInfo = e.g_2.g(_cursor, "required_info");
    final int _cursorIndexOfRoles = e.g_2.g(_cursor, "roles");
    final int _cursorIndexOfPermittedPostTypes = e.g_2.g(_cursor, "permitted_post_types");
    final int _cursorIndexOfIsCurrentUser = e.g_2.g(_cursor, "is_current_user");
    final int _cursorIndexOfModified = e.g_2.g(_cursor, "modified");
    final int _cursorIndexOfProfilePublic = e.g_2.g(_cursor, "profile_public");
    final int _cursorIndexOfBadgeUris = e.g_2.g(_cursor, "badge_uris");
    // A NULL date column stays null instead of being read as 0 milliseconds.
    final Date _tmpDetailsLastUpdated = _cursor.isNull(_cursorIndexOfDetailsLastUpdated) ? null
        : __dateConverter.fromEpochMillis(_cursor.getLong(_cursorIndexOfDetailsLastUpdated));
    final Date _tmpModified = _cursor.isNull(_cursorIndexOfModified) ? null
        : __dateConverter.fromEpochMillis(_cursor.getLong(_cursorIndexOfModified));
    // Integer flags become true for any nonzero value, and the text columns are parsed back by the
    // converters that bindPersona wrote them with.
    return new LocalPersona(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfCydadorId),
        _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfDisplayName),
        _cursor.getString(_cursorIndexOfPhoto), _cursor.getInt(_cursorIndexOfHidden) != 0,
        _cursor.getInt(_cursorIndexOfBlocked) != 0, _tmpDetailsLastUpdated,
        __questionListConverter.parseQuestions(_cursor.getString(_cursorIndexOfRequiredInfo)),
        __stringListConverter.toStringList(_cursor.getString(_cursorIndexOfRoles)),
        __stringListConverter.toStringList(_cursor.getString(_cursorIndexOfPermittedPostTypes)),
        _cursor.getInt(_cursorIndexOfIsCurrentUser) != 0, _tmpModified,
        _cursor.getInt(_cursorIndexOfProfilePublic) != 0,
        __stringSetConverter.toStringSet(_cursor.getString(_cursorIndexOfBadgeUris)));
  }

  /**
   * Reads every persona of the statement with its notification preferences, in one transaction
   * so that both reads see the same rows.
   */
  private Callable<List<LocalCompletePersona>> completePersonas(final k1.h_2 _statement) {
    return new Callable<List<LocalCompletePersona>>() {
      @Override
      public List<LocalCompletePersona> call() throws Exception {
        // All persona rows are read before any preferences are fetched, and o() is reached only
        // once the full result is built.
        __db.d();
        try {
          final Cursor _cursor = m1.b_2.b(__db, _statement, true, null);
          try {
            final List<LocalPersona> _personas = new ArrayList<LocalPersona>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _personas.add(__entityCursorConverter_LocalPersona(_cursor));
            }
            final r.a_2<String, ArrayList<LocalNotificationPreferences>> _collectionNotificationPrefs =
                new r.a_2<String, ArrayList<LocalNotificationPreferences>>();
            for (LocalPersona _persona : _personas) {
              // Only a missing id gets a new list, so personas sharing an id share one list and
              // each of them gets the same preferences.
              if (_collectionNotificationPrefs.get(_persona.getId()) == null) {
                _collectionNotificationPrefs.put(_persona.getId(), new ArrayList<LocalNotificationPreferences>());
              }
            }
            __fetchRelationshipnotificationPrefsAsLocalNotificationPreferences(_collectionNotificationPrefs);
            final List<LocalCompletePersona> _result = new ArrayList<LocalCompletePersona>(_personas.size());
            for (LocalPersona _persona : _personas) {
              final LocalCompletePersona _item = new LocalCompletePersona();
              _item.setPersona(_persona);
              // A persona with no notification_prefs row still gets an empty list, never null,
              // because every id was given one above.
              _item.setNotificationPrefs(_collectionNotificationPrefs.get(_persona.getId()));
              _result.add(_item);
            }
            __db.o();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // j() runs in the outer finally, after the cursor has been closed in the inner one.
          __db.j();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
  }

  /** The first complete persona of the statement, or null when it has no row. */
  private Callable<LocalCompletePersona> firstCompletePersona(final k1.h_2 _statement) {
    // Every statement passed here ends in LIMIT 1, so the list holds at most one persona.
    final Callable<List<LocalCompletePersona>> _all = completePersonas(_statement);
    return new Callable<LocalCompletePersona>() {
      @Override
      public LocalCompletePersona call() throws Exception {
        final List<LocalCompletePersona> _result = _all.call();
        return _result.isEmpty() ? null : _result.get(0);
      }
    };
  }

  /** Fills each persona id's list with its notification_prefs rows, 999 ids per query at most. */
  private void __fetchRelationshipnotificationPrefsAsLocalNotificationPreferences(
      final r.a_2<String, ArrayList<LocalNotificationPreferences>> _map) {
    // An empty map returns early without building a query.
    if (_map.isEmpty()) {
      return;
    }
    // Above 999 ids, the method fills an inner map one position at a time and recurses on it each
    // time it reaches 999 entries; the remainder gets one last call. For example, 2500 ids give
    // lookups of 999, 999 and 502.
    if (_map.size() > 999) {
      r.a_2<String, ArrayList<LocalNotificationPreferences>> _tmpInnerMap = new r.a_2<>(999);
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        _tmpInnerMap.put(_map.h(_mapIndex), _map.l(_mapIndex));
        if (_tmpInnerMap.size() == 999) {
          __fetchRelationshipnotificationPrefsAsLocalNotificationPreferences(_tmpInnerMap);
          _tmpInnerMap = new r.a_2<>(999);
        }
      }
      if (_tmpInnerMap.size() > 0) {
        __fetchRelationshipnotificationPrefsAsLocalNotificationPreferences(_tmpInnerMap);
      }
      return;
    }
    // The keys are bound in the map's key order, one placeholder each.
    final List<String> _keys = new ArrayList<String>(_map.keySet());
    final k1.h_2 _stmt = inQuery("SELECT `persona_id`,`enable_push`,`enable_posts_from_admin`,`enable_payment_request`,`enable_messages`,`enable_post`,`enable_event_invite`,`enable_received_payment`,`enable_join_request`,`enable_advert_request` FROM `notification_prefs` WHERE `persona_id` IN (",
        _keys, ")");
    final Cursor _cursor = m1.b_2.b(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // A row whose persona_id has no list in the map is skipped.
        final ArrayList<LocalNotificationPreferences> _tmpRelation = _map.get(_cursor.getString(0));
        if (_tmpRelation != null) {
          // Columns are read by position 0 to 9, in the order of the SELECT list above, with any
          // nonzero flag read as true.
          _tmpRelation.add(new LocalNotificationPreferences(_cursor.getString(0), _cursor.getInt(1) != 0,
              _cursor.getInt(2) != 0, _cursor.getInt(3) != 0, _cursor.getInt(4) != 0, _cursor.getInt(5) != 0,
              _cursor.getInt(6) != 0, _cursor.getInt(7) != 0, _cursor.getInt(8) != 0, _cursor.getInt(9) != 0));
        }
      }
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _stmt.release();
    }
  }
}
