/*
 * Stores LocalChat records in a `chats` table and reads them back. Each chat's optional last
 * message is flattened into nine last_message_* columns. Writes go through insertAdapter, which
 * binds one LocalChat to an INSERT OR REPLACE, or through deleteStatement, which removes a row by
 * id. Every read binds its arguments when the method is called, then wraps a Callable that opens a
 * cursor, maps rows to LocalChat and closes the cursor; the statement is released when that
 * Callable is finalized. The database handle and the three converter fields are shared by all
 * these paths, and the string-set converter is used both when binding and when reading.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.cydador.android.data.local.data.model.firebase.LocalChat;
import com.cydador.android.data.local.data.model.firebase.LocalMessage;

import app.chat.model.GroupActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class ChatDaoImpl extends ChatDao {
    /**
     * Database handle received by the constructor. It is shared by both statement holders, by the
     * write methods and by every read Callable, which passes it along with its statement when
     * opening a cursor.
     */
    public final k1.f_2 database;

    /**
     * Built once in the constructor. It pairs the 14-column INSERT text from d() with the bindings
     * in j(), so that insertChat only has to hand it a LocalChat.
     */
    public final k1.c_2<LocalChat> insertAdapter;

    /**
     * Holds the single-placeholder DELETE used by deleteChat. deleteChat obtains a statement from
     * it with a() and hands the statement back with i() when it is done.
     */
    public final k1.i_2 deleteStatement;

    // Conversores de tipos de Room
    public final app.codec.PayloadCodec dateConverter = new app.codec.PayloadCodec(9);

    /**
     * Used in both directions for two columns, last_message_hidden and last_message_membersViewed.
     * Whatever string it produces on write must be what toStringSet accepts on read, and
     * countChats also runs a LIKE test against the membersViewed text it writes.
     */
    public final strings.StringConverter stringSetConverter = new strings.StringConverter(7);

    /**
     * Used only when reading last_message_status. Writes encode that column with Gson directly, so
     * toGroupActivity must accept the Gson JSON written in j(), and whatever is written when the
     * status is missing.
     */
    public final app.ui2.ScanHelper statusConverter = new app.ui2.ScanHelper(6);

    /**
     * Only prepares the two statement holders over the given database; no SQL runs here. Both
     * holders keep their own reference to __db.
     */
    public ChatDaoImpl(k1.f_2 __db) {
        this.database = __db;
        this.insertAdapter = new k1.c_2<LocalChat>(__db) {
            // The column list fixes the placeholder order that j() relies on: positions 1 to 5 are
            // chat fields and positions 6 to 14 are the flattened last message. If a column is
            // added or reordered here, every bind index in j() must shift to match. INSERT OR
            // REPLACE means that when a row conflicts on a unique key, SQLite replaces it.
            // Re-inserting a chat therefore overwrites the whole row, including its last-message
            // columns.
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `chats` (`id`,`current_persona_id`,`cydador_id`,`title`,`inactive`,`last_message_chat_id`,`last_message_message_id`,`last_message_sender`,`last_message_text`,`last_message_image`,`last_message_timestamp`,`last_message_hidden`,`last_message_status`,`last_message_membersViewed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one LocalChat by fixed position. Each nullable string is bound as SQL NULL
            // instead of being passed to bindString. The inactive flag always gets a number, and
            // the last-message block binds either real values or nine NULLs.
            @Override
            public void j(SupportSQLiteStatement statement, LocalChat value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }

                if (value.getCurrentPersonaId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCurrentPersonaId());
                }

                if (value.getCydadorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCydadorId());
                }

                if (value.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTitle());
                }
                // Stored as 1 for true and 0 for false. Every reader maps the stored int back with
                // != 0, so any nonzero value would also read back as true.
                final int tmp = value.getCurrentUserInactive() ? 1 : 0;
                statement.bindLong(5, tmp);

                // Choosing between the two branches keeps a rule the readers depend on. When there
                // is no last message, columns 6 to 14 are all NULL. When there is one, at least
                // one of them is not NULL, so the readers rebuild a LocalMessage.
                final LocalMessage _tmpLastMessage = value.getLastMessage();
                if (_tmpLastMessage != null) {
                    if (_tmpLastMessage.getChatId() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, _tmpLastMessage.getChatId());
                    }

                    if (_tmpLastMessage.getMessageId() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmpLastMessage.getMessageId());
                    }

                    if (_tmpLastMessage.getSender() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmpLastMessage.getSender());
                    }

                    if (_tmpLastMessage.getText() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmpLastMessage.getText());
                    }

                    if (_tmpLastMessage.getImage() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpLastMessage.getImage());
                    }

                    // Unlike the string columns, there is no null branch here. Column 11 always
                    // receives the long that dateConverter.toEpochMillis returns for the message
                    // timestamp.
                    statement.bindLong(11, dateConverter.toEpochMillis(_tmpLastMessage.getTimestamp()));

                    // The hidden-for set is turned into one string by stringSetConverter. If the
                    // converter returns null, the column is bound as NULL rather than as text.
                    final String _tmp = stringSetConverter.fromStringSet(_tmpLastMessage.getHiddenFor());
                    if (_tmp == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmp);
                    }

                    // El estado se guarda como JSON; sin estado se guarda una cadena vacía
                    final GroupActivity _tmpStatus = _tmpLastMessage.getStatus();
                    // Column 13 never gets NULL in this branch. So for any chat saved with a last
                    // message, the readers' all-NULL check fails and they always construct a
                    // LocalMessage for it.
                    statement.bindString(13, _tmpStatus == null ? "" : new Gson().toJson(_tmpStatus));

                    // Encoded with the same converter as the hidden-for set. This stored text is
                    // what countChats searches for current_persona_id with LIKE.
                    final String _tmp_2 = stringSetConverter.fromStringSet(_tmpLastMessage.getMembersViewed());
                    if (_tmp_2 == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmp_2);
                    }
                } else {
                    // All nine last-message positions, 6 through 14, are bound as NULL. This is
                    // exactly the state that the readers' nine-way isNull check turns back into a
                    // null lastMessage.
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
            }
        };
        // Only the id column is matched. deleteChat binds that single placeholder at index 1
        // before executing.
        this.deleteStatement = new k1.i_2(__db) {
            @Override
            public String d() {
                return "DELETE FROM chats WHERE id = ?";
            }
        };
        final AtomicBoolean _tmp_15 = new AtomicBoolean(false);
        final AtomicBoolean _tmp_16 = new AtomicBoolean(false);
    }

    /**
     * The calls run in a fixed order: c() and d() run first, then l(chat) and o() inside the try,
     * then j() in the finally. o() is reached only when l(chat) returns without throwing, while
     * j() runs on both the normal and the exception path.
     */
    @Override
    public void insertChat(final LocalChat chat) {
        this.database.c();
        this.database.d();
        try {
            // The insertAdapter's j() method binds the chat's fields into the 14 placeholders.
            this.insertAdapter.l(chat);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    /**
     * The statement is obtained and bound before d() is called, and it is handed back to
     * deleteStatement.i only after j() has run in the finally block.
     */
    @Override
    public void deleteChat(final String chatId) {
        this.database.c();
        final SupportSQLiteStatement _tmp = this.deleteStatement.a();
        // A null chatId binds NULL. In SQL, id = NULL is never true, so that call deletes no row
        // and finishes without error.
        if (chatId == null) {
            _tmp.bindNull(1);
        } else {
            _tmp.bindString(1, chatId);
        }

        this.database.d();
        try {
            // The affected-row count returned by executeUpdateDelete is discarded. Deleting an id
            // that is not stored behaves the same as deleting one that is.
            _tmp.executeUpdateDelete();
            this.database.o();
        } finally {
            this.database.j();
            // Runs after j() on every path, including when executeUpdateDelete throws, so the
            // statement always goes back to deleteStatement.
            this.deleteStatement.i(_tmp);
        }
    }

    /**
     * Lists chats that show a last message, newest first. A chat saved without a last message has
     * NULL text and image, so it is filtered out. A chat whose last message has text but no image
     * is kept. The result list is built anew each time call() runs.
     */
    @Override
    public cx.g_2<List<LocalChat>> getAllChats() {
        final String _sql = "SELECT * FROM chats WHERE (last_message_text NOT NULL OR last_message_image NOT NULL) ORDER BY last_message_timestamp DESC";
        // Zero arguments, because this SQL has no placeholders.
        final k1.h_2 _statement = k1.h_2.d(_sql, 0);

        // The table-name array lists chats, the only table this query reads. The Callable below
        // does the actual reading and mapping.
        return androidx.room.h_2.a(this.database, false, new String[]{"chats"}, new Callable<List<LocalChat>>() {
            @Override
            public List<LocalChat> call() throws Exception {
                // This cursor is closed in the finally block, even if mapping a row throws, for
                // example inside a converter.
                final Cursor _cursor = m1.b_2.b(ChatDaoImpl.this.database, _statement, false, null);
                try {
                    // Each column index is computed once, before any row is read, and reused for
                    // every row. Because of that, the order of columns in SELECT * does not matter
                    // to the mapping below.
                    final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
                    final int _cursorIndexOfCurrentPersonaId =
                            e.g_2.g(_cursor, "current_persona_id");
                    final int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
                    final int _cursorIndexOfTitle = e.g_2.g(_cursor, "title");
                    final int _cursorIndexOfCurrentUserInactive =
                            e.g_2.g(_cursor, "inactive");
                    final int _cursorIndexOfChatId =
                            e.g_2.g(_cursor, "last_message_chat_id");
                    final int _cursorIndexOfMessageId =
                            e.g_2.g(_cursor, "last_message_message_id");
                    final int _cursorIndexOfSender =
                            e.g_2.g(_cursor, "last_message_sender");
                    final int _cursorIndexOfText = e.g_2.g(_cursor, "last_message_text");
                    final int _cursorIndexOfImage = e.g_2.g(_cursor, "last_message_image");
                    final int _cursorIndexOfTimestamp =
                            e.g_2.g(_cursor, "last_message_timestamp");
                    final int _cursorIndexOfHiddenFor =
                            e.g_2.g(_cursor, "last_message_hidden");
                    final int _cursorIndexOfStatus =
                            e.g_2.g(_cursor, "last_message_status");
                    final int _cursorIndexOfMembersViewed =
                            e.g_2.g(_cursor, "last_message_membersViewed");

                    // The list is presized to the cursor's row count. When no chat matches, the
                    // loop body never runs and an empty list is returned rather than null.
                    final List<LocalChat> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalChat _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpCurrentPersonaId;
                        _tmpCurrentPersonaId = _cursor.getString(_cursorIndexOfCurrentPersonaId);
                        final String _tmpCydadorId;
                        _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final boolean _tmpCurrentUserInactive;
                        // Reverses the 1/0 encoding used by insertAdapter.j: any nonzero int
                        // becomes true.
                        final int _tmp = _cursor.getInt(_cursorIndexOfCurrentUserInactive);
                        _tmpCurrentUserInactive = _tmp != 0;
                        final LocalMessage _tmpLastMessage;
                        // LocalMessage becomes null only when all nine columns are NULL. As a
                        // worked case, a row whose only non-NULL last-message column is the text
                        // still gets a LocalMessage, with null for the other string fields.
                        if (_cursor.isNull(_cursorIndexOfChatId)
                                && _cursor.isNull(_cursorIndexOfMessageId)
                                && _cursor.isNull(_cursorIndexOfSender)
                                && _cursor.isNull(_cursorIndexOfText)
                                && _cursor.isNull(_cursorIndexOfImage)
                                && _cursor.isNull(_cursorIndexOfTimestamp)
                                && _cursor.isNull(_cursorIndexOfHiddenFor)
                                && _cursor.isNull(_cursorIndexOfStatus)
                                && _cursor.isNull(_cursorIndexOfMembersViewed)) {
                            _tmpLastMessage = null;
                        } else {
                            final String _tmpChatId;
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                            final String _tmpMessageId;
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                            final String _tmpSender;
                            _tmpSender = _cursor.getString(_cursorIndexOfSender);
                            final String _tmpText;
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final Date _tmpTimestamp;
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                            // The stored long goes back through the same dateConverter whose
                            // toEpochMillis produced it on write.
                            _tmpTimestamp = dateConverter.fromEpochMillis(_tmp_1);
                            final Set<String> _tmpHiddenFor;
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfHiddenFor);
                            _tmpHiddenFor = stringSetConverter.toStringSet(_tmp_2);
                            final GroupActivity _tmpStatus;
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
                            // Status is decoded by statusConverter here, even though it was
                            // encoded with Gson on write.
                            _tmpStatus = statusConverter.toGroupActivity(_tmp_3);
                            final Set<String> _tmpMembersViewed;
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfMembersViewed);
                            _tmpMembersViewed = stringSetConverter.toStringSet(_tmp_4);
                            // Argument order is chatId, messageId, sender, text, image, timestamp,
                            // hiddenFor, status, membersViewed, which matches the column order of
                            // positions 6 to 14.
                            _tmpLastMessage = new LocalMessage(_tmpChatId, _tmpMessageId, _tmpSender, _tmpText, _tmpImage, _tmpTimestamp, _tmpHiddenFor, _tmpStatus, _tmpMembersViewed);
                        }
                        // The LocalChat constructor order differs from the column order:
                        // lastMessage comes fourth and title fifth. Swapping the two here would
                        // compile only if the types lined up, so a change to this order must be
                        // checked against the constructor.
                        _item = new LocalChat(_tmpId, _tmpCurrentPersonaId, _tmpCydadorId, _tmpLastMessage, _tmpTitle, _tmpCurrentUserInactive);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Release is tied to the Callable's finalization rather than to the end of call(). The
            // bound statement therefore stays usable for every call() made on this Callable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts chats that show a last message and whose membersViewed text does not contain
     * current_persona_id. If either last_message_membersViewed or current_persona_id is NULL, the
     * LIKE test yields NULL, so that row is not counted.
     */
    @Override
    public cx.g_2<Integer> countChats() {
        // As a worked case, a row with current_persona_id 'p1' is excluded when the stored
        // membersViewed text contains p1 anywhere. The '%' on both sides makes this a substring
        // test, not a comparison against a set member.
        final String _sql = "SELECT COUNT(*) FROM chats WHERE (last_message_text NOT NULL OR last_message_image NOT NULL) AND last_message_membersViewed NOT LIKE '%' || current_persona_id || '%'";
        final k1.h_2 _statement = k1.h_2.d(_sql, 0);
        return androidx.room.h_2.a(this.database, false, new String[]{"chats"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = m1.b_2.b(ChatDaoImpl.this.database, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) returns exactly one row, holding 0 when no chat matches. So the
                    // first row's value is the count.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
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
    public cx.g_2<LocalChat> observeChat(final String cydadorId, final String chatId) {
        // Looks up one chat by both cydador_id and id. Unlike getChat, call() yields null when no
        // row matches instead of throwing.
        final String _sql = "SELECT * FROM chats WHERE cydador_id = ? AND id = ?";
        // Two arguments: index 1 is cydadorId and index 2 is chatId, in the same order as the
        // placeholders in the WHERE clause.
        final k1.h_2 _statement = k1.h_2.d(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, cydadorId);
        _argIndex = 2;
        _statement.bindString(_argIndex, chatId);

        // Same pattern as getAllChats: only the chats table is listed, and all the reading happens
        // in call().
        return androidx.room.h_2.a(this.database, false, new String[]{"chats"}, new Callable<LocalChat>() {
            @Override
            public LocalChat call() throws Exception {
                final Cursor _cursor = m1.b_2.b(ChatDaoImpl.this.database, _statement, false, null);
                try {
                    final LocalChat _result;
                    // These index lookups run before moveToFirst, so they happen even when no row
                    // matches.
                    final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
                    final int _cursorIndexOfCurrentPersonaId =
                            e.g_2.g(_cursor, "current_persona_id");
                    final int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
                    final int _cursorIndexOfTitle = e.g_2.g(_cursor, "title");
                    final int _cursorIndexOfCurrentUserInactive =
                            e.g_2.g(_cursor, "inactive");
                    final int _cursorIndexOfChatId =
                            e.g_2.g(_cursor, "last_message_chat_id");
                    final int _cursorIndexOfMessageId =
                            e.g_2.g(_cursor, "last_message_message_id");
                    final int _cursorIndexOfSender =
                            e.g_2.g(_cursor, "last_message_sender");
                    final int _cursorIndexOfText = e.g_2.g(_cursor, "last_message_text");
                    final int _cursorIndexOfImage = e.g_2.g(_cursor, "last_message_image");
                    final int _cursorIndexOfTimestamp =
                            e.g_2.g(_cursor, "last_message_timestamp");
                    final int _cursorIndexOfHiddenFor =
                            e.g_2.g(_cursor, "last_message_hidden");
                    final int _cursorIndexOfStatus =
                            e.g_2.g(_cursor, "last_message_status");
                    final int _cursorIndexOfMembersViewed =
                            e.g_2.g(_cursor, "last_message_membersViewed");
                    // Only the first row is read. Any later rows with the same cydador_id and id are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        // Maps the single row with the same rules as getAllChats: inactive is
                        // nonzero-as-true, and lastMessage is null only when all nine last-message
                        // columns are NULL.
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpCurrentPersonaId;
                        _tmpCurrentPersonaId = _cursor.getString(_cursorIndexOfCurrentPersonaId);
                        final String _tmpCydadorId;
                        _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final boolean _tmpCurrentUserInactive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCurrentUserInactive);
                        _tmpCurrentUserInactive = _tmp != 0;
                        final LocalMessage _tmpLastMessage;
                        if (_cursor.isNull(_cursorIndexOfChatId)
                                && _cursor.isNull(_cursorIndexOfMessageId)
                                && _cursor.isNull(_cursorIndexOfSender)
                                && _cursor.isNull(_cursorIndexOfText)
                                && _cursor.isNull(_cursorIndexOfImage)
                                && _cursor.isNull(_cursorIndexOfTimestamp)
                                && _cursor.isNull(_cursorIndexOfHiddenFor)
                                && _cursor.isNull(_cursorIndexOfStatus)
                                && _cursor.isNull(_cursorIndexOfMembersViewed)) {
                            _tmpLastMessage = null;
                        } else {
                            final String _tmpChatId;
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                            final String _tmpMessageId;
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                            final String _tmpSender;
                            _tmpSender = _cursor.getString(_cursorIndexOfSender);
                            final String _tmpText;
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final Date _tmpTimestamp;
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                            _tmpTimestamp = dateConverter.fromEpochMillis(_tmp_1);
                            final Set<String> _tmpHiddenFor;
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfHiddenFor);
                            _tmpHiddenFor = stringSetConverter.toStringSet(_tmp_2);
                            final GroupActivity _tmpStatus;
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
                            _tmpStatus = statusConverter.toGroupActivity(_tmp_3);
                            final Set<String> _tmpMembersViewed;
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfMembersViewed);
                            _tmpMembersViewed = stringSetConverter.toStringSet(_tmp_4);
                            // Uses the same argument order as the other readers, with timestamp
                            // sixth and status eighth.
                            _tmpLastMessage = new LocalMessage(_tmpChatId, _tmpMessageId, _tmpSender, _tmpText, _tmpImage, _tmpTimestamp, _tmpHiddenFor, _tmpStatus, _tmpMembersViewed);
                        }
                        // lastMessage is passed before title, matching the LocalChat constructor
                        // rather than the column order.
                        _result = new LocalChat(_tmpId, _tmpCurrentPersonaId, _tmpCydadorId, _tmpLastMessage, _tmpTitle, _tmpCurrentUserInactive);
                    } else {
                        // A missing chat results in null here, whereas getChat throws in the same
                        // situation.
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

    /**
     * Looks a chat up by id alone and requires it to exist. androidx.room.h_2.b is given only the
     * Callable, with no table-name array, unlike the observing reads above.
     */
    @Override
    public cx.v_2<LocalChat> getChat(final String chatId) {
        final String _sql = "SELECT * FROM chats WHERE id = ?";
        final k1.h_2 _statement = k1.h_2.d(_sql, 1);
        int _argIndex = 1;
        // Only one argument is bound, the id at index 1. cydador_id plays no part in this lookup.
        _statement.bindString(_argIndex, chatId);

        return androidx.room.h_2.b(new Callable<LocalChat>() {
            @Override
            public LocalChat call() throws Exception {
                final Cursor _cursor = m1.b_2.b(ChatDaoImpl.this.database, _statement, false, null);
                try {
                    final LocalChat _result;
                    final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
                    final int _cursorIndexOfCurrentPersonaId =
                            e.g_2.g(_cursor, "current_persona_id");
                    final int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
                    final int _cursorIndexOfTitle = e.g_2.g(_cursor, "title");
                    final int _cursorIndexOfCurrentUserInactive =
                            e.g_2.g(_cursor, "inactive");
                    final int _cursorIndexOfChatId =
                            e.g_2.g(_cursor, "last_message_chat_id");
                    final int _cursorIndexOfMessageId =
                            e.g_2.g(_cursor, "last_message_message_id");
                    final int _cursorIndexOfSender =
                            e.g_2.g(_cursor, "last_message_sender");
                    final int _cursorIndexOfText = e.g_2.g(_cursor, "last_message_text");
                    final int _cursorIndexOfImage = e.g_2.g(_cursor, "last_message_image");
                    final int _cursorIndexOfTimestamp =
                            e.g_2.g(_cursor, "last_message_timestamp");
                    final int _cursorIndexOfHiddenFor =
                            e.g_2.g(_cursor, "last_message_hidden");
                    final int _cursorIndexOfStatus =
                            e.g_2.g(_cursor, "last_message_status");
                    final int _cursorIndexOfMembersViewed =
                            e.g_2.g(_cursor, "last_message_membersViewed");
                    // Only the first row is mapped. Since only id is filtered, that row is
                    // whichever row the cursor returns first for the id.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpCurrentPersonaId;
                        _tmpCurrentPersonaId = _cursor.getString(_cursorIndexOfCurrentPersonaId);
                        final String _tmpCydadorId;
                        _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final boolean _tmpCurrentUserInactive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCurrentUserInactive);
                        _tmpCurrentUserInactive = _tmp != 0;
                        final LocalMessage _tmpLastMessage;
                        if (_cursor.isNull(_cursorIndexOfChatId)
                                && _cursor.isNull(_cursorIndexOfMessageId)
                                && _cursor.isNull(_cursorIndexOfSender)
                                && _cursor.isNull(_cursorIndexOfText)
                                && _cursor.isNull(_cursorIndexOfImage)
                                && _cursor.isNull(_cursorIndexOfTimestamp)
                                && _cursor.isNull(_cursorIndexOfHiddenFor)
                                && _cursor.isNull(_cursorIndexOfStatus)
                                && _cursor.isNull(_cursorIndexOfMembersViewed)) {
                            _tmpLastMessage = null;
                        } else {
                            final String _tmpChatId;
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                            final String _tmpMessageId;
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                            final String _tmpSender;
                            _tmpSender = _cursor.getString(_cursorIndexOfSender);
                            final String _tmpText;
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final Date _tmpTimestamp;
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                            _tmpTimestamp = dateConverter.fromEpochMillis(_tmp_1);
                            final Set<String> _tmpHiddenFor;
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfHiddenFor);
                            _tmpHiddenFor = stringSetConverter.toStringSet(_tmp_2);
                            final GroupActivity _tmpStatus;
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
                            _tmpStatus = statusConverter.toGroupActivity(_tmp_3);
                            final Set<String> _tmpMembersViewed;
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfMembersViewed);
                            _tmpMembersViewed = stringSetConverter.toStringSet(_tmp_4);
                            _tmpLastMessage = new LocalMessage(_tmpChatId, _tmpMessageId, _tmpSender, _tmpText, _tmpImage, _tmpTimestamp, _tmpHiddenFor, _tmpStatus, _tmpMembersViewed);
                        }
                        // Same constructor order as the other readers: lastMessage comes before
                        // title.
                        _result = new LocalChat(_tmpId, _tmpCurrentPersonaId, _tmpCydadorId, _tmpLastMessage, _tmpTitle, _tmpCurrentUserInactive);
                    } else {
                        _result = null;
                    }
                    // Because of this check, call() either returns a non-null LocalChat or throws.
                    // The exception message is the fixed text followed by _statement.i.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.i);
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

    /**
     * Finds one titled chat in the given cydador that is linked through chat_persona to any of the
     * given persona ids. identities must be non-null, since size() is called on it before any SQL
     * is built.
     */
    @Override
    public cx.v_2<LocalChat> getChatsByIds(final String cydadorId, final List<String> identities) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("chats.*");
        // The join keeps one result row per matching chat_persona row. A chat linked to two of the
        // given personas could therefore appear twice before LIMIT 1 trims the result.
        _stringBuilder.append(" FROM chats INNER JOIN chat_persona ON chats.id = chat_persona.chat_id WHERE chat_persona.persona_id in (");
        final int _inputSize = identities.size();
        m1.c_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND ");
        _stringBuilder.append(" chats.cydador_id = ");
        _stringBuilder.append("?");
        // The title check excludes chats whose title is NULL or empty, which are the chats that
        // findChat looks for. There is no ORDER BY, so when several chats match, SQLite decides
        // which one LIMIT 1 keeps.
        _stringBuilder.append(" AND chats.title IS NOT NULL AND chats.title != '' LIMIT 1");
        final String _sql = _stringBuilder.toString();
        // The identities take arguments 1 to n, and cydadorId takes n+1. With three identities there
        // are four arguments, and cydadorId binds at 4.
        final int _argCount = 1 + _inputSize;
        final k1.h_2 _statement = k1.h_2.d(_sql, _argCount);
        int _argIndex = 1;
        // Arguments are bound in list order, starting at index 1. A null entry binds NULL, and
        // persona_id IN (NULL) never matches any row, so a null entry contributes no match.
        for (String _item : identities) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // cydadorId must come after every identity because its placeholder follows the IN list in
        // the SQL text.
        _argIndex = 1 + _inputSize;
        _statement.bindString(_argIndex, cydadorId);

        // No table-name array is passed, only the Callable, as in getChat.
        return androidx.room.h_2.b(new Callable<LocalChat>() {
            @Override
            public LocalChat call() throws Exception {
                final Cursor _cursor = m1.b_2.b(ChatDaoImpl.this.database, _statement, false, null);
                try {
                    final LocalChat _result;
                    final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
                    final int _cursorIndexOfCurrentPersonaId =
                            e.g_2.g(_cursor, "current_persona_id");
                    final int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
                    final int _cursorIndexOfTitle = e.g_2.g(_cursor, "title");
                    final int _cursorIndexOfCurrentUserInactive =
                            e.g_2.g(_cursor, "inactive");
                    final int _cursorIndexOfChatId =
                            e.g_2.g(_cursor, "last_message_chat_id");
                    final int _cursorIndexOfMessageId =
                            e.g_2.g(_cursor, "last_message_message_id");
                    final int _cursorIndexOfSender =
                            e.g_2.g(_cursor, "last_message_sender");
                    final int _cursorIndexOfText = e.g_2.g(_cursor, "last_message_text");
                    final int _cursorIndexOfImage = e.g_2.g(_cursor, "last_message_image");
                    final int _cursorIndexOfTimestamp =
                            e.g_2.g(_cursor, "last_message_timestamp");
                    final int _cursorIndexOfHiddenFor =
                            e.g_2.g(_cursor, "last_message_hidden");
                    final int _cursorIndexOfStatus =
                            e.g_2.g(_cursor, "last_message_status");
                    final int _cursorIndexOfMembersViewed =
                            e.g_2.g(_cursor, "last_message_membersViewed");
                    // Only the first row is mapped. The LIMIT 1 in the SQL already caps the result
                    // at one row.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpCurrentPersonaId;
                        _tmpCurrentPersonaId = _cursor.getString(_cursorIndexOfCurrentPersonaId);
                        final String _tmpCydadorId;
                        _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final boolean _tmpCurrentUserInactive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCurrentUserInactive);
                        _tmpCurrentUserInactive = _tmp != 0;
                        final LocalMessage _tmpLastMessage;
                        if (_cursor.isNull(_cursorIndexOfChatId)
                                && _cursor.isNull(_cursorIndexOfMessageId)
                                && _cursor.isNull(_cursorIndexOfSender)
                                && _cursor.isNull(_cursorIndexOfText)
                                && _cursor.isNull(_cursorIndexOfImage)
                                && _cursor.isNull(_cursorIndexOfTimestamp)
                                && _cursor.isNull(_cursorIndexOfHiddenFor)
                                && _cursor.isNull(_cursorIndexOfStatus)
                                && _cursor.isNull(_cursorIndexOfMembersViewed)) {
                            _tmpLastMessage = null;
                        } else {
                            final String _tmpChatId;
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                            final String _tmpMessageId;
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                            final String _tmpSender;
                            _tmpSender = _cursor.getString(_cursorIndexOfSender);
                            final String _tmpText;
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final Date _tmpTimestamp;
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                            _tmpTimestamp = dateConverter.fromEpochMillis(_tmp_1);
                            final Set<String> _tmpHiddenFor;
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfHiddenFor);
                            _tmpHiddenFor = stringSetConverter.toStringSet(_tmp_2);
                            final GroupActivity _tmpStatus;
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
                            _tmpStatus = statusConverter.toGroupActivity(_tmp_3);
                            final Set<String> _tmpMembersViewed;
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfMembersViewed);
                            _tmpMembersViewed = stringSetConverter.toStringSet(_tmp_4);
                            _tmpLastMessage = new LocalMessage(_tmpChatId, _tmpMessageId, _tmpSender, _tmpText, _tmpImage, _tmpTimestamp, _tmpHiddenFor, _tmpStatus, _tmpMembersViewed);
                        }
                        // Same LocalChat constructor order as the other readers.
                        _result = new LocalChat(_tmpId, _tmpCurrentPersonaId, _tmpCydadorId, _tmpLastMessage, _tmpTitle, _tmpCurrentUserInactive);
                    } else {
                        _result = null;
                    }
                    // No match raises EmptyResultSetException, so a caller cannot tell "no persona
                    // matched" apart from "no titled chat in this cydador".
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.i);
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

    /**
     * Looks for an untitled chat linked to both identityA and identityB. The query joins three
     * derived tables on id: aux_a holds chats whose title is NULL or empty, aux_b holds chat ids
     * for identityA, and aux_c holds chat ids for identityB. As a worked case, an untitled chat X
     * with chat_persona rows for both personas matches. A chat that also has a third persona
     * matches as well, because the query never counts members.
     */
    @Override
    public cx.k_2<LocalChat> findChat(final String identityA,
            final String identityB) {
        // When identityA equals identityB, aux_b and aux_c hold the same ids, so any untitled chat
        // linked to that one persona matches.
        final String _sql = "SELECT chats.* FROM chats, (SELECT id FROM chats WHERE title IS NULL OR title = '') aux_a," +
                "(SELECT chat_id as id FROM chat_persona WHERE persona_id = ? ) aux_b," +
                " (SELECT chat_id as id FROM chat_persona WHERE persona_id = ?) aux_c WHERE aux_a.id = aux_b.id and aux_b.id = aux_c.id and chats.id = aux_a.id limit 1";
        final k1.h_2 _statement = k1.h_2.d(_sql, 2);
        int _argIndex = 1;
        // identityA fills the placeholder in aux_b and identityB fills the one in aux_c. Swapping
        // them leaves the result unchanged, because both tables are joined on the same id.
        _statement.bindString(_argIndex, identityA);
        _argIndex = 2;
        _statement.bindString(_argIndex, identityB);

        // Held in a local variable so it can be passed to the px.i_2 constructor at the end.
        // Unlike getChat, this call() returns null when no row matches.
        final Callable<LocalChat> callable = new Callable<LocalChat>() {
            @Override
            public LocalChat call() throws Exception {
                final Cursor _cursor = m1.b_2.b(ChatDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
                    final int _cursorIndexOfCurrentPersonaId =
                            e.g_2.g(_cursor, "current_persona_id");
                    final int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
                    final int _cursorIndexOfTitle = e.g_2.g(_cursor, "title");
                    final int _cursorIndexOfCurrentUserInactive =
                            e.g_2.g(_cursor, "inactive");
                    final int _cursorIndexOfChatId =
                            e.g_2.g(_cursor, "last_message_chat_id");
                    final int _cursorIndexOfMessageId =
                            e.g_2.g(_cursor, "last_message_message_id");
                    final int _cursorIndexOfSender =
                            e.g_2.g(_cursor, "last_message_sender");
                    final int _cursorIndexOfText = e.g_2.g(_cursor, "last_message_text");
                    final int _cursorIndexOfImage = e.g_2.g(_cursor, "last_message_image");
                    final int _cursorIndexOfTimestamp =
                            e.g_2.g(_cursor, "last_message_timestamp");
                    final int _cursorIndexOfHiddenFor =
                            e.g_2.g(_cursor, "last_message_hidden");
                    final int _cursorIndexOfStatus =
                            e.g_2.g(_cursor, "last_message_status");
                    final int _cursorIndexOfMembersViewed =
                            e.g_2.g(_cursor, "last_message_membersViewed");
                    final LocalChat _result;
                    // Only the first row is mapped; LIMIT 1 ensures there is at most one.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpCurrentPersonaId;
                        _tmpCurrentPersonaId = _cursor.getString(_cursorIndexOfCurrentPersonaId);
                        final String _tmpCydadorId;
                        _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final boolean _tmpCurrentUserInactive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCurrentUserInactive);
                        _tmpCurrentUserInactive = _tmp != 0;
                        final LocalMessage _tmpLastMessage;
                        if (_cursor.isNull(_cursorIndexOfChatId)
                                && _cursor.isNull(_cursorIndexOfMessageId)
                                && _cursor.isNull(_cursorIndexOfSender)
                                && _cursor.isNull(_cursorIndexOfText)
                                && _cursor.isNull(_cursorIndexOfImage)
                                && _cursor.isNull(_cursorIndexOfTimestamp)
                                && _cursor.isNull(_cursorIndexOfHiddenFor)
                                && _cursor.isNull(_cursorIndexOfStatus)
                                && _cursor.isNull(_cursorIndexOfMembersViewed)) {
                            _tmpLastMessage = null;
                        } else {
                            final String _tmpChatId;
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                            final String _tmpMessageId;
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                            final String _tmpSender;
                            _tmpSender = _cursor.getString(_cursorIndexOfSender);
                            final String _tmpText;
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final Date _tmpTimestamp;
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                            _tmpTimestamp = dateConverter.fromEpochMillis(_tmp_1);
                            final Set<String> _tmpHiddenFor;
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfHiddenFor);
                            _tmpHiddenFor = stringSetConverter.toStringSet(_tmp_2);
                            final GroupActivity _tmpStatus;
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
                            _tmpStatus = statusConverter.toGroupActivity(_tmp_3);
                            final Set<String> _tmpMembersViewed;
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfMembersViewed);
                            _tmpMembersViewed = stringSetConverter.toStringSet(_tmp_4);
                            _tmpLastMessage = new LocalMessage(_tmpChatId, _tmpMessageId, _tmpSender, _tmpText, _tmpImage, _tmpTimestamp, _tmpHiddenFor, _tmpStatus, _tmpMembersViewed);
                        }
                        // lastMessage is passed before title, matching the other readers.
                        _result = new LocalChat(_tmpId, _tmpCurrentPersonaId, _tmpCydadorId, _tmpLastMessage, _tmpTitle, _tmpCurrentUserInactive);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the statement when the Callable is finalized, as in the other readers. The
            // statement bound with the two identities stays usable for every call() made on this
            // Callable.
            @Override
            public void finalize() {
                _statement.release();
            }
        };
        return new px.i_2<>(callable);
    }
}
