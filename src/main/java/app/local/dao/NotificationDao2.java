/*
 * Reads and writes app notifications in a SQLite database through Room-style helpers: the
 * `notifications` table, its `message_parameters` rows keyed by `notification_id`, and its
 * `notification_personas` rows, with `padoqs` and `personas` joined in for display data. The
 * constructor builds one insertion adapter per table, update adapters for notifications and
 * message parameters, and three shared statements; the public methods then run them against the
 * single `database` field. Read methods bind a `RoomSQLiteQuery`, walk a cursor and turn each row
 * into a model object, converting dates through `dateConverter` and palettes through
 * `paletteConverter`. Two methods hand a `Callable` and the names of the tables it reads to
 * `androidx.room.h_2.a`. Every write follows the same order of calls: `database.c()`, then
 * `database.d()`, the work, `database.o()` only if the work did not throw, and `database.j()` in a
 * finally block.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec.PayloadCodec;
import display.DisplayOptionsConverter;
import dbutil.DBUtil;
import dbutil.StringUtil;
import app.ui3.Swatch;
import room.EntityDeletionOrUpdateAdapter;
import room.EntityInsertionAdapter;
import room.RoomDatabase;
import room.RoomSQLiteQuery;
import room.SharedSQLiteStatement;
import util.CursorUtil;

import com.cydador.android.data.local.data.model.notification.ComplexNotificationFromDatabase;
import com.cydador.android.data.local.data.model.notification.LocalMessageParameters;
import com.cydador.android.data.local.data.model.notification.LocalNotification;
import com.cydador.android.data.local.data.model.notification.LocalNotificationPersonas;
import com.cydador.android.data.local.data.model.notification.LocalNotificationToDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDao2 extends NotificationDao {

    /**
     * Every method in the class sends its SQL through this one instance, and every adapter and
     * shared statement is built over the same instance in the constructor.
     */
    public final RoomDatabase database;

    /**
     * Turns a `Date` into epoch milliseconds on write and back on read. Both notification adapters
     * and both notification readers use it, so `at` and `modified` always pass through the same
     * conversion in each direction.
     */
    public final PayloadCodec dateConverter = new PayloadCodec(9);

    /**
     * Used only when reading complex notifications, to turn the `cydador_palette` text into a
     * `Swatch`.
     */
    public final DisplayOptionsConverter paletteConverter = new DisplayOptionsConverter(4);

    /**
     * Used by `insertNotifications`. Its `d()` supplies the INSERT text and its `j()` binds one
     * `LocalNotification` to that text.
     */
    public final EntityInsertionAdapter<LocalNotification> notificationInsertionAdapter;

    /**
     * Used by `insertMessageParameters`. It binds all 19 columns of a `LocalMessageParameters`.
     */
    public final EntityInsertionAdapter<LocalMessageParameters> messageParametersInsertionAdapter;

    /**
     * Used by `insertNotificationPersonas`. It binds the notification id, the persona name and the
     * row id.
     */
    public final EntityInsertionAdapter<LocalNotificationPersonas> personasInsertionAdapter;

    /**
     * Used by `updateNotifications`. It binds the entity's id twice, once for SET and once for
     * WHERE.
     */
    public final EntityDeletionOrUpdateAdapter<LocalNotification> notificationUpdateAdapter;

    /**
     * Used by `updateMessageParameters`. It binds `notification_id` twice, once for SET and once
     * for WHERE.
     */
    public final EntityDeletionOrUpdateAdapter<LocalMessageParameters> messageParametersUpdateAdapter;

    /**
     * Used by `clearNotifications`. Its SQL has no WHERE clause, so each call sets `new` to 0 on
     * every notification row.
     */
    public final SharedSQLiteStatement markAllReadStatement;

    /**
     * Used by `deleteAllNotifications`. Rows whose `new` flag is still 1 survive the delete.
     */
    public final SharedSQLiteStatement deleteReadStatement;

    /**
     * Used by `deleteNotification`. Its single placeholder is bound again on each call before it
     * runs.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Each anonymous adapter supplies its SQL text from `d()` and its parameter binding from
     * `j()`. The placeholder order in `d()` and the bind indices in `j()` must be changed
     * together.
     */
    public NotificationDao2(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.notificationInsertionAdapter = new EntityInsertionAdapter<LocalNotification>(roomDatabase) {
            @Override
            public String d() {
                // With OR REPLACE, SQLite deletes any row that conflicts on a uniqueness
                // constraint and then inserts the new one. Inserting a notification that already
                // exists therefore overwrites all five columns, including resetting `new` to
                // whatever the entity carries.
                return "INSERT OR REPLACE INTO `notifications` (`id`,`type`,`at`,`new`,`modified`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void j(final SupportSQLiteStatement statement,
                    final LocalNotification entity) {

                // The bind indices follow the column list: 1 id, 2 type, 3 at, 4 new, 5 modified.
                // The two text columns get NULL when absent, so all five placeholders are always
                // filled.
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
                // `at` and `modified` have no null branch, unlike `id` and `type`. Whatever
                // `getAt()` returns goes straight into `toEpochMillis`.
                statement.bindLong(3, dateConverter.toEpochMillis(entity.getAt()));
                // The flag is stored as an integer: true becomes 1 and false becomes 0. Readers
                // treat any nonzero value as true, and the unread count matches `new = 1`, so
                // writing only 0 or 1 keeps the two in agreement.
                final int _tmp = entity.isNew() ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, dateConverter.toEpochMillis(entity.getModified()));
            }
        };

        this.messageParametersInsertionAdapter = new EntityInsertionAdapter<LocalMessageParameters>(roomDatabase) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `message_parameters` (`notification_id`,`cydador_id`,`cydador_name`,`post_id`,`post_uri`,`parent_post_id`,`parent_post_uri`,`actor_Id`,`post_type`,`amount`,`currency`,`title`,`event_name`,`poll_name`,`award_name`,`description`,`text`,`uri`,`xid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void j(final SupportSQLiteStatement statement,
                    final LocalMessageParameters entity) {

                // Each nullable field binds NULL when absent, so indices 1 to 19 stay tied to
                // their columns whichever fields are set. For example, a post notification with no
                // `parentPostId` still binds `parent_post_uri` at 7.
                if (entity.getNotificationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNotificationId());
                }
                if (entity.getCydadorId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCydadorId());
                }
                if (entity.getCydadorName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCydadorName());
                }
                if (entity.getPostId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPostId());
                }
                if (entity.getPostUri() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPostUri());
                }
                if (entity.getParentPostId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getParentPostId());
                }
                if (entity.getParentPostUri() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getParentPostUri());
                }
                if (entity.getActorId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getActorId());
                }
                if (entity.getPostType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPostType());
                }
                // The amount is unboxed and bound as a long. `getMessageParameters` and the
                // complex query read it back with `getInt` into an `Integer`.
                if (entity.getAmount() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getAmount());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCurrency());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitle());
                }
                if (entity.getEventName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getEventName());
                }
                if (entity.getPollName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPollName());
                }
                if (entity.getAwardName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getAwardName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getDescription());
                }
                if (entity.getText() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getText());
                }
                if (entity.getUri() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getUri());
                }
                // `xid` is the last of the 19 placeholders. A column added to the list above needs
                // a new bind index after it.
                if (entity.getXid() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getXid());
                }
            }
        };

        this.personasInsertionAdapter = new EntityInsertionAdapter<LocalNotificationPersonas>(roomDatabase) {
            @Override
            public String d() {
                // There are three columns in this order: `notification_id`, `persona_name`, `id`.
                // The row id is last, not first.
                return "INSERT OR REPLACE INTO `notification_personas` (`notification_id`,`persona_name`,`id`) VALUES (?,?,?)";
            }

            @Override
            public void j(final SupportSQLiteStatement statement,
                    final LocalNotificationPersonas entity) {

                if (entity.getNotificationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNotificationId());
                }
                if (entity.getCydadorPersonaName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCydadorPersonaName());
                }
                // The row id is a nullable `Long`, and a null one is bound as SQL NULL rather than
                // skipped.
                if (entity.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getId());
                }
            }
        };

        this.notificationUpdateAdapter = new EntityDeletionOrUpdateAdapter<LocalNotification>(roomDatabase) {
            @Override
            public String d() {
                // With OR ABORT, a constraint conflict stops this statement with an error instead
                // of replacing rows. The sixth placeholder selects the row to change.
                return "UPDATE OR ABORT `notifications` SET `id` = ?,`type` = ?,`at` = ?,`new` = ?,`modified` = ? WHERE `id` = ?";
            }

            @Override
            public void j(final SupportSQLiteStatement statement,
                    final LocalNotification entity) {

                // Indices 1 to 5 fill the SET list in column order, and index 6 fills the WHERE
                // clause.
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
                final int _tmp = entity.isNew() ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, dateConverter.toEpochMillis(entity.getModified()));
                // Index 6 comes from the same `getId()` as index 1, so a row is found by the
                // entity's own id and its id never changes. A null id binds NULL, and `id = NULL`
                // is never true in SQL, so such an entity updates nothing.
                if (entity.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getId());
                }
            }
        };

        this.messageParametersUpdateAdapter = new EntityDeletionOrUpdateAdapter<LocalMessageParameters>(roomDatabase) {
            @Override
            public String d() {
                // The WHERE clause is on `notification_id`. If several rows share that id, every
                // one of them receives the same 19 values.
                return "UPDATE OR ABORT `message_parameters` SET `notification_id` = ?,`cydador_id` = ?,`cydador_name` = ?,`post_id` = ?,`post_uri` = ?,`parent_post_id` = ?,`parent_post_uri` = ?,`actor_Id` = ?,`post_type` = ?,`amount` = ?,`currency` = ?,`title` = ?,`event_name` = ?,`poll_name` = ?,`award_name` = ?,`description` = ?,`text` = ?,`uri` = ?,`xid` = ? WHERE `notification_id` = ?";
            }

            @Override
            public void j(final SupportSQLiteStatement statement,
                    final LocalMessageParameters entity) {

                // Indices 1 to 19 mirror the insertion adapter's order, and index 20 is the WHERE
                // value.
                if (entity.getNotificationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNotificationId());
                }
                if (entity.getCydadorId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCydadorId());
                }
                if (entity.getCydadorName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCydadorName());
                }
                if (entity.getPostId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPostId());
                }
                if (entity.getPostUri() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPostUri());
                }
                if (entity.getParentPostId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getParentPostId());
                }
                if (entity.getParentPostUri() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getParentPostUri());
                }
                if (entity.getActorId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getActorId());
                }
                if (entity.getPostType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPostType());
                }
                if (entity.getAmount() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getAmount());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCurrency());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitle());
                }
                if (entity.getEventName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getEventName());
                }
                if (entity.getPollName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPollName());
                }
                if (entity.getAwardName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getAwardName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getDescription());
                }
                if (entity.getText() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getText());
                }
                if (entity.getUri() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getUri());
                }
                if (entity.getXid() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getXid());
                }
                // The WHERE value comes from the same getter as index 1. An entity with a null
                // notification id matches no row.
                if (entity.getNotificationId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getNotificationId());
                }
            }
        };

        this.markAllReadStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String d() {
                // There is no WHERE clause: every notification, read or unread, ends with `new =
                // 0`.
                return "UPDATE notifications SET new = 0";
            }
        };

        this.deleteReadStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String d() {
                // Only rows already marked read go. Unread notifications and all
                // `message_parameters` and `notification_personas` rows are left as they are.
                return "DELETE FROM notifications WHERE new = 0";
            }
        };

        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String d() {
                // This statement removes only the `notifications` row. Rows in the other two
                // tables with the same notification id stay.
                return "DELETE FROM notifications WHERE id = ?";
            }
        };
    }

    /**
     * Marks every notification as read and deletes nothing. The shared statement is taken before
     * `database.d()`, and it is handed back in the finally block after `database.j()`.
     */
    @Override
    public void clearNotifications() {
        database.c();
        // The statement obtained with `a()` is returned with `i()` in the finally block, so it
        // goes back even when the update throws.
        final SupportSQLiteStatement stmt = markAllReadStatement.a();
        database.d();
        try {
            // `executeUpdateDelete` returns the number of rows changed, and this method discards
            // it.
            stmt.executeUpdateDelete();
            // This line is reached only if the update returned normally. When the update throws,
            // control skips it and goes straight to the finally block.
            database.o();
        } finally {
            database.j();
            markAllReadStatement.i(stmt);
        }
    }

    /* Deletes only notifications that are already read */
    @Override
    public void deleteAllNotifications() {
        // This follows the same order as `clearNotifications`: `c()`, acquire the shared
        // statement, `d()`, run, `o()` on success, then `j()` and `i()` in finally.
        database.c();
        final SupportSQLiteStatement stmt = deleteReadStatement.a();
        database.d();
        try {
            stmt.executeUpdateDelete();
            database.o();
        } finally {
            database.j();
            deleteReadStatement.i(stmt);
        }
    }

    @Override
    public void deleteNotification(String notificationId) {
        // The id is bound after the statement is acquired and before `database.d()`. A later call
        // rebinds index 1, so no value carries over.
        database.c();
        final SupportSQLiteStatement stmt = deleteByIdStatement.a();
        // A null id binds NULL, and `id = NULL` matches no row, so the call deletes nothing.
        if (notificationId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, notificationId);
        }
        database.d();
        try {
            stmt.executeUpdateDelete();
            database.o();
        } finally {
            database.j();
            deleteByIdStatement.i(stmt);
        }
    }

    @Override
    public void deleteNotificationPersonas(List<Long> notificationPersonas) {
        // The SQL is rebuilt on each call because the number of placeholders depends on the list
        // size. A null list throws a `NullPointerException` at `size()` before anything runs.
        database.c();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM notification_personas WHERE id IN(");
        final int _inputSize = notificationPersonas.size();
        // The list size is passed for the text between the parentheses. The loop below binds one
        // value per element at indices 1 to size, so for `[4, 7]`, 4 goes to index 1 and 7 to
        // index 2.
        StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement comes from `database.g` with the finished SQL rather than from a shared
        // statement, so there is no `a()`/`i()` pairing here.
        final SupportSQLiteStatement _stmt = database.g(_sql);
        int _argIndex = 1;
        for (Long _item : notificationPersonas) {
            // A null element binds NULL, and `IN` never matches NULL, so null entries remove
            // nothing while the other elements still apply.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is built and bound before `database.d()`. Only the execution sits inside
        // the try block.
        database.d();
        try {
            _stmt.executeUpdateDelete();
            database.o();
        } finally {
            database.j();
        }
    }

    /* Marks the given notifications as read; nothing is deleted */
    @Override
    public void deleteNotificationsByIds(List<String> notificationIds) {
        // Ids that match no row are ignored, and duplicate ids in the list change the same row
        // once.
        database.c();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE notifications SET new = 0 WHERE id IN (");
        final int _inputSize = notificationIds.size();
        // The placeholder count comes from the list size, as in `deleteNotificationPersonas`. For
        // `["a", "b", "c"]`, the ids bind at indices 1, 2 and 3.
        StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.g(_sql);
        int _argIndex = 1;
        for (String _item : notificationIds) {
            // A null id binds NULL and marks nothing as read.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.d();
        try {
            _stmt.executeUpdateDelete();
            database.o();
        } finally {
            database.j();
        }
    }

    /**
     * Returns persona rows for the given notification ids in whatever order SQLite yields, since
     * the query has no ORDER BY. An id listed twice still returns each matching row once, because
     * `IN` tests membership.
     */
    @Override
    public List<LocalNotificationPersonas> getNotificationPersonas(List<String> notificationIds) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("*");
        stringBuilder.append(" FROM notification_personas WHERE notification_id IN (");
        final int size = notificationIds.size();
        StringUtil.a(stringBuilder, size);
        stringBuilder.append(")");
        final String sql = stringBuilder.toString();
        // The query is created for exactly as many arguments as the list has elements. The loop
        // must bind every one of them, starting at 1.
        final int argCount = 0 + size;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.d(sql, argCount);
        int argIndex = 1;
        for (String notificationId : notificationIds) {
            // A null id binds NULL, which `IN` never matches, so it adds no rows to the result.
            if (notificationId == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, notificationId);
            }
            argIndex++;
        }
        // `database.c()` is called only after all the arguments are bound. This read has no
        // `d()`/`o()`/`j()` calls around it.
        database.c();
        final Cursor cursor = DBUtil.b(database, statement, false, null);
        try {
            // The column positions are resolved once by name before the loop, so each row is read
            // by position. The names must match the table's column names.
            final int notificationIdIndex = CursorUtil.g(cursor, "notification_id");
            final int cydadorPersonaNameIndex = CursorUtil.g(cursor, "persona_name");
            final int idIndex = CursorUtil.g(cursor, "id");
            // The list is presized to the row count. No matching rows give an empty list, never
            // null.
            final List<LocalNotificationPersonas> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LocalNotificationPersonas item_1;
                final String notificationId_1;

                if (cursor.isNull(notificationIdIndex)) {
                    notificationId_1 = null;
                } else {
                    notificationId_1 = cursor.getString(notificationIdIndex);
                }
                final String cydadorPersonaName;
                if (cursor.isNull(cydadorPersonaNameIndex)) {
                    cydadorPersonaName = null;
                } else {
                    cydadorPersonaName = cursor.getString(cydadorPersonaNameIndex);
                }
                final Long id;
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getLong(idIndex);
                }
                // The constructor order is notification id, persona name, row id, which matches
                // the insert column order.
                item_1 = new LocalNotificationPersonas(notificationId_1, cydadorPersonaName, id);
                result.add(item_1);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns one `LocalMessageParameters` per stored row whose `notification_id` is in the list,
     * with no defined order. The query building and binding follow the same rules as
     * `getNotificationPersonas`.
     */
    @Override
    public List<LocalMessageParameters> getMessageParameters(List<String> notificationIds) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("*");
        stringBuilder.append(" FROM message_parameters WHERE notification_id IN (");
        final int size = notificationIds.size();
        StringUtil.a(stringBuilder, size);
        stringBuilder.append(")");
        final String sql = stringBuilder.toString();
        final int argCount = 0 + size;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.d(sql, argCount);
        int argIndex = 1;
        for (String notificationId : notificationIds) {
            if (notificationId == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, notificationId);
            }
            argIndex++;
        }
        database.c();
        final Cursor cursor = DBUtil.b(database, statement, false, null);
        try {
            // All 19 column positions are resolved by name before the loop. `actor_Id` must keep
            // the spelling used in the insert SQL.
            final int notificationIdIndex = CursorUtil.g(cursor, "notification_id");
            final int cydadorIdIndex = CursorUtil.g(cursor, "cydador_id");
            final int cydadorNameIndex = CursorUtil.g(cursor, "cydador_name");
            final int postIdIndex = CursorUtil.g(cursor, "post_id");
            final int postUriIndex = CursorUtil.g(cursor, "post_uri");
            final int parentPostIdIndex = CursorUtil.g(cursor, "parent_post_id");
            final int parentPostUriIndex = CursorUtil.g(cursor, "parent_post_uri");
            final int actorIdIndex = CursorUtil.g(cursor, "actor_Id");
            final int postTypeIndex = CursorUtil.g(cursor, "post_type");
            final int amountIndex = CursorUtil.g(cursor, "amount");
            final int currencyIndex = CursorUtil.g(cursor, "currency");
            final int titleIndex = CursorUtil.g(cursor, "title");
            final int eventNameIndex = CursorUtil.g(cursor, "event_name");
            final int pollNameIndex = CursorUtil.g(cursor, "poll_name");
            final int awardNameIndex = CursorUtil.g(cursor, "award_name");
            final int descriptionIndex = CursorUtil.g(cursor, "description");
            final int textIndex = CursorUtil.g(cursor, "text");
            final int uriIndex = CursorUtil.g(cursor, "uri");
            final int xidIndex = CursorUtil.g(cursor, "xid");
            final List<LocalMessageParameters> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LocalMessageParameters item_1;
                final String notificationId_1;

                if (cursor.isNull(notificationIdIndex)) {
                    notificationId_1 = null;
                } else {
                    notificationId_1 = cursor.getString(notificationIdIndex);
                }
                final String cydadorId;
                if (cursor.isNull(cydadorIdIndex)) {
                    cydadorId = null;
                } else {
                    cydadorId = cursor.getString(cydadorIdIndex);
                }
                final String cydadorName;
                if (cursor.isNull(cydadorNameIndex)) {
                    cydadorName = null;
                } else {
                    cydadorName = cursor.getString(cydadorNameIndex);
                }
                final String postId;
                if (cursor.isNull(postIdIndex)) {
                    postId = null;
                } else {
                    postId = cursor.getString(postIdIndex);
                }
                final String postUri;
                if (cursor.isNull(postUriIndex)) {
                    postUri = null;
                } else {
                    postUri = cursor.getString(postUriIndex);
                }
                final String parentPostId;
                if (cursor.isNull(parentPostIdIndex)) {
                    parentPostId = null;
                } else {
                    parentPostId = cursor.getString(parentPostIdIndex);
                }
                final String parentPostUri;
                if (cursor.isNull(parentPostUriIndex)) {
                    parentPostUri = null;
                } else {
                    parentPostUri = cursor.getString(parentPostUriIndex);
                }
                final String actorId;
                if (cursor.isNull(actorIdIndex)) {
                    actorId = null;
                } else {
                    actorId = cursor.getString(actorIdIndex);
                }
                final String postType;
                if (cursor.isNull(postTypeIndex)) {
                    postType = null;
                } else {
                    postType = cursor.getString(postTypeIndex);
                }
                // `amount` is the only numeric column here. A SQL NULL stays a null `Integer`
                // rather than becoming 0.
                final Integer amount;
                if (cursor.isNull(amountIndex)) {
                    amount = null;
                } else {
                    amount = cursor.getInt(amountIndex);
                }
                final String currency;
                if (cursor.isNull(currencyIndex)) {
                    currency = null;
                } else {
                    currency = cursor.getString(currencyIndex);
                }
                final String title;
                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }
                final String eventName;
                if (cursor.isNull(eventNameIndex)) {
                    eventName = null;
                } else {
                    eventName = cursor.getString(eventNameIndex);
                }
                final String pollName;
                if (cursor.isNull(pollNameIndex)) {
                    pollName = null;
                } else {
                    pollName = cursor.getString(pollNameIndex);
                }
                final String awardName;
                if (cursor.isNull(awardNameIndex)) {
                    awardName = null;
                } else {
                    awardName = cursor.getString(awardNameIndex);
                }
                final String description;
                if (cursor.isNull(descriptionIndex)) {
                    description = null;
                } else {
                    description = cursor.getString(descriptionIndex);
                }
                final String text;
                if (cursor.isNull(textIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(textIndex);
                }
                final String uri;
                if (cursor.isNull(uriIndex)) {
                    uri = null;
                } else {
                    uri = cursor.getString(uriIndex);
                }
                final String xid;
                if (cursor.isNull(xidIndex)) {
                    xid = null;
                } else {
                    xid = cursor.getString(xidIndex);
                }
                // The constructor takes the 19 values in the same order as the insert column list.
                // A reordering on either side shifts every later field.
                item_1 = new LocalMessageParameters(notificationId_1, cydadorId, cydadorName
                        , postId, postUri, parentPostId, parentPostUri, actorId, postType
                        , amount, currency, title, eventName, pollName, awardName, description
                        , text, uri, xid);
                result.add(item_1);
            }
            return result;
        } finally {
            // The cursor closes and the query is released even if the loop throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Reads every notification row with no filter and no ORDER BY, so read and unread rows both
     * appear and the order is not defined.
     */
    @Override
    public List<LocalNotification> getNotifications() {
        final String sql = "SELECT * FROM notifications";
        final int argCount = 0;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.d(sql, argCount);
        database.c();
        final Cursor cursor = DBUtil.b(database, statement, false, null);
        try {
            final int idIndex = CursorUtil.g(cursor, "id");
            final int typeIndex = CursorUtil.g(cursor, "type");
            final int atIndex = CursorUtil.g(cursor, "at");
            final int newIndex = CursorUtil.g(cursor, "new");
            final int modifiedIndex = CursorUtil.g(cursor, "modified");
            final List<LocalNotification> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LocalNotification item_1;
                final String id;

                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getString(idIndex);
                }
                final String type;
                if (cursor.isNull(typeIndex)) {
                    type = null;
                } else {
                    type = cursor.getString(typeIndex);
                }
                final long _tmp;
                // `at` is read with `getLong` without a null check, unlike `id` and `type`, and is
                // then turned back into a `Date`.
                _tmp = cursor.getLong(atIndex);
                final Date at = dateConverter.fromEpochMillis(_tmp);
                final boolean isNew;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(newIndex);
                // Any nonzero value reads as true. For example, a stored 1 becomes `isNew = true`
                // and a stored 0 becomes false.
                isNew = _tmp_1 != 0;
                final long _tmp_2;
                _tmp_2 = cursor.getLong(modifiedIndex);
                // `modified` is read like `at`: as a long with no null branch, then passed to
                // `fromEpochMillis`.
                final Date modified = dateConverter.fromEpochMillis(_tmp_2);
                item_1 = new LocalNotification(id, type, at, isNew, modified);
                result.add(item_1);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * The whole list goes through the adapter's `k()` inside one `d()`/`o()`/`j()` bracket. If the
     * adapter throws partway through, `o()` is skipped and `j()` still runs.
     */
    @Override
    public void insertMessageParameters(List<LocalMessageParameters> entries) {
        database.c();
        database.d();
        try {
            messageParametersInsertionAdapter.k(entries);
            database.o();
        } finally {
            database.j();
        }
    }

    /**
     * This uses the same bracket as `insertMessageParameters`, with the personas adapter, whose OR
     * REPLACE lets a persona row with an existing id overwrite the stored one.
     */
    @Override
    public void insertNotificationPersonas(List<LocalNotificationPersonas> entries) {
        database.c();
        database.d();
        try {
            personasInsertionAdapter.k(entries);
            database.o();
        } finally {
            database.j();
        }
    }

    /**
     * Each notification passes through the insertion adapter's OR REPLACE, so an existing id has
     * all five columns overwritten.
     */
    @Override
    public void insertNotifications(List<LocalNotification> notifications) {
        database.c();
        database.d();
        try {
            notificationInsertionAdapter.k(notifications);
            database.o();
        } finally {
            database.j();
        }
    }

    /**
     * Counts rows whose `new` flag equals exactly 1. `clearNotifications`,
     * `deleteAllNotifications` and `deleteNotificationsByIds` all lower this number.
     */
    @Override
    public cx.g_2<Integer> getUnreadNotificationCount() {
        final String sql = "SELECT count(*) FROM notifications WHERE new = 1";
        final int argCount = 0;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.d(sql, argCount);
        // The array names `notifications`, the only table this query reads. It must list any table
        // the query is later changed to read.
        return androidx.room.h_2.a(database, false, new String[]{"notifications"
        }, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {

                // The query object is created once per call of this method and is shared by every
                // run of `call()`, so `call()` closes only its cursor.
                final Cursor cursor = DBUtil.b(database, statement, false, null);
                try {
                    final Integer result;
                    // `count(*)` without GROUP BY always yields exactly one row, so for this SQL
                    // the null branches are reached only if the cursor comes back empty or the
                    // value is NULL.
                    if (cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getInt(0);
                        }
                        result = _tmp;
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // The query is released here rather than in `call()`, because `call()` may run more
            // than once on the same query object.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Builds one row per combination of a notification, its `message_parameters` row and each
     * matching persona row, newest `at` first. The inner JOIN leaves out any notification without
     * a `message_parameters` row. A notification with two `notification_personas` rows appears
     * twice.
     */
    @Override
    public cx.g_2<List<ComplexNotificationFromDatabase>> observeComplexNotifications() {
        // `cydador_name` takes the `padoqs` name when a `padoqs` row has `id` equal to the stored
        // `cydador_name`. Otherwise it falls back to the stored text. For example, a stored
        // `cydador_name` of x with no `padoqs` row x yields x, with NULL avatar and palette.
        final String sql = "SELECT n.id, n.type, n.at, n.new,"
                + "pq.avatar AS cydador_avatar, pq.palette as cydador_palette,"
                + "COALESCE(pq.name,mp.cydador_name) as cydador_name,"
                + "COALESCE(pq.id,mp.cydador_name) AS cydador_id,"
                /* Persona name stored with the notification, else the actor's persona name */
                + "COALESCE(np.persona_name, ps1.name) AS member_name, "
                /* Photo: persona matched by name first, else the actor's persona */
                + "COALESCE(ps.photo, ps1.photo) AS member_photo, "
                /* Display name: same order */
                + "COALESCE(ps.display_name, ps1.display_name) AS member_display_name, "
                + "mp.post_id, mp.post_uri, mp.post_type, mp.actor_Id, mp.amount, mp.currency, "
                + "mp.title, mp.award_name, mp.event_name,mp.poll_name,mp.description, "
                + "mp.parent_post_id, mp.parent_post_uri, mp.text, mp.uri, mp.xid FROM "
                + "notifications" + " n\n"
                + "JOIN " + "message_parameters"
                + " mp ON mp.notification_id = n.id\n"
                + "LEFT JOIN " + "padoqs" + " pq ON pq.id = mp.cydador_name\n"
                + "LEFT JOIN " + "notification_personas"
                + " np ON np.notification_id = n.id\n"
                /* Persona matched by cydador and persona name */
                + "LEFT JOIN " + "personas"
                + " ps ON ps.cydador_id = pq.id AND ps.name = np.persona_name\n"
                /* Persona matched by actor id */
                + "LEFT JOIN " + "personas"
                + " ps1 ON mp.actor_Id = ps1.id ORDER BY n.at DESC";
        // The SQL has no placeholders, so the query carries zero arguments and returns the same
        // rows for every caller.
        final int argCount = 0;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.d(sql, argCount);
        // The array names exactly the five tables the SQL reads from. A new join must add its
        // table here too.
        return androidx.room.h_2.a(database, false, new String[]{"notifications",
                "message_parameters",
                "padoqs",
                "notification_personas",
                "personas"
        }, new Callable<List<ComplexNotificationFromDatabase>>() {
            @Override
            public List<ComplexNotificationFromDatabase> call() throws Exception {
                // Only the cursor is closed at the end of each run. The query stays alive for
                // later runs until `finalize()` releases it.
                final Cursor cursor = DBUtil.b(database, statement, false, null);
                try {
                    // Columns are looked up by their result names, so every name in the SELECT
                    // list must stay unique. "id" means n.id only because pq.id is aliased to
                    // cydador_id. n.modified is not selected, so nothing built here carries it.
                    final int id = CursorUtil.g(cursor, "id");
                    final int type = CursorUtil.g(cursor, "type");
                    final int at = CursorUtil.g(cursor, "at");
                    final int isNew = CursorUtil.g(cursor, "new");
                    final int cydadorAvatar = CursorUtil.g(cursor, "cydador_avatar");
                    final int cydadorPalette = CursorUtil.g(cursor, "cydador_palette");
                    final int cydadorName = CursorUtil.g(cursor, "cydador_name");
                    final int cydadorId = CursorUtil.g(cursor, "cydador_id");
                    final int personaName = CursorUtil.g(cursor, "member_name");
                    final int personaPhoto = CursorUtil.g(cursor, "member_photo");
                    final int displayName = CursorUtil.g(cursor, "member_display_name");
                    final int postId = CursorUtil.g(cursor, "post_id");
                    final int postUri = CursorUtil.g(cursor, "post_uri");
                    final int postType = CursorUtil.g(cursor, "post_type");
                    final int actorId = CursorUtil.g(cursor, "actor_Id");
                    final int amount = CursorUtil.g(cursor, "amount");
                    final int currency = CursorUtil.g(cursor, "currency");
                    final int title = CursorUtil.g(cursor, "title");
                    final int awardName = CursorUtil.g(cursor, "award_name");
                    final int eventName = CursorUtil.g(cursor, "event_name");
                    final int pollName = CursorUtil.g(cursor, "poll_name");
                    final int description = CursorUtil.g(cursor, "description");
                    final int parentPostId = CursorUtil.g(cursor, "parent_post_id");
                    final int parentPostUri = CursorUtil.g(cursor, "parent_post_uri");
                    final int text = CursorUtil.g(cursor, "text");
                    final int uri = CursorUtil.g(cursor, "uri");
                    final int xid = CursorUtil.g(cursor, "xid");
                    final List<ComplexNotificationFromDatabase> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ComplexNotificationFromDatabase item_1;
                        final String id_item;

                        // Every text column here follows the same pattern: SQL NULL becomes a Java
                        // null, and anything else is read with `getString`.
                        if (cursor.isNull(id)) {
                            id_item = null;
                        } else {
                            id_item = cursor.getString(id);
                        }
                        final String type_item;
                        if (cursor.isNull(type)) {
                            type_item = null;
                        } else {
                            type_item = cursor.getString(type);
                        }
                        final long _tmp;
                        // `at` has no null branch. It is read as a long and converted back through
                        // `fromEpochMillis`, and the ORDER BY on `n.at DESC` puts the largest
                        // millisecond value first.
                        _tmp = cursor.getLong(at);
                        final Date at_item = dateConverter.fromEpochMillis(_tmp);
                        final boolean isNew_item;
                        final int _tmp_1;
                        _tmp_1 = cursor.getInt(isNew);
                        // Any nonzero `new` value reads as true, the same rule as in
                        // `getNotifications`.
                        isNew_item = _tmp_1 != 0;
                        final String cydadorAvatar_item;
                        if (cursor.isNull(cydadorAvatar)) {
                            cydadorAvatar_item = null;
                        } else {
                            cydadorAvatar_item = cursor.getString(cydadorAvatar);
                        }
                        final String _tmpString;
                        if (cursor.isNull(cydadorPalette)) {
                            _tmpString = null;
                        } else {
                            _tmpString = cursor.getString(cydadorPalette);
                        }
                        // cydador_palette is NULL whenever the padoqs join misses, and that null
                        // goes to toSwatch as is.
                        final Swatch cydadorPalette_item = paletteConverter.toSwatch(_tmpString);
                        final String cydadorName_item;
                        if (cursor.isNull(cydadorName)) {
                            cydadorName_item = null;
                        } else {
                            cydadorName_item = cursor.getString(cydadorName);
                        }
                        final String cydadorId_item;
                        if (cursor.isNull(cydadorId)) {
                            cydadorId_item = null;
                        } else {
                            cydadorId_item = cursor.getString(cydadorId);
                        }
                        final String personaName_item;
                        if (cursor.isNull(personaName)) {
                            personaName_item = null;
                        } else {
                            personaName_item = cursor.getString(personaName);
                        }
                        final String personaPhoto_item;
                        if (cursor.isNull(personaPhoto)) {
                            personaPhoto_item = null;
                        } else {
                            personaPhoto_item = cursor.getString(personaPhoto);
                        }
                        final String displayName_item;
                        if (cursor.isNull(displayName)) {
                            displayName_item = null;
                        } else {
                            displayName_item = cursor.getString(displayName);
                        }
                        final String postId_item;
                        if (cursor.isNull(postId)) {
                            postId_item = null;
                        } else {
                            postId_item = cursor.getString(postId);
                        }
                        final String postUri_item;
                        if (cursor.isNull(postUri)) {
                            postUri_item = null;
                        } else {
                            postUri_item = cursor.getString(postUri);
                        }
                        final String postType_item;
                        if (cursor.isNull(postType)) {
                            postType_item = null;
                        } else {
                            postType_item = cursor.getString(postType);
                        }
                        final String actorId_item;
                        if (cursor.isNull(actorId)) {
                            actorId_item = null;
                        } else {
                            actorId_item = cursor.getString(actorId);
                        }
                        // `amount` is read with `getInt` into an `Integer`. A NULL, including one
                        // from a missing persona row, stays null.
                        final Integer amount_item;
                        if (cursor.isNull(amount)) {
                            amount_item = null;
                        } else {
                            amount_item = cursor.getInt(amount);
                        }
                        final String currency_item;
                        if (cursor.isNull(currency)) {
                            currency_item = null;
                        } else {
                            currency_item = cursor.getString(currency);
                        }
                        final String title_item;
                        if (cursor.isNull(title)) {
                            title_item = null;
                        } else {
                            title_item = cursor.getString(title);
                        }
                        final String awardName_item;
                        if (cursor.isNull(awardName)) {
                            awardName_item = null;
                        } else {
                            awardName_item = cursor.getString(awardName);
                        }
                        final String eventName_item;
                        if (cursor.isNull(eventName)) {
                            eventName_item = null;
                        } else {
                            eventName_item = cursor.getString(eventName);
                        }
                        final String pollName_item;
                        if (cursor.isNull(pollName)) {
                            pollName_item = null;
                        } else {
                            pollName_item = cursor.getString(pollName);
                        }
                        final String description_item;
                        if (cursor.isNull(description)) {
                            description_item = null;
                        } else {
                            description_item = cursor.getString(description);
                        }
                        final String parentPostId_item;
                        if (cursor.isNull(parentPostId)) {
                            parentPostId_item = null;
                        } else {
                            parentPostId_item = cursor.getString(parentPostId);
                        }
                        final String parentPostUri_item;
                        if (cursor.isNull(parentPostUri)) {
                            parentPostUri_item = null;
                        } else {
                            parentPostUri_item = cursor.getString(parentPostUri);
                        }
                        final String text_item;
                        if (cursor.isNull(text)) {
                            text_item = null;
                        } else {
                            text_item = cursor.getString(text);
                        }
                        final String uri_item;
                        if (cursor.isNull(uri)) {
                            uri_item = null;
                        } else {
                            uri_item = cursor.getString(uri);
                        }
                        final String xid_item;
                        if (cursor.isNull(xid)) {
                            xid_item = null;
                        } else {
                            xid_item = cursor.getString(xid);
                        }
                        // The argument order differs from the SELECT order: cydadorId comes before
                        // cydadorName, and the parent post fields come before postType. Match it
                        // against the constructor, not the query.
                        item_1 = new ComplexNotificationFromDatabase(id_item, type_item, at_item
                                , isNew_item, cydadorId_item, cydadorName_item, cydadorAvatar_item
                                , cydadorPalette_item, personaName_item, personaPhoto_item
                                , displayName_item, postId_item, postUri_item
                                , parentPostId_item, parentPostUri_item, postType_item, actorId_item
                                , amount_item, currency_item, title_item, eventName_item
                                , pollName_item, awardName_item, description_item, text_item
                                , uri_item, xid_item);
                        // Each cursor row adds exactly one item, so the duplicate rows described
                        // above reach the caller as separate items.
                        result.add(item_1);
                    }
                    return result;
                } finally {
                    // The cursor closes after each run. The query itself is released in
                    // `finalize()` below.
                    cursor.close();
                }
            }

            // The release happens here so that repeated runs of `call()` can keep using the same
            // query object.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Runs the superclass's sync inside a `d()`/`o()`/`j()` bracket, without the `c()` call the
     * other write methods make first. If the superclass throws, `o()` is skipped and `j()` still
     * runs.
     */
    @Override
    public void syncNotifications(LocalNotificationToDatabase localNotification,
            LocalNotificationToDatabase localMessageParameters,
            LocalNotificationToDatabase localNotificationPersonas) {

        database.d();
        try {
            super.syncNotifications(localNotification, localMessageParameters,
                    localNotificationPersonas);
            database.o();
        } finally {
            database.j();
        }
    }

    /**
     * Each entry is matched on `notification_id` by the update adapter's `l()`. An entry whose id
     * matches no row changes nothing, and an id shared by several rows updates all of them.
     */
    @Override
    public void updateMessageParameters(List<LocalMessageParameters> entries) {
        database.c();
        database.d();
        try {
            messageParametersUpdateAdapter.l(entries);
            database.o();
        } finally {
            database.j();
        }
    }

    /**
     * Each entry is matched by its own id, so ids cannot change through this method. An entry with
     * a null or unknown id updates no row.
     */
    @Override
    public void updateNotifications(List<LocalNotification> entries) {
        database.c();
        database.d();
        try {
            notificationUpdateAdapter.l(entries);
            database.o();
        } finally {
            database.j();
        }
    }
}
