/*
 * Maps LocalNote objects to rows of the notes table and back, and builds richer read results
 * around them. Writes use three statement objects built once in the constructor. Each pairs fixed
 * SQL with a binder that writes one note's fields in column order. Every write method calls
 * database.d() before the work, database.o() only after the work returns without throwing, and
 * database.j() in a finally block. Each method that returns a query result wraps the read in a
 * Callable that releases its query from finalize. The converter fields are shared by the note
 * mappers and by the four load helpers, which turn stored text and numbers back into model
 * objects.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import actions.PostActionsConverter;
import app.codec.PayloadCodec;
import com.cydador.android.data.api.responses.models.booking.ApiBookingInfo;
import com.cydador.android.data.api.responses.models.post.ApiNavigationAction;
import com.cydador.android.data.api.responses.models.post.ApiPartnerDetails;
import com.cydador.android.data.api.responses.models.post.ApiReplySummary;
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent;
import com.cydador.android.data.local.data.model.LocalCoordinates;
import com.cydador.android.data.local.data.model.LocalPostActions;
import com.cydador.android.data.local.data.model.notes.LocalCompleteNote;
import com.cydador.android.data.local.data.model.notes.LocalCompleteNoteWithPost;
import com.cydador.android.data.local.data.model.notes.LocalNote;
import com.cydador.android.data.local.data.model.notes.LocalNoteLink;
import com.cydador.android.data.local.data.model.cydador.LocalCydador;
import com.cydador.android.data.local.data.model.cydador.menu.LocalCydadorTileMenu;
import com.cydador.android.data.local.data.model.post.LocalPost;
import com.cydador.android.data.local.data.model.post.LocalPostAction;
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole;
import com.cydador.android.data.local.data.model.post.LocalPostTag;
import app.json.converters.PaymentConfigConverter;
import app.json.converters.QuestionListConverter;
import app.json.converters.StructuredContentConverter;
import app.json.converters.TileListConverter;
import dbutil.NullBinder;
import dbutil.SqlBuilderUtil;
import display.DisplayOptionsConverter;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import forms.RecordTag;
import json.JsonConverter;
import app.ui3.Swatch;
import payment.providers.PaymentProvider;
import app.model14.Visibility;
import app.questionnaire.question.Question;
import app.ui2.ScanHelper;
import strings.StringConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of the notes table. Queries that return complete notes make two passes
 * over one cursor. The first pass collects cydador ids and linked post ids. The load helpers then
 * fill one set per id from the padoqs, posts, post_tags and post_recipient_roles tables. The
 * second pass builds the results around those sets.
 */
public final class NoteDao2 extends NoteDao {
    /**
     * Every statement, cursor and call sequence in this class goes through this one object. The
     * constructor hands the same instance to all three statement objects.
     */
    public final k1.f_2 database;
    /**
     * Bound by the insert binder defined in the constructor. insertNotes passes it the whole list
     * at once.
     */
    public final k1.c_2<LocalNote> insertStatement;
    /**
     * Bound by the update binder defined in the constructor, which matches rows by id. updateNotes
     * passes it the whole list at once.
     */
    public final k1.b_2<LocalNote> updateStatement;
    /**
     * Has SQL only and no binder. deleteNotesForPost binds the post id itself and hands the
     * statement back through i() after each run.
     */
    public final k1.i_2 deleteByPostStatement;
    /**
     * Turns Date fields into longs for binding, and stored longs back into Dates. Used for the
     * note created, modified and expiry columns, for the cydador lastUpdated and
     * force_required_info_update columns, and for the post posted, effective_date and
     * modified_date columns.
     */
    public final PayloadCodec dateConverter = new PayloadCodec(9);
    /**
     * Converts between a List<String> and one stored string. Besides the note tags column, it also
     * reads the cydador interests, categories and permitted_tags columns and the post recipients,
     * mentions and share_uris columns. Any change to its stored format affects all of them.
     */
    public final StringConverter tagConverter = new StringConverter(10);
    /**
     * Used only for the cydador palette column, which it turns into a Swatch.
     */
    public final DisplayOptionsConverter displayOptionsConverter = new DisplayOptionsConverter(4);
    /**
     * Parses the cydador subcategories column into a raw List.
     */
    public final PayloadCodec subcategoriesCodec = new PayloadCodec(13);
    /**
     * Parses the cydador privacy_level column into a Visibility.
     */
    public final PayloadCodec visibilityCodec = new PayloadCodec(12);
    /**
     * Parses the cydador documents column into a raw List.
     */
    public final PayloadCodec documentsCodec = new PayloadCodec(10);
    /**
     * Parses the cydador required_info column into a list of Question objects.
     */
    public final QuestionListConverter questionListConverter = new QuestionListConverter();
    /**
     * Reads the cydador permitted_rich_tags column as a list of RecordTag.
     */
    public final DisplayOptionsConverter richTagsConverter = new DisplayOptionsConverter(6);
    /**
     * Reads the cydador booking_info column into an ApiBookingInfo.
     */
    public final JsonConverter bookingInfoConverter = new JsonConverter(4);
    /**
     * Reads three cydador columns into a Set<String> each: permitted_post_types,
     * permitted_privileges and display_options.
     */
    public final StringConverter stringSetUtils = new StringConverter(7);
    /**
     * Parses the cydador payment_provider_config column into a PaymentProvider.
     */
    public final PaymentConfigConverter permissionConverter = new PaymentConfigConverter();
    /**
     * Reads the cydador promo_image_url column into a MediaItem rather than keeping it as a plain
     * string.
     */
    public final JsonConverter mediaItemConverter = new JsonConverter(5);
    /**
     * Parses two separate columns into raw Lists: the cydador badges column and the post
     * attachments column.
     */
    public final PayloadCodec payloadCodec = new PayloadCodec(11);
    /**
     * Parses the cydador menu_tiles column for the tile menu.
     */
    public final TileListConverter tileListConverter = new TileListConverter();
    /**
     * Reads the post links column as a list of MediaItem.
     */
    public final ScanHelper postMenuConverter = new ScanHelper(7);
    public final ScanHelper actionTypeConverter = new ScanHelper(9);
    /**
     * Reads the post summary column into an ApiReplySummary.
     */
    public final StringConverter replySummaryConverter = new StringConverter(9);
    /**
     * Parses the post structuredContent column into ApiStructuredContent.
     */
    public final StructuredContentConverter structuredContentConverter = new StructuredContentConverter();
    /**
     * Reads the post action_replies column into LocalPostActions.
     */
    public final PostActionsConverter postActionsConverter = new PostActionsConverter();
    /**
     * Reads the post action column into a single LocalPostAction. The action_replies column goes
     * through postActionsConverter instead.
     */
    public final StringConverter postActionConverter = new StringConverter(8);
    /**
     * Reads the post partner_details column into ApiPartnerDetails.
     */
    public final JsonConverter partnerDetailsConverter = new JsonConverter(6);
    /**
     * Reads the post display_options column into FeatureFlags. The cydador column with the same
     * name is read by stringSetUtils into a Set instead, so the two columns use different
     * converters.
     */
    public final DisplayOptionsConverter bookingConverter = new DisplayOptionsConverter(5);
    /**
     * Reads the post navigation_action column into ApiNavigationAction.
     */
    public final JsonConverter navigationActionConverter = new JsonConverter(7);

    /**
     * Builds the three write statement objects around the given database. Each anonymous subclass
     * supplies its SQL through d(). The insert and update subclasses also supply a binder j() that
     * writes one LocalNote into the statement. Nothing runs against the database here.
     */
    public NoteDao2(final k1.f_2 __db) {
        this.database = __db;
        this.insertStatement = new k1.c_2<LocalNote>(__db) {
            @Override
            public String d() {
                // The column order here fixes the parameter numbers used by the binder below. id
                // is 1, the three dates are 3, 4 and 9, tags is 10, and the five link fields are
                // 11 to 15. With OR REPLACE, a row that conflicts on a unique key is deleted and
                // the new one inserted, instead of the insert failing.
                return "INSERT OR REPLACE INTO `notes` (`id`,`version`,`created`,`modified`,`title`,`text`,`type`,`cydador_id`,`expiry`,`tags`,`link_uri`,`link_postId`,`link_title`,`link_displayText`,`link_imageUri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void j(SupportSQLiteStatement statement, LocalNote note) {
                if (note.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, note.getId());
                }
                statement.bindLong(2, note.getVersion());
                // Dates are stored as the long that dateConverter produces and are read back with
                // fromEpochMillis. The same converter must therefore be used on both sides, or
                // stored values will not round-trip.
                statement.bindLong(3, NoteDao2.this.dateConverter.toEpochMillis(note.getCreated()));
                statement.bindLong(4, NoteDao2.this.dateConverter.toEpochMillis(note.getModified()));
                if (note.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, note.getTitle());
                }
                if (note.getText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, note.getText());
                }
                if (note.getType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, note.getType());
                }
                if (note.getCydadorId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, note.getCydadorId());
                }
                statement.bindLong(9, NoteDao2.this.dateConverter.toEpochMillis(note.getExpiry()));
                // The tag list is flattened into one string before binding. If the converter
                // returns null the column becomes NULL. Readers turn the text back into a list
                // with toStringList from the same converter.
                String tags = NoteDao2.this.tagConverter.fromStringList(note.getTags());
                if (tags == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tags);
                }
                // The link is embedded as five columns of the note row, not stored as a row of its
                // own. Its fields are bound only when the note carries a link object.
                LocalNoteLink link = note.getLink();
                if (link != null) {
                    if (link.getUri() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, link.getUri());
                    }
                    if (link.getPostId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, link.getPostId());
                    }
                    if (link.getTitle() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, link.getTitle());
                    }
                    if (link.getDisplayText() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, link.getDisplayText());
                    }
                    if (link.getImageUri() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, link.getImageUri());
                    }
                } else {
                    // With no link, all five link columns are set to NULL. Readers treat a row
                    // whose five link columns are all NULL as having no link. So a link object
                    // whose five fields are all null is written the same way, and it reads back as
                    // a null link, not an empty one.
                    NullBinder.bindNulls(statement, 11, 12, 13, 14);
                    statement.bindNull(15);
                }
            }
        };
        this.updateStatement = new k1.b_2<LocalNote>(__db) {
            @Override
            public String d() {
                // Parameters 1 to 15 follow the same order as the insert. Parameter 16 is the id
                // used in the WHERE clause. With OR ABORT, a constraint conflict fails this
                // statement instead of replacing another row.
                return "UPDATE OR ABORT `notes` SET `id` = ?,`version` = ?,`created` = ?,`modified` = ?,`title` = ?,`text` = ?,`type` = ?,`cydador_id` = ?,`expiry` = ?,`tags` = ?,`link_uri` = ?,`link_postId` = ?,`link_title` = ?,`link_displayText` = ?,`link_imageUri` = ? WHERE `id` = ?";
            }

            @Override
            public void j(SupportSQLiteStatement statement, LocalNote note) {
                if (note.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, note.getId());
                }
                statement.bindLong(2, note.getVersion());
                statement.bindLong(3, NoteDao2.this.dateConverter.toEpochMillis(note.getCreated()));
                statement.bindLong(4, NoteDao2.this.dateConverter.toEpochMillis(note.getModified()));
                if (note.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, note.getTitle());
                }
                if (note.getText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, note.getText());
                }
                if (note.getType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, note.getType());
                }
                if (note.getCydadorId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, note.getCydadorId());
                }
                statement.bindLong(9, NoteDao2.this.dateConverter.toEpochMillis(note.getExpiry()));
                String tags = NoteDao2.this.tagConverter.fromStringList(note.getTags());
                if (tags == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tags);
                }
                LocalNoteLink link = note.getLink();
                if (link != null) {
                    if (link.getUri() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, link.getUri());
                    }
                    if (link.getPostId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, link.getPostId());
                    }
                    if (link.getTitle() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, link.getTitle());
                    }
                    if (link.getDisplayText() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, link.getDisplayText());
                    }
                    if (link.getImageUri() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, link.getImageUri());
                    }
                } else {
                    NullBinder.bindNulls(statement, 11, 12, 13, 14);
                    statement.bindNull(15);
                }
                // The id is bound twice: once as the new value of the id column and once to select
                // the row. Both come from note.getId(), so an update never moves a note to another
                // id. A null id binds NULL here, and id = NULL matches no row in SQL, so nothing
                // is updated.
                if (note.getId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, note.getId());
                }
            }
        };
        this.deleteByPostStatement = new k1.i_2(__db) {
            @Override
            public String d() {
                // Matches notes by the embedded link's post id, not by the note's own id or its
                // cydador id.
                return "DELETE FROM notes WHERE link_postId = ?";
            }
        };
    }

    @Override
    public cx.a_2 deleteNotesForPost(final String postId) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement statement = NoteDao2.this.deleteByPostStatement.a();
                // A null postId binds NULL, and link_postId = NULL is never true in SQL. That call
                // therefore deletes no rows, not even notes without a link.
                if (postId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, postId);
                }
                // The order matters. d() runs before the delete, o() runs only after
                // executeUpdateDelete returns without throwing, and the finally block always calls
                // j() and then returns the statement with i(). Both calls in the finally block
                // happen whether or not the delete failed.
                NoteDao2.this.database.d();
                try {
                    statement.executeUpdateDelete();
                    NoteDao2.this.database.o();
                    return null;
                } finally {
                    NoteDao2.this.database.j();
                    NoteDao2.this.deleteByPostStatement.i(statement);
                }
            }
        };
        return new nx.f_2(callable);
    }

    @Override
    public void deleteNotesByIds(List<String> list) {
        this.database.c();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM notes WHERE id IN (");
        // The count handed over here is list.size(), and the loop below binds exactly that many
        // arguments starting at index 1. The two must stay in step: a list of three ids needs
        // three placeholders, bound at 1, 2 and 3.
        m1.c_2.a(builder, list.size());
        builder.append(")");
        String sql = builder.toString();
        // The statement is compiled from the finished SQL text, so it is built again for each call
        // and each list size.
        SupportSQLiteStatement statement = this.database.g(sql);
        int argIndex = 1;
        for (String id : list) {
            // Null entries are bound as NULL. id IN (NULL) matches no row, so such an entry
            // deletes nothing.
            if (id == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, id);
            }
            argIndex++;
        }
        // Same ordering as deleteNotesForPost. o() is reached only when the delete does not throw,
        // and j() runs on both paths.
        this.database.d();
        try {
            statement.executeUpdateDelete();
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override
    public cx.v_2<List<LocalNote>> getNotes() {
        final k1.h_2 query = k1.h_2.d("SELECT * FROM notes", 0);
        return androidx.room.h_2.b(new Callable<List<LocalNote>>() {
            @Override
            public List<LocalNote> call() throws Exception {
                Cursor cursor = m1.b_2.b(NoteDao2.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once per call, so the reads below do
                    // not depend on the table's column order.
                    int idIndex = e.g_2.g(cursor, "id");
                    int versionIndex = e.g_2.g(cursor, "version");
                    int createdIndex = e.g_2.g(cursor, "created");
                    int modifiedIndex = e.g_2.g(cursor, "modified");
                    int titleIndex = e.g_2.g(cursor, "title");
                    int textIndex = e.g_2.g(cursor, "text");
                    int typeIndex = e.g_2.g(cursor, "type");
                    int cydadorIdIndex = e.g_2.g(cursor, "cydador_id");
                    int expiryIndex = e.g_2.g(cursor, "expiry");
                    int tagsIndex = e.g_2.g(cursor, "tags");
                    int linkUriIndex = e.g_2.g(cursor, "link_uri");
                    int linkPostIdIndex = e.g_2.g(cursor, "link_postId");
                    int linkTitleIndex = e.g_2.g(cursor, "link_title");
                    int linkDisplayTextIndex = e.g_2.g(cursor, "link_displayText");
                    int linkImageUriIndex = e.g_2.g(cursor, "link_imageUri");
                    // The list is sized to the row count up front, and each row adds exactly one
                    // note.
                    ArrayList<LocalNote> notes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        int version = cursor.getInt(versionIndex);
                        Date created = NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(createdIndex));
                        Date modified = NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(modifiedIndex));
                        String title = cursor.getString(titleIndex);
                        String text = cursor.getString(textIndex);
                        String type = cursor.getString(typeIndex);
                        String cydadorId = cursor.getString(cydadorIdIndex);
                        Date expiry = NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(expiryIndex));
                        List<String> tags = NoteDao2.this.tagConverter.toStringList(cursor.getString(tagsIndex));
                        LocalNoteLink link;
                        // A link exists only if at least one of its five columns is non-NULL. A
                        // row with only link_postId set still gets a link object whose other four
                        // fields are null.
                        if (cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex)) {
                            link = null;
                        } else {
                            link = new LocalNoteLink(cursor.getString(linkUriIndex), cursor.getString(linkPostIdIndex), cursor.getString(linkTitleIndex), cursor.getString(linkDisplayTextIndex), cursor.getString(linkImageUriIndex));
                        }
                        // The LocalNote constructor takes link before tags, which is not the
                        // column order used when writing. Any new argument must be placed by the
                        // constructor's order, not by the column list.
                        notes.add(new LocalNote(id, version, created, modified, title, text, type, cydadorId, expiry, link, tags));
                    }
                    return notes;
                } finally {
                    cursor.close();
                }
            }

            // The query is released only from finalize, which the JVM calls when the Callable is
            // garbage-collected. The query must therefore stay usable for every call() made before
            // then.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public cx.k_2<LocalCompleteNote> getNote(final String str) {
        final k1.h_2 query = k1.h_2.d("SELECT * FROM notes WHERE id = ?", 1);
        query.bindString(1, str);
        Callable<LocalCompleteNote> callable = new Callable<LocalCompleteNote>() {
            @Override
            public LocalCompleteNote call() throws Exception {
                Cursor cursor = m1.b_2.b(NoteDao2.this.database, query, true, null);
                try {
                    int idIndex = e.g_2.g(cursor, "id");
                    int versionIndex = e.g_2.g(cursor, "version");
                    int createdIndex = e.g_2.g(cursor, "created");
                    int modifiedIndex = e.g_2.g(cursor, "modified");
                    int titleIndex = e.g_2.g(cursor, "title");
                    int textIndex = e.g_2.g(cursor, "text");
                    int typeIndex = e.g_2.g(cursor, "type");
                    int cydadorIdIndex = e.g_2.g(cursor, "cydador_id");
                    int expiryIndex = e.g_2.g(cursor, "expiry");
                    int tagsIndex = e.g_2.g(cursor, "tags");
                    int linkUriIndex = e.g_2.g(cursor, "link_uri");
                    int linkPostIdIndex = e.g_2.g(cursor, "link_postId");
                    int linkTitleIndex = e.g_2.g(cursor, "link_title");
                    int linkDisplayTextIndex = e.g_2.g(cursor, "link_displayText");
                    int linkImageUriIndex = e.g_2.g(cursor, "link_imageUri");
                    // Keys are collected from every row, even though only the first row becomes
                    // the result.
                    r.a_2<String, HashSet<LocalCydador>> padoqsMap = new r.a_2<>();
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(cydadorIdIndex)) {
                            String key = cursor.getString(cydadorIdIndex);
                            if (padoqsMap.get(key) == null) {
                                padoqsMap.put(key, new HashSet<>());
                            }
                        }
                    }
                    // Rewinds to before the first row, so the second pass can walk the cursor
                    // again after loadPadoqs has filled the sets.
                    cursor.moveToPosition(-1);
                    // loadPadoqs must run before the result is built. The set attached to the
                    // result is the same instance it fills, and it must be filled by the time the
                    // caller sees it.
                    NoteDao2.this.loadPadoqs(padoqsMap);
                    LocalCompleteNote completeNote = null;
                    if (cursor.moveToFirst()) {
                        // The note is null only when all fifteen columns are NULL. Even then, a
                        // LocalCompleteNote is still created around that null note and returned.
                        LocalNote note = (cursor.isNull(idIndex) && cursor.isNull(versionIndex) && cursor.isNull(createdIndex) && cursor.isNull(modifiedIndex) && cursor.isNull(titleIndex) && cursor.isNull(textIndex) && cursor.isNull(typeIndex) && cursor.isNull(cydadorIdIndex) && cursor.isNull(expiryIndex) && cursor.isNull(tagsIndex) && cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex)) ? null : new LocalNote(cursor.getString(idIndex), cursor.getInt(versionIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(createdIndex)), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(modifiedIndex)), cursor.getString(titleIndex), cursor.getString(textIndex), cursor.getString(typeIndex), cursor.getString(cydadorIdIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(expiryIndex)), cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex) ? null : new LocalNoteLink(cursor.getString(linkUriIndex), cursor.getString(linkPostIdIndex), cursor.getString(linkTitleIndex), cursor.getString(linkDisplayTextIndex), cursor.getString(linkImageUriIndex)), NoteDao2.this.tagConverter.toStringList(cursor.getString(tagsIndex)));
                        // A NULL cydador_id skips the map lookup. A key missing from the map also
                        // falls back to a fresh empty set, so the result never holds a null set.
                        HashSet<LocalCydador> padoqs = cursor.isNull(cydadorIdIndex) ? null : padoqsMap.get(cursor.getString(cydadorIdIndex));
                        if (padoqs == null) {
                            padoqs = new HashSet<>();
                        }
                        completeNote = new LocalCompleteNote();
                        completeNote.setNote(note);
                        completeNote.setPadoqs(padoqs);
                    }
                    // completeNote stays null when no row has this id. When several rows match,
                    // only the first is used. The cydador keys of the other rows are still collected
                    // and loaded by the pass above.
                    return completeNote;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        };
        return new px.i_2<>(callable);
    }

    @Override
    public cx.v_2<List<LocalCompleteNote>> getNotesForPost(String str) {
        final k1.h_2 query = k1.h_2.d("SELECT * FROM notes WHERE type = ?", 1);
        // A null argument binds NULL, and type = NULL matches nothing, so the list is then empty.
        // This cannot be used to select notes that have no type.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return androidx.room.h_2.b(new Callable<List<LocalCompleteNote>>() {
            @Override
            public List<LocalCompleteNote> call() throws Exception {
                Cursor cursor = m1.b_2.b(NoteDao2.this.database, query, true, null);
                try {
                    int idIndex = e.g_2.g(cursor, "id");
                    int versionIndex = e.g_2.g(cursor, "version");
                    int createdIndex = e.g_2.g(cursor, "created");
                    int modifiedIndex = e.g_2.g(cursor, "modified");
                    int titleIndex = e.g_2.g(cursor, "title");
                    int textIndex = e.g_2.g(cursor, "text");
                    int typeIndex = e.g_2.g(cursor, "type");
                    int cydadorIdIndex = e.g_2.g(cursor, "cydador_id");
                    int expiryIndex = e.g_2.g(cursor, "expiry");
                    int tagsIndex = e.g_2.g(cursor, "tags");
                    int linkUriIndex = e.g_2.g(cursor, "link_uri");
                    int linkPostIdIndex = e.g_2.g(cursor, "link_postId");
                    int linkTitleIndex = e.g_2.g(cursor, "link_title");
                    int linkDisplayTextIndex = e.g_2.g(cursor, "link_displayText");
                    int linkImageUriIndex = e.g_2.g(cursor, "link_imageUri");
                    // Only non-null cydador ids become keys, and each distinct id is added once. Ten
                    // notes in one cydador use one query slot and share one set.
                    r.a_2<String, HashSet<LocalCydador>> padoqsMap = new r.a_2<>();
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(cydadorIdIndex)) {
                            String key = cursor.getString(cydadorIdIndex);
                            if (padoqsMap.get(key) == null) {
                                padoqsMap.put(key, new HashSet<>());
                            }
                        }
                    }
                    cursor.moveToPosition(-1);
                    NoteDao2.this.loadPadoqs(padoqsMap);
                    // The list holds one result per row, in cursor order, and may mix notes from
                    // several cydadors, each with its own shared set.
                    ArrayList<LocalCompleteNote> notes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LocalNote note = (cursor.isNull(idIndex) && cursor.isNull(versionIndex) && cursor.isNull(createdIndex) && cursor.isNull(modifiedIndex) && cursor.isNull(titleIndex) && cursor.isNull(textIndex) && cursor.isNull(typeIndex) && cursor.isNull(cydadorIdIndex) && cursor.isNull(expiryIndex) && cursor.isNull(tagsIndex) && cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex)) ? null : new LocalNote(cursor.getString(idIndex), cursor.getInt(versionIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(createdIndex)), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(modifiedIndex)), cursor.getString(titleIndex), cursor.getString(textIndex), cursor.getString(typeIndex), cursor.getString(cydadorIdIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(expiryIndex)), cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex) ? null : new LocalNoteLink(cursor.getString(linkUriIndex), cursor.getString(linkPostIdIndex), cursor.getString(linkTitleIndex), cursor.getString(linkDisplayTextIndex), cursor.getString(linkImageUriIndex)), NoteDao2.this.tagConverter.toStringList(cursor.getString(tagsIndex)));
                        // Every note with the same cydador_id gets the same HashSet instance from
                        // padoqsMap. Changing the padoqs of one result therefore changes them for
                        // all notes of that cydador. A note with a NULL cydador_id gets its own empty
                        // set, so setPadoqs never receives null here.
                        HashSet<LocalCydador> padoqs = cursor.isNull(cydadorIdIndex) ? null : padoqsMap.get(cursor.getString(cydadorIdIndex));
                        if (padoqs == null) {
                            padoqs = new HashSet<>();
                        }
                        LocalCompleteNote completeNote = new LocalCompleteNote();
                        completeNote.setNote(note);
                        completeNote.setPadoqs(padoqs);
                        notes.add(completeNote);
                    }
                    return notes;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertNotes(List<LocalNote> list) {
        this.database.c();
        this.database.d();
        try {
            this.insertStatement.k(list);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override
    public cx.g_2<List<LocalCompleteNote>> observeCompleteNotes() {
        final k1.h_2 query = k1.h_2.d("SELECT * FROM notes", 0);
        // The table array names the notes table, which call() reads directly, and the padoqs
        // table, which it reads through loadPadoqs. A variant that loads more relations must list
        // those tables too, as the WithPost methods do.
        return androidx.room.h_2.a(this.database, false, new String[]{"padoqs", "notes"}, new Callable<List<LocalCompleteNote>>() {
            @Override
            public List<LocalCompleteNote> call() throws Exception {
                Cursor cursor = m1.b_2.b(NoteDao2.this.database, query, true, null);
                try {
                    int idIndex = e.g_2.g(cursor, "id");
                    int versionIndex = e.g_2.g(cursor, "version");
                    int createdIndex = e.g_2.g(cursor, "created");
                    int modifiedIndex = e.g_2.g(cursor, "modified");
                    int titleIndex = e.g_2.g(cursor, "title");
                    int textIndex = e.g_2.g(cursor, "text");
                    int typeIndex = e.g_2.g(cursor, "type");
                    int cydadorIdIndex = e.g_2.g(cursor, "cydador_id");
                    int expiryIndex = e.g_2.g(cursor, "expiry");
                    int tagsIndex = e.g_2.g(cursor, "tags");
                    int linkUriIndex = e.g_2.g(cursor, "link_uri");
                    int linkPostIdIndex = e.g_2.g(cursor, "link_postId");
                    int linkTitleIndex = e.g_2.g(cursor, "link_title");
                    int linkDisplayTextIndex = e.g_2.g(cursor, "link_displayText");
                    int linkImageUriIndex = e.g_2.g(cursor, "link_imageUri");
                    r.a_2<String, HashSet<LocalCydador>> padoqsMap = new r.a_2<>();
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(cydadorIdIndex)) {
                            String key = cursor.getString(cydadorIdIndex);
                            if (padoqsMap.get(key) == null) {
                                padoqsMap.put(key, new HashSet<>());
                            }
                        }
                    }
                    cursor.moveToPosition(-1);
                    NoteDao2.this.loadPadoqs(padoqsMap);
                    ArrayList<LocalCompleteNote> notes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LocalNote note = (cursor.isNull(idIndex) && cursor.isNull(versionIndex) && cursor.isNull(createdIndex) && cursor.isNull(modifiedIndex) && cursor.isNull(titleIndex) && cursor.isNull(textIndex) && cursor.isNull(typeIndex) && cursor.isNull(cydadorIdIndex) && cursor.isNull(expiryIndex) && cursor.isNull(tagsIndex) && cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex)) ? null : new LocalNote(cursor.getString(idIndex), cursor.getInt(versionIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(createdIndex)), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(modifiedIndex)), cursor.getString(titleIndex), cursor.getString(textIndex), cursor.getString(typeIndex), cursor.getString(cydadorIdIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(expiryIndex)), cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex) ? null : new LocalNoteLink(cursor.getString(linkUriIndex), cursor.getString(linkPostIdIndex), cursor.getString(linkTitleIndex), cursor.getString(linkDisplayTextIndex), cursor.getString(linkImageUriIndex)), NoteDao2.this.tagConverter.toStringList(cursor.getString(tagsIndex)));
                        HashSet<LocalCydador> padoqs = cursor.isNull(cydadorIdIndex) ? null : padoqsMap.get(cursor.getString(cydadorIdIndex));
                        if (padoqs == null) {
                            padoqs = new HashSet<>();
                        }
                        LocalCompleteNote completeNote = new LocalCompleteNote();
                        completeNote.setNote(note);
                        completeNote.setPadoqs(padoqs);
                        notes.add(completeNote);
                    }
                    return notes;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public cx.g_2<List<LocalCompleteNote>> observeCompleteNotesForPost(String str) {
        final k1.h_2 query = k1.h_2.d("SELECT * FROM notes WHERE cydador_id = ?", 1);
        // The argument is bound with bindString and has no null branch, unlike getNotesForPost.
        query.bindString(1, str);
        return androidx.room.h_2.a(this.database, false, new String[]{"padoqs", "notes"}, new Callable<List<LocalCompleteNote>>() {
            @Override
            public List<LocalCompleteNote> call() throws Exception {
                Cursor cursor = m1.b_2.b(NoteDao2.this.database, query, true, null);
                try {
                    int idIndex = e.g_2.g(cursor, "id");
                    int versionIndex = e.g_2.g(cursor, "version");
                    int createdIndex = e.g_2.g(cursor, "created");
                    int modifiedIndex = e.g_2.g(cursor, "modified");
                    int titleIndex = e.g_2.g(cursor, "title");
                    int textIndex = e.g_2.g(cursor, "text");
                    int typeIndex = e.g_2.g(cursor, "type");
                    int cydadorIdIndex = e.g_2.g(cursor, "cydador_id");
                    int expiryIndex = e.g_2.g(cursor, "expiry");
                    int tagsIndex = e.g_2.g(cursor, "tags");
                    int linkUriIndex = e.g_2.g(cursor, "link_uri");
                    int linkPostIdIndex = e.g_2.g(cursor, "link_postId");
                    int linkTitleIndex = e.g_2.g(cursor, "link_title");
                    int linkDisplayTextIndex = e.g_2.g(cursor, "link_displayText");
                    int linkImageUriIndex = e.g_2.g(cursor, "link_imageUri");
                    r.a_2<String, HashSet<LocalCydador>> padoqsMap = new r.a_2<>();
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(cydadorIdIndex)) {
                            String key = cursor.getString(cydadorIdIndex);
                            if (padoqsMap.get(key) == null) {
                                padoqsMap.put(key, new HashSet<>());
                            }
                        }
                    }
                    cursor.moveToPosition(-1);
                    NoteDao2.this.loadPadoqs(padoqsMap);
                    ArrayList<LocalCompleteNote> notes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LocalNote note = (cursor.isNull(idIndex) && cursor.isNull(versionIndex) && cursor.isNull(createdIndex) && cursor.isNull(modifiedIndex) && cursor.isNull(titleIndex) && cursor.isNull(textIndex) && cursor.isNull(typeIndex) && cursor.isNull(cydadorIdIndex) && cursor.isNull(expiryIndex) && cursor.isNull(tagsIndex) && cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex)) ? null : new LocalNote(cursor.getString(idIndex), cursor.getInt(versionIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(createdIndex)), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(modifiedIndex)), cursor.getString(titleIndex), cursor.getString(textIndex), cursor.getString(typeIndex), cursor.getString(cydadorIdIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(expiryIndex)), cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex) ? null : new LocalNoteLink(cursor.getString(linkUriIndex), cursor.getString(linkPostIdIndex), cursor.getString(linkTitleIndex), cursor.getString(linkDisplayTextIndex), cursor.getString(linkImageUriIndex)), NoteDao2.this.tagConverter.toStringList(cursor.getString(tagsIndex)));
                        HashSet<LocalCydador> padoqs = cursor.isNull(cydadorIdIndex) ? null : padoqsMap.get(cursor.getString(cydadorIdIndex));
                        if (padoqs == null) {
                            padoqs = new HashSet<>();
                        }
                        LocalCompleteNote completeNote = new LocalCompleteNote();
                        completeNote.setNote(note);
                        completeNote.setPadoqs(padoqs);
                        notes.add(completeNote);
                    }
                    return notes;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public cx.g_2<List<LocalCompleteNoteWithPost>> observeNotesWithPost(String str) {
        final k1.h_2 query = k1.h_2.d("SELECT * FROM notes WHERE cydador_id = ?", 1);
        query.bindString(1, str);
        // Five tables are named because call() reads notes directly and reads posts, post_tags,
        // post_recipient_roles and padoqs through the four load helpers.
        return androidx.room.h_2.a(this.database, false, new String[]{"posts", "post_tags", "post_recipient_roles", "padoqs", "notes"}, new Callable<List<LocalCompleteNoteWithPost>>() {
            @Override
            public List<LocalCompleteNoteWithPost> call() throws Exception {
                Cursor cursor = m1.b_2.b(NoteDao2.this.database, query, true, null);
                try {
                    int idIndex = e.g_2.g(cursor, "id");
                    int versionIndex = e.g_2.g(cursor, "version");
                    int createdIndex = e.g_2.g(cursor, "created");
                    int modifiedIndex = e.g_2.g(cursor, "modified");
                    int titleIndex = e.g_2.g(cursor, "title");
                    int textIndex = e.g_2.g(cursor, "text");
                    int typeIndex = e.g_2.g(cursor, "type");
                    int cydadorIdIndex = e.g_2.g(cursor, "cydador_id");
                    int expiryIndex = e.g_2.g(cursor, "expiry");
                    int tagsIndex = e.g_2.g(cursor, "tags");
                    int linkUriIndex = e.g_2.g(cursor, "link_uri");
                    int linkPostIdIndex = e.g_2.g(cursor, "link_postId");
                    int linkTitleIndex = e.g_2.g(cursor, "link_title");
                    int linkDisplayTextIndex = e.g_2.g(cursor, "link_displayText");
                    int linkImageUriIndex = e.g_2.g(cursor, "link_imageUri");
                    // Posts, post tags and recipient roles are all keyed by the note's
                    // link_postId, and padoqs by cydador_id. A note without a linked post still
                    // appears in the result, with three empty sets.
                    r.a_2<String, HashSet<LocalPost>> postsMap = new r.a_2<>();
                    r.a_2<String, HashSet<LocalPostTag>> tagsMap = new r.a_2<>();
                    r.a_2<String, HashSet<LocalPostRecipientRole>> rolesMap = new r.a_2<>();
                    r.a_2<String, HashSet<LocalCydador>> padoqsMap = new r.a_2<>();
                    while (cursor.moveToNext()) {
                        // The same link_postId key is added to three maps in turn, each with its
                        // own set, so posts, tags and roles are collected separately. Two notes
                        // linked to one post share all three sets.
                        if (!cursor.isNull(linkPostIdIndex)) {
                            String key = cursor.getString(linkPostIdIndex);
                            if (postsMap.get(key) == null) {
                                postsMap.put(key, new HashSet<>());
                            }
                        }
                        if (!cursor.isNull(linkPostIdIndex)) {
                            String key = cursor.getString(linkPostIdIndex);
                            if (tagsMap.get(key) == null) {
                                tagsMap.put(key, new HashSet<>());
                            }
                        }
                        if (!cursor.isNull(linkPostIdIndex)) {
                            String key = cursor.getString(linkPostIdIndex);
                            if (rolesMap.get(key) == null) {
                                rolesMap.put(key, new HashSet<>());
                            }
                        }
                        if (!cursor.isNull(cydadorIdIndex)) {
                            String key = cursor.getString(cydadorIdIndex);
                            if (padoqsMap.get(key) == null) {
                                padoqsMap.put(key, new HashSet<>());
                            }
                        }
                    }
                    cursor.moveToPosition(-1);
                    // Each helper runs its own query and fills only the map it is given. None
                    // reads another's results, so their order does not change the output.
                    NoteDao2.this.loadPosts(postsMap);
                    NoteDao2.this.loadPostTags(tagsMap);
                    NoteDao2.this.loadRecipientRoles(rolesMap);
                    NoteDao2.this.loadPadoqs(padoqsMap);
                    ArrayList<LocalCompleteNoteWithPost> notes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LocalNote note = (cursor.isNull(idIndex) && cursor.isNull(versionIndex) && cursor.isNull(createdIndex) && cursor.isNull(modifiedIndex) && cursor.isNull(titleIndex) && cursor.isNull(textIndex) && cursor.isNull(typeIndex) && cursor.isNull(cydadorIdIndex) && cursor.isNull(expiryIndex) && cursor.isNull(tagsIndex) && cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex)) ? null : new LocalNote(cursor.getString(idIndex), cursor.getInt(versionIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(createdIndex)), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(modifiedIndex)), cursor.getString(titleIndex), cursor.getString(textIndex), cursor.getString(typeIndex), cursor.getString(cydadorIdIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(expiryIndex)), cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex) ? null : new LocalNoteLink(cursor.getString(linkUriIndex), cursor.getString(linkPostIdIndex), cursor.getString(linkTitleIndex), cursor.getString(linkDisplayTextIndex), cursor.getString(linkImageUriIndex)), NoteDao2.this.tagConverter.toStringList(cursor.getString(tagsIndex)));
                        // If no stored post has the linked id, posts stays an empty set and the
                        // note is still included in the result.
                        HashSet<LocalPost> posts = cursor.isNull(linkPostIdIndex) ? null : postsMap.get(cursor.getString(linkPostIdIndex));
                        if (posts == null) {
                            posts = new HashSet<>();
                        }
                        HashSet<LocalPostTag> tags = cursor.isNull(linkPostIdIndex) ? null : tagsMap.get(cursor.getString(linkPostIdIndex));
                        if (tags == null) {
                            tags = new HashSet<>();
                        }
                        HashSet<LocalPostRecipientRole> roles = cursor.isNull(linkPostIdIndex) ? null : rolesMap.get(cursor.getString(linkPostIdIndex));
                        if (roles == null) {
                            roles = new HashSet<>();
                        }
                        HashSet<LocalCydador> padoqs = cursor.isNull(cydadorIdIndex) ? null : padoqsMap.get(cursor.getString(cydadorIdIndex));
                        if (padoqs == null) {
                            padoqs = new HashSet<>();
                        }
                        // The note and its four sets are attached through setters on a fresh
                        // object, one object per cursor row.
                        LocalCompleteNoteWithPost noteWithPost = new LocalCompleteNoteWithPost();
                        noteWithPost.setNote(note);
                        noteWithPost.setPosts(posts);
                        noteWithPost.setTags(tags);
                        noteWithPost.setRecipientRoles(roles);
                        noteWithPost.setPadoqs(padoqs);
                        notes.add(noteWithPost);
                    }
                    return notes;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public cx.g_2<List<LocalCompleteNote>> observeCompleteNotesByUser(String str) {
        final k1.h_2 query = k1.h_2.d("SELECT * FROM notes WHERE tags LIKE ?", 1);
        // The argument is used as the pattern exactly as given, and no wildcard is added. For
        // example, a pattern of %abc% matches any tags string containing abc, while abc alone
        // matches only a tags string equal to abc, ignoring ASCII case as SQLite's LIKE does by
        // default.
        query.bindString(1, str);
        return androidx.room.h_2.a(this.database, false, new String[]{"padoqs", "notes"}, new Callable<List<LocalCompleteNote>>() {
            @Override
            public List<LocalCompleteNote> call() throws Exception {
                Cursor cursor = m1.b_2.b(NoteDao2.this.database, query, true, null);
                try {
                    int idIndex = e.g_2.g(cursor, "id");
                    int versionIndex = e.g_2.g(cursor, "version");
                    int createdIndex = e.g_2.g(cursor, "created");
                    int modifiedIndex = e.g_2.g(cursor, "modified");
                    int titleIndex = e.g_2.g(cursor, "title");
                    int textIndex = e.g_2.g(cursor, "text");
                    int typeIndex = e.g_2.g(cursor, "type");
                    int cydadorIdIndex = e.g_2.g(cursor, "cydador_id");
                    int expiryIndex = e.g_2.g(cursor, "expiry");
                    int tagsIndex = e.g_2.g(cursor, "tags");
                    int linkUriIndex = e.g_2.g(cursor, "link_uri");
                    int linkPostIdIndex = e.g_2.g(cursor, "link_postId");
                    int linkTitleIndex = e.g_2.g(cursor, "link_title");
                    int linkDisplayTextIndex = e.g_2.g(cursor, "link_displayText");
                    int linkImageUriIndex = e.g_2.g(cursor, "link_imageUri");
                    r.a_2<String, HashSet<LocalCydador>> padoqsMap = new r.a_2<>();
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(cydadorIdIndex)) {
                            String key = cursor.getString(cydadorIdIndex);
                            if (padoqsMap.get(key) == null) {
                                padoqsMap.put(key, new HashSet<>());
                            }
                        }
                    }
                    cursor.moveToPosition(-1);
                    NoteDao2.this.loadPadoqs(padoqsMap);
                    ArrayList<LocalCompleteNote> notes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LocalNote note = (cursor.isNull(idIndex) && cursor.isNull(versionIndex) && cursor.isNull(createdIndex) && cursor.isNull(modifiedIndex) && cursor.isNull(titleIndex) && cursor.isNull(textIndex) && cursor.isNull(typeIndex) && cursor.isNull(cydadorIdIndex) && cursor.isNull(expiryIndex) && cursor.isNull(tagsIndex) && cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex)) ? null : new LocalNote(cursor.getString(idIndex), cursor.getInt(versionIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(createdIndex)), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(modifiedIndex)), cursor.getString(titleIndex), cursor.getString(textIndex), cursor.getString(typeIndex), cursor.getString(cydadorIdIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(expiryIndex)), cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex) ? null : new LocalNoteLink(cursor.getString(linkUriIndex), cursor.getString(linkPostIdIndex), cursor.getString(linkTitleIndex), cursor.getString(linkDisplayTextIndex), cursor.getString(linkImageUriIndex)), NoteDao2.this.tagConverter.toStringList(cursor.getString(tagsIndex)));
                        HashSet<LocalCydador> padoqs = cursor.isNull(cydadorIdIndex) ? null : padoqsMap.get(cursor.getString(cydadorIdIndex));
                        if (padoqs == null) {
                            padoqs = new HashSet<>();
                        }
                        LocalCompleteNote completeNote = new LocalCompleteNote();
                        completeNote.setNote(note);
                        completeNote.setPadoqs(padoqs);
                        notes.add(completeNote);
                    }
                    return notes;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public cx.g_2<List<LocalCompleteNoteWithPost>> observeNotesWithPostByUser(String str) {
        final k1.h_2 query = k1.h_2.d("SELECT * FROM notes WHERE tags LIKE ?", 1);
        query.bindString(1, str);
        return androidx.room.h_2.a(this.database, false, new String[]{"posts", "post_tags", "post_recipient_roles", "padoqs", "notes"}, new Callable<List<LocalCompleteNoteWithPost>>() {
            @Override
            public List<LocalCompleteNoteWithPost> call() throws Exception {
                Cursor cursor = m1.b_2.b(NoteDao2.this.database, query, true, null);
                try {
                    int idIndex = e.g_2.g(cursor, "id");
                    int versionIndex = e.g_2.g(cursor, "version");
                    int createdIndex = e.g_2.g(cursor, "created");
                    int modifiedIndex = e.g_2.g(cursor, "modified");
                    int titleIndex = e.g_2.g(cursor, "title");
                    int textIndex = e.g_2.g(cursor, "text");
                    int typeIndex = e.g_2.g(cursor, "type");
                    int cydadorIdIndex = e.g_2.g(cursor, "cydador_id");
                    int expiryIndex = e.g_2.g(cursor, "expiry");
                    int tagsIndex = e.g_2.g(cursor, "tags");
                    int linkUriIndex = e.g_2.g(cursor, "link_uri");
                    int linkPostIdIndex = e.g_2.g(cursor, "link_postId");
                    int linkTitleIndex = e.g_2.g(cursor, "link_title");
                    int linkDisplayTextIndex = e.g_2.g(cursor, "link_displayText");
                    int linkImageUriIndex = e.g_2.g(cursor, "link_imageUri");
                    r.a_2<String, HashSet<LocalPost>> postsMap = new r.a_2<>();
                    r.a_2<String, HashSet<LocalPostTag>> tagsMap = new r.a_2<>();
                    r.a_2<String, HashSet<LocalPostRecipientRole>> rolesMap = new r.a_2<>();
                    r.a_2<String, HashSet<LocalCydador>> padoqsMap = new r.a_2<>();
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(linkPostIdIndex)) {
                            String key = cursor.getString(linkPostIdIndex);
                            if (postsMap.get(key) == null) {
                                postsMap.put(key, new HashSet<>());
                            }
                        }
                        if (!cursor.isNull(linkPostIdIndex)) {
                            String key = cursor.getString(linkPostIdIndex);
                            if (tagsMap.get(key) == null) {
                                tagsMap.put(key, new HashSet<>());
                            }
                        }
                        if (!cursor.isNull(linkPostIdIndex)) {
                            String key = cursor.getString(linkPostIdIndex);
                            if (rolesMap.get(key) == null) {
                                rolesMap.put(key, new HashSet<>());
                            }
                        }
                        if (!cursor.isNull(cydadorIdIndex)) {
                            String key = cursor.getString(cydadorIdIndex);
                            if (padoqsMap.get(key) == null) {
                                padoqsMap.put(key, new HashSet<>());
                            }
                        }
                    }
                    cursor.moveToPosition(-1);
                    NoteDao2.this.loadPosts(postsMap);
                    NoteDao2.this.loadPostTags(tagsMap);
                    NoteDao2.this.loadRecipientRoles(rolesMap);
                    NoteDao2.this.loadPadoqs(padoqsMap);
                    ArrayList<LocalCompleteNoteWithPost> notes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LocalNote note = (cursor.isNull(idIndex) && cursor.isNull(versionIndex) && cursor.isNull(createdIndex) && cursor.isNull(modifiedIndex) && cursor.isNull(titleIndex) && cursor.isNull(textIndex) && cursor.isNull(typeIndex) && cursor.isNull(cydadorIdIndex) && cursor.isNull(expiryIndex) && cursor.isNull(tagsIndex) && cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex)) ? null : new LocalNote(cursor.getString(idIndex), cursor.getInt(versionIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(createdIndex)), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(modifiedIndex)), cursor.getString(titleIndex), cursor.getString(textIndex), cursor.getString(typeIndex), cursor.getString(cydadorIdIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(expiryIndex)), cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex) ? null : new LocalNoteLink(cursor.getString(linkUriIndex), cursor.getString(linkPostIdIndex), cursor.getString(linkTitleIndex), cursor.getString(linkDisplayTextIndex), cursor.getString(linkImageUriIndex)), NoteDao2.this.tagConverter.toStringList(cursor.getString(tagsIndex)));
                        HashSet<LocalPost> posts = cursor.isNull(linkPostIdIndex) ? null : postsMap.get(cursor.getString(linkPostIdIndex));
                        if (posts == null) {
                            posts = new HashSet<>();
                        }
                        HashSet<LocalPostTag> tags = cursor.isNull(linkPostIdIndex) ? null : tagsMap.get(cursor.getString(linkPostIdIndex));
                        if (tags == null) {
                            tags = new HashSet<>();
                        }
                        HashSet<LocalPostRecipientRole> roles = cursor.isNull(linkPostIdIndex) ? null : rolesMap.get(cursor.getString(linkPostIdIndex));
                        if (roles == null) {
                            roles = new HashSet<>();
                        }
                        HashSet<LocalCydador> padoqs = cursor.isNull(cydadorIdIndex) ? null : padoqsMap.get(cursor.getString(cydadorIdIndex));
                        if (padoqs == null) {
                            padoqs = new HashSet<>();
                        }
                        LocalCompleteNoteWithPost noteWithPost = new LocalCompleteNoteWithPost();
                        noteWithPost.setNote(note);
                        noteWithPost.setPosts(posts);
                        noteWithPost.setTags(tags);
                        noteWithPost.setRecipientRoles(roles);
                        noteWithPost.setPadoqs(padoqs);
                        notes.add(noteWithPost);
                    }
                    return notes;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public cx.g_2<List<LocalCompleteNoteWithPost>> observeNotesWithPosts() {
        final k1.h_2 query = k1.h_2.d("SELECT * FROM notes", 0);
        return androidx.room.h_2.a(this.database, false, new String[]{"posts", "post_tags", "post_recipient_roles", "padoqs", "notes"}, new Callable<List<LocalCompleteNoteWithPost>>() {
            @Override
            public List<LocalCompleteNoteWithPost> call() throws Exception {
                Cursor cursor = m1.b_2.b(NoteDao2.this.database, query, true, null);
                try {
                    int idIndex = e.g_2.g(cursor, "id");
                    int versionIndex = e.g_2.g(cursor, "version");
                    int createdIndex = e.g_2.g(cursor, "created");
                    int modifiedIndex = e.g_2.g(cursor, "modified");
                    int titleIndex = e.g_2.g(cursor, "title");
                    int textIndex = e.g_2.g(cursor, "text");
                    int typeIndex = e.g_2.g(cursor, "type");
                    int cydadorIdIndex = e.g_2.g(cursor, "cydador_id");
                    int expiryIndex = e.g_2.g(cursor, "expiry");
                    int tagsIndex = e.g_2.g(cursor, "tags");
                    int linkUriIndex = e.g_2.g(cursor, "link_uri");
                    int linkPostIdIndex = e.g_2.g(cursor, "link_postId");
                    int linkTitleIndex = e.g_2.g(cursor, "link_title");
                    int linkDisplayTextIndex = e.g_2.g(cursor, "link_displayText");
                    int linkImageUriIndex = e.g_2.g(cursor, "link_imageUri");
                    r.a_2<String, HashSet<LocalPost>> postsMap = new r.a_2<>();
                    r.a_2<String, HashSet<LocalPostTag>> tagsMap = new r.a_2<>();
                    r.a_2<String, HashSet<LocalPostRecipientRole>> rolesMap = new r.a_2<>();
                    r.a_2<String, HashSet<LocalCydador>> padoqsMap = new r.a_2<>();
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(linkPostIdIndex)) {
                            String key = cursor.getString(linkPostIdIndex);
                            if (postsMap.get(key) == null) {
                                postsMap.put(key, new HashSet<>());
                            }
                        }
                        if (!cursor.isNull(linkPostIdIndex)) {
                            String key = cursor.getString(linkPostIdIndex);
                            if (tagsMap.get(key) == null) {
                                tagsMap.put(key, new HashSet<>());
                            }
                        }
                        if (!cursor.isNull(linkPostIdIndex)) {
                            String key = cursor.getString(linkPostIdIndex);
                            if (rolesMap.get(key) == null) {
                                rolesMap.put(key, new HashSet<>());
                            }
                        }
                        if (!cursor.isNull(cydadorIdIndex)) {
                            String key = cursor.getString(cydadorIdIndex);
                            if (padoqsMap.get(key) == null) {
                                padoqsMap.put(key, new HashSet<>());
                            }
                        }
                    }
                    cursor.moveToPosition(-1);
                    NoteDao2.this.loadPosts(postsMap);
                    NoteDao2.this.loadPostTags(tagsMap);
                    NoteDao2.this.loadRecipientRoles(rolesMap);
                    NoteDao2.this.loadPadoqs(padoqsMap);
                    ArrayList<LocalCompleteNoteWithPost> notes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LocalNote note = (cursor.isNull(idIndex) && cursor.isNull(versionIndex) && cursor.isNull(createdIndex) && cursor.isNull(modifiedIndex) && cursor.isNull(titleIndex) && cursor.isNull(textIndex) && cursor.isNull(typeIndex) && cursor.isNull(cydadorIdIndex) && cursor.isNull(expiryIndex) && cursor.isNull(tagsIndex) && cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex)) ? null : new LocalNote(cursor.getString(idIndex), cursor.getInt(versionIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(createdIndex)), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(modifiedIndex)), cursor.getString(titleIndex), cursor.getString(textIndex), cursor.getString(typeIndex), cursor.getString(cydadorIdIndex), NoteDao2.this.dateConverter.fromEpochMillis(cursor.getLong(expiryIndex)), cursor.isNull(linkUriIndex) && cursor.isNull(linkPostIdIndex) && cursor.isNull(linkTitleIndex) && cursor.isNull(linkDisplayTextIndex) && cursor.isNull(linkImageUriIndex) ? null : new LocalNoteLink(cursor.getString(linkUriIndex), cursor.getString(linkPostIdIndex), cursor.getString(linkTitleIndex), cursor.getString(linkDisplayTextIndex), cursor.getString(linkImageUriIndex)), NoteDao2.this.tagConverter.toStringList(cursor.getString(tagsIndex)));
                        HashSet<LocalPost> posts = cursor.isNull(linkPostIdIndex) ? null : postsMap.get(cursor.getString(linkPostIdIndex));
                        if (posts == null) {
                            posts = new HashSet<>();
                        }
                        HashSet<LocalPostTag> tags = cursor.isNull(linkPostIdIndex) ? null : tagsMap.get(cursor.getString(linkPostIdIndex));
                        if (tags == null) {
                            tags = new HashSet<>();
                        }
                        HashSet<LocalPostRecipientRole> roles = cursor.isNull(linkPostIdIndex) ? null : rolesMap.get(cursor.getString(linkPostIdIndex));
                        if (roles == null) {
                            roles = new HashSet<>();
                        }
                        HashSet<LocalCydador> padoqs = cursor.isNull(cydadorIdIndex) ? null : padoqsMap.get(cursor.getString(cydadorIdIndex));
                        if (padoqs == null) {
                            padoqs = new HashSet<>();
                        }
                        LocalCompleteNoteWithPost noteWithPost = new LocalCompleteNoteWithPost();
                        noteWithPost.setNote(note);
                        noteWithPost.setPosts(posts);
                        noteWithPost.setTags(tags);
                        noteWithPost.setRecipientRoles(roles);
                        noteWithPost.setPadoqs(padoqs);
                        notes.add(noteWithPost);
                    }
                    return notes;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void syncNotes(List<LocalNote> list, List<LocalNote> list2, List<LocalNote> list3) {
        this.database.d();
        try {
            super.syncNotes(list, list2, list3);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void updateNotes(List<LocalNote> list) {
        this.database.c();
        this.database.d();
        try {
            this.updateStatement.l(list);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    /**
     * Fills each set in arrayMap with the cydador whose id is that set's key. An empty map returns
     * without running any query.
     */
    public final void loadPadoqs(r.a_2<String, HashSet<LocalCydador>> arrayMap) {
        // The key set is taken from the map once. It decides whether any query runs, and it
        // supplies the bound arguments.
        r.g_2.c_2 keySet = (r.g_2.c_2) arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // For example, 2,500 keys become batches of 999, 999 and 502. A batch never holds more
            // than 999 entries, so each recursive call goes straight to the query branch and never
            // splits again. The limit of 999 stays within SQLite's long-standing default cap on
            // bound parameters per statement.
            if (arrayMap.k > 999) {
                // Large key sets are loaded in batches of 999.
                r.a_2<String, HashSet<LocalCydador>> batch = new r.a_2<>(999);
                int size = arrayMap.size();
                int index = 0;
                int count = 0;
                while (true) {
                    if (index < size) {
                        batch.put(arrayMap.h(index), arrayMap.l(index));
                        index++;
                        count++;
                        // count is reset after each full batch, while index keeps running, so
                        // every position of the source map lands in exactly one batch.
                        if (count == 999) {
                            loadPadoqs(batch);
                            batch = new r.a_2<>(999);
                            count = 0;
                        }
                    } else {
                        // A remainder is loaded only when it is non-empty. If the key count is an
                        // exact multiple of 999, say 1,998, the last full batch was already loaded
                        // inside the loop and nothing is left over.
                        if (count > 0) {
                            loadPadoqs(batch);
                            return;
                        }
                        return;
                    }
                }
            } else {
                // The columns are named explicitly, so the indexes found below come from this
                // list, not from the table layout.
                StringBuilder builder = android.support.v4.media.b_2.a("SELECT `id`,`name`,`type`,`palette`,`uri`,`description`,`interests`,`categories`,`subcategories`,`pending`,`location_name`,`avatar`,`sponsored`,`member_count`,`hasNewUpdates`,`lastUpdated`,`visible`,`privacy_level`,`attachments`,`external_links`,`post_tags`,`payments`,`personas_public`,`image_limit`,`admin_image_limit`,`attachment_limit`,`min_age`,`documents`,`force_required_info_update`,`required_info`,`max_recipients`,`hide_member_lists`,`qr_enabled`,`permitted_tags`,`permitted_rich_tags`,`max_attachment_size`,`max_video_attachment_size`,`attributes_json`,`official`,`booking_info`,`permitted_post_types`,`payment_provider_config`,`permitted_privileges`,`display_options`,`auto_alias`,`allow_guests`,`promo_image_url`,`client_attributes_json`,`is_verified`,`badges`,`latitude`,`longitude`,`menu_label`,`menu_width`,`menu_height`,`menu_disabled`,`menu_tiles` FROM `padoqs` WHERE `id` IN (");
                // The returned count becomes the query's argument count. The loop below then binds
                // one key per placeholder in the key set's own iteration order, starting at 1.
                int size = SqlBuilderUtil.appendPlaceholders(keySet, builder, ")");
                k1.h_2 query = k1.h_2.d(builder.toString(), size + 0);
                Iterator it = keySet.iterator();
                int argIndex = 1;
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // A null key binds NULL, and id IN (NULL) matches nothing, so the set for that
                    // key stays empty.
                    if (key == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, key);
                    }
                    argIndex++;
                }
                Cursor cursor = m1.b_2.b(this.database, query, false, null);
                try {
                    // Each index here is looked up with f(), and the code treats -1 as a missing
                    // column. If id itself is missing, no row is read at all and every set stays
                    // empty.
                    int keyIndex = e.g_2.f(cursor, "id");
                    if (keyIndex != -1) {
                        // The id column is looked up twice: once as the key for grouping rows and
                        // once as a field of the built cydador.
                        int idIndex = e.g_2.f(cursor, "id");
                        int nameIndex = e.g_2.f(cursor, "name");
                        int typeIndex = e.g_2.f(cursor, "type");
                        int paletteIndex = e.g_2.f(cursor, "palette");
                        int uriIndex = e.g_2.f(cursor, "uri");
                        int descriptionIndex = e.g_2.f(cursor, "description");
                        int interestsIndex = e.g_2.f(cursor, "interests");
                        int categoriesIndex = e.g_2.f(cursor, "categories");
                        int subcategoriesIndex = e.g_2.f(cursor, "subcategories");
                        int pendingIndex = e.g_2.f(cursor, "pending");
                        int locationNameIndex = e.g_2.f(cursor, "location_name");
                        int avatarIndex = e.g_2.f(cursor, "avatar");
                        int sponsoredIndex = e.g_2.f(cursor, "sponsored");
                        int memberCountIndex = e.g_2.f(cursor, "member_count");
                        int hasNewUpdatesIndex = e.g_2.f(cursor, "hasNewUpdates");
                        int lastUpdatedIndex = e.g_2.f(cursor, "lastUpdated");
                        int visibleIndex = e.g_2.f(cursor, "visible");
                        int privacyLevelIndex = e.g_2.f(cursor, "privacy_level");
                        int attachmentsIndex = e.g_2.f(cursor, "attachments");
                        int externalLinksIndex = e.g_2.f(cursor, "external_links");
                        int postTagsIndex = e.g_2.f(cursor, "post_tags");
                        int paymentsIndex = e.g_2.f(cursor, "payments");
                        int personasPublicIndex = e.g_2.f(cursor, "personas_public");
                        int imageLimitIndex = e.g_2.f(cursor, "image_limit");
                        int adminImageLimitIndex = e.g_2.f(cursor, "admin_image_limit");
                        int attachmentLimitIndex = e.g_2.f(cursor, "attachment_limit");
                        int minAgeIndex = e.g_2.f(cursor, "min_age");
                        int documentsIndex = e.g_2.f(cursor, "documents");
                        int forceUpdateIndex = e.g_2.f(cursor, "force_required_info_update");
                        int requiredInfoIndex = e.g_2.f(cursor, "required_info");
                        int maxRecipientsIndex = e.g_2.f(cursor, "max_recipients");
                        int hideMemberListsIndex = e.g_2.f(cursor, "hide_member_lists");
                        int qrEnabledIndex = e.g_2.f(cursor, "qr_enabled");
                        int permittedTagsIndex = e.g_2.f(cursor, "permitted_tags");
                        int permittedRichTagsIndex = e.g_2.f(cursor, "permitted_rich_tags");
                        int maxAttachmentSizeIndex = e.g_2.f(cursor, "max_attachment_size");
                        int maxVideoAttachmentSizeIndex = e.g_2.f(cursor, "max_video_attachment_size");
                        int attributesJsonIndex = e.g_2.f(cursor, "attributes_json");
                        int officialIndex = e.g_2.f(cursor, "official");
                        int bookingInfoIndex = e.g_2.f(cursor, "booking_info");
                        int permittedPostTypesIndex = e.g_2.f(cursor, "permitted_post_types");
                        int paymentConfigIndex = e.g_2.f(cursor, "payment_provider_config");
                        int permittedPrivilegesIndex = e.g_2.f(cursor, "permitted_privileges");
                        int displayOptionsIndex = e.g_2.f(cursor, "display_options");
                        int autoAliasIndex = e.g_2.f(cursor, "auto_alias");
                        int allowGuestsIndex = e.g_2.f(cursor, "allow_guests");
                        int promoImageIndex = e.g_2.f(cursor, "promo_image_url");
                        int clientAttributesIndex = e.g_2.f(cursor, "client_attributes_json");
                        int verifiedIndex = e.g_2.f(cursor, "is_verified");
                        int badgesIndex = e.g_2.f(cursor, "badges");
                        int latitudeIndex = e.g_2.f(cursor, "latitude");
                        int longitudeIndex = e.g_2.f(cursor, "longitude");
                        int menuLabelIndex = e.g_2.f(cursor, "menu_label");
                        int menuWidthIndex = e.g_2.f(cursor, "menu_width");
                        int menuHeightIndex = e.g_2.f(cursor, "menu_height");
                        int menuDisabledIndex = e.g_2.f(cursor, "menu_disabled");
                        int menuTilesIndex = e.g_2.f(cursor, "menu_tiles");
                        while (cursor.moveToNext()) {
                            // Rows with a NULL id are skipped, and so are rows whose id is not a
                            // requested key. Keys with no stored cydador keep the empty set the
                            // caller created. Callers then fall back to that empty set, never to
                            // null.
                            if (!cursor.isNull(keyIndex)) {
                                HashSet<LocalCydador> padoqs = arrayMap.get(cursor.getString(keyIndex));
                                if (padoqs != null) {
                                    // Each field falls back to null, false or 0.0 when its column
                                    // is missing from the cursor, so a cydador can still be built
                                    // from a partial column set.
                                    String id = idIndex == -1 ? null : cursor.getString(idIndex);
                                    String name = nameIndex == -1 ? null : cursor.getString(nameIndex);
                                    String type = typeIndex == -1 ? null : cursor.getString(typeIndex);
                                    Swatch swatch = paletteIndex == -1 ? null : this.displayOptionsConverter.toSwatch(cursor.getString(paletteIndex));
                                    String uri = uriIndex == -1 ? null : cursor.getString(uriIndex);
                                    String description = descriptionIndex == -1 ? null : cursor.getString(descriptionIndex);
                                    List<String> interests = interestsIndex == -1 ? null : this.tagConverter.toStringList(cursor.getString(interestsIndex));
                                    List<String> categories = categoriesIndex == -1 ? null : this.tagConverter.toStringList(cursor.getString(categoriesIndex));
                                    List subcategories = subcategoriesIndex == -1 ? null : this.subcategoriesCodec.parseJsonList(cursor.getString(subcategoriesIndex));
                                    // A plain boolean is true only for a non-zero stored value,
                                    // and a missing column gives false.
                                    boolean pending = pendingIndex != -1 && cursor.getInt(pendingIndex) != 0;
                                    String locationName = locationNameIndex == -1 ? null : cursor.getString(locationNameIndex);
                                    String avatar = avatarIndex == -1 ? null : cursor.getString(avatarIndex);
                                    boolean sponsored = sponsoredIndex != -1 && cursor.getInt(sponsoredIndex) != 0;
                                    // Nullable counts stay null when the column is missing or
                                    // NULL, instead of becoming 0.
                                    Integer memberCount = (memberCountIndex == -1 || cursor.isNull(memberCountIndex)) ? null : Integer.valueOf(cursor.getInt(memberCountIndex));
                                    boolean hasNewUpdates = hasNewUpdatesIndex != -1 && cursor.getInt(hasNewUpdatesIndex) != 0;
                                    Date lastUpdated = lastUpdatedIndex == -1 ? null : this.dateConverter.fromEpochMillis(cursor.getLong(lastUpdatedIndex));
                                    boolean visible = visibleIndex != -1 && cursor.getInt(visibleIndex) != 0;
                                    Visibility privacyLevel = privacyLevelIndex == -1 ? null : this.visibilityCodec.parseVisibility(cursor.getString(privacyLevelIndex));
                                    // Some flags have three states. A NULL column gives a null
                                    // Boolean, 0 gives false, and any other integer, say 2, gives
                                    // true. Compare pending above, which can only be true or
                                    // false.
                                    Integer attachmentsValue = attachmentsIndex == -1 ? null : cursor.isNull(attachmentsIndex) ? null : Integer.valueOf(cursor.getInt(attachmentsIndex));
                                    Boolean attachments = attachmentsValue == null ? null : Boolean.valueOf(attachmentsValue.intValue() != 0);
                                    Integer externalLinksValue = externalLinksIndex == -1 ? null : cursor.isNull(externalLinksIndex) ? null : Integer.valueOf(cursor.getInt(externalLinksIndex));
                                    Boolean externalLinks = externalLinksValue == null ? null : Boolean.valueOf(externalLinksValue.intValue() != 0);
                                    Integer postTagsValue = postTagsIndex == -1 ? null : cursor.isNull(postTagsIndex) ? null : Integer.valueOf(cursor.getInt(postTagsIndex));
                                    Boolean postTags = postTagsValue == null ? null : Boolean.valueOf(postTagsValue.intValue() != 0);
                                    Integer paymentsValue = paymentsIndex == -1 ? null : cursor.isNull(paymentsIndex) ? null : Integer.valueOf(cursor.getInt(paymentsIndex));
                                    Boolean payments = paymentsValue == null ? null : Boolean.valueOf(paymentsValue.intValue() != 0);
                                    Integer personasPublicValue = personasPublicIndex == -1 ? null : cursor.isNull(personasPublicIndex) ? null : Integer.valueOf(cursor.getInt(personasPublicIndex));
                                    Boolean personasPublic = personasPublicValue == null ? null : Boolean.valueOf(personasPublicValue.intValue() != 0);
                                    Integer imageLimit = (imageLimitIndex == -1 || cursor.isNull(imageLimitIndex)) ? null : Integer.valueOf(cursor.getInt(imageLimitIndex));
                                    Integer adminImageLimit = (adminImageLimitIndex == -1 || cursor.isNull(adminImageLimitIndex)) ? null : Integer.valueOf(cursor.getInt(adminImageLimitIndex));
                                    Integer attachmentLimit = (attachmentLimitIndex == -1 || cursor.isNull(attachmentLimitIndex)) ? null : Integer.valueOf(cursor.getInt(attachmentLimitIndex));
                                    Integer minAge = (minAgeIndex == -1 || cursor.isNull(minAgeIndex)) ? null : Integer.valueOf(cursor.getInt(minAgeIndex));
                                    List documents = documentsIndex == -1 ? null : this.documentsCodec.parseJsonList(cursor.getString(documentsIndex));
                                    Date forceRequiredInfoUpdate = forceUpdateIndex == -1 ? null : this.dateConverter.fromEpochMillis(cursor.getLong(forceUpdateIndex));
                                    List<Question> requiredInfo = requiredInfoIndex == -1 ? null : this.questionListConverter.parseQuestions(cursor.getString(requiredInfoIndex));
                                    Integer maxRecipients = (maxRecipientsIndex == -1 || cursor.isNull(maxRecipientsIndex)) ? null : Integer.valueOf(cursor.getInt(maxRecipientsIndex));
                                    Integer hideMemberListsValue = hideMemberListsIndex == -1 ? null : cursor.isNull(hideMemberListsIndex) ? null : Integer.valueOf(cursor.getInt(hideMemberListsIndex));
                                    Boolean hideMemberLists = hideMemberListsValue == null ? null : Boolean.valueOf(hideMemberListsValue.intValue() != 0);
                                    Integer qrEnabledValue = qrEnabledIndex == -1 ? null : cursor.isNull(qrEnabledIndex) ? null : Integer.valueOf(cursor.getInt(qrEnabledIndex));
                                    Boolean qrEnabled = qrEnabledValue == null ? null : Boolean.valueOf(qrEnabledValue.intValue() != 0);
                                    List<String> permittedTags = permittedTagsIndex == -1 ? null : this.tagConverter.toStringList(cursor.getString(permittedTagsIndex));
                                    List<RecordTag> permittedRichTags = permittedRichTagsIndex == -1 ? null : this.richTagsConverter.toRecordTags(cursor.getString(permittedRichTagsIndex));
                                    // Size limits are read as Long, not Integer, so values beyond
                                    // the int range are kept.
                                    Long maxAttachmentSize = (maxAttachmentSizeIndex == -1 || cursor.isNull(maxAttachmentSizeIndex)) ? null : Long.valueOf(cursor.getLong(maxAttachmentSizeIndex));
                                    Long maxVideoAttachmentSize = (maxVideoAttachmentSizeIndex == -1 || cursor.isNull(maxVideoAttachmentSizeIndex)) ? null : Long.valueOf(cursor.getLong(maxVideoAttachmentSizeIndex));
                                    String attributesJson = attributesJsonIndex == -1 ? null : cursor.getString(attributesJsonIndex);
                                    boolean official = officialIndex != -1 && cursor.getInt(officialIndex) != 0;
                                    ApiBookingInfo bookingInfo = bookingInfoIndex == -1 ? null : this.bookingInfoConverter.toBookingInfo(cursor.getString(bookingInfoIndex));
                                    Set<String> permittedPostTypes = permittedPostTypesIndex == -1 ? null : this.stringSetUtils.toStringSet(cursor.getString(permittedPostTypesIndex));
                                    PaymentProvider paymentProviderConfig = paymentConfigIndex == -1 ? null : this.permissionConverter.parseConfig(cursor.getString(paymentConfigIndex));
                                    Set<String> permittedPrivileges = permittedPrivilegesIndex == -1 ? null : this.stringSetUtils.toStringSet(cursor.getString(permittedPrivilegesIndex));
                                    Set<String> displayOptions = displayOptionsIndex == -1 ? null : this.stringSetUtils.toStringSet(cursor.getString(displayOptionsIndex));
                                    Integer autoAliasValue = autoAliasIndex == -1 ? null : cursor.isNull(autoAliasIndex) ? null : Integer.valueOf(cursor.getInt(autoAliasIndex));
                                    Boolean autoAlias = autoAliasValue == null ? null : Boolean.valueOf(autoAliasValue.intValue() != 0);
                                    boolean allowGuests = allowGuestsIndex != -1 && cursor.getInt(allowGuestsIndex) != 0;
                                    MediaItem promoImage = promoImageIndex == -1 ? null : this.mediaItemConverter.toMediaItem(cursor.getString(promoImageIndex));
                                    String clientAttributesJson = clientAttributesIndex == -1 ? null : cursor.getString(clientAttributesIndex);
                                    boolean verified = verifiedIndex != -1 && cursor.getInt(verifiedIndex) != 0;
                                    List badges = badgesIndex == -1 ? null : this.payloadCodec.parseJsonList(cursor.getString(badgesIndex));
                                    // Coordinates are null only when both latitude and longitude
                                    // are absent or NULL. If only one is stored, the object is
                                    // still built. The other value is then read with getDouble
                                    // from its column, or set to 0.0 when that column is missing.
                                    LocalCoordinates coordinates = ((latitudeIndex == -1 || cursor.isNull(latitudeIndex)) && (longitudeIndex == -1 || cursor.isNull(longitudeIndex))) ? null : new LocalCoordinates(latitudeIndex == -1 ? 0.0d : cursor.getDouble(latitudeIndex), longitudeIndex == -1 ? 0.0d : cursor.getDouble(longitudeIndex));
                                    // The tile menu follows the same rule over five columns: it is
                                    // null only when menu_label, menu_width, menu_height,
                                    // menu_disabled and menu_tiles are all absent or NULL. Width
                                    // and height may still be null inside a built menu, while
                                    // menu_disabled always becomes a plain boolean.
                                    LocalCydadorTileMenu tileMenu = ((menuLabelIndex == -1 || cursor.isNull(menuLabelIndex)) && ((menuWidthIndex == -1 || cursor.isNull(menuWidthIndex)) && ((menuHeightIndex == -1 || cursor.isNull(menuHeightIndex)) && ((menuDisabledIndex == -1 || cursor.isNull(menuDisabledIndex)) && (menuTilesIndex == -1 || cursor.isNull(menuTilesIndex)))))) ? null : new LocalCydadorTileMenu(menuLabelIndex == -1 ? null : cursor.getString(menuLabelIndex), (menuWidthIndex == -1 || cursor.isNull(menuWidthIndex)) ? null : Integer.valueOf(cursor.getInt(menuWidthIndex)), (menuHeightIndex == -1 || cursor.isNull(menuHeightIndex)) ? null : Integer.valueOf(cursor.getInt(menuHeightIndex)), menuDisabledIndex != -1 && cursor.getInt(menuDisabledIndex) != 0, menuTilesIndex == -1 ? null : this.tileListConverter.parseTiles(cursor.getString(menuTilesIndex)));
                                    // The constructor order differs from the SELECT order:
                                    // coordinates follow locationName, and tileMenu follows
                                    // displayOptions. Adding a column means changing the SQL, the
                                    // index lookup, the read and this call together.
                                    padoqs.add(new LocalCydador(id, name, type, swatch, uri, description, interests, categories, subcategories, pending, locationName, coordinates, avatar, sponsored, memberCount, hasNewUpdates, lastUpdated, visible, privacyLevel, attachments, externalLinks, postTags, payments, personasPublic, imageLimit, adminImageLimit, attachmentLimit, minAge, documents, forceRequiredInfoUpdate, requiredInfo, maxRecipients, hideMemberLists, qrEnabled, permittedTags, permittedRichTags, maxAttachmentSize, maxVideoAttachmentSize, attributesJson, official, bookingInfo, permittedPostTypes, paymentProviderConfig, permittedPrivileges, displayOptions, tileMenu, autoAlias, allowGuests, promoImage, clientAttributesJson, verified, badges));
                                }
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Fills each set in the map with the post_recipient_roles rows whose post_id is that set's
     * key. An empty map runs no query and returns at once.
     */
    public final void loadRecipientRoles(r.a_2<String, HashSet<LocalPostRecipientRole>> arrayMap) {
        r.g_2.c_2 keySet = (r.g_2.c_2) arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.k > 999) {
                // Large key sets are loaded in batches of 999.
                r.a_2<String, HashSet<LocalPostRecipientRole>> batch = new r.a_2<>(999);
                // The loop bound is read from k, the same field tested against 999 above, whereas
                // loadPadoqs reads it with size().
                int size = arrayMap.k;
                int index = 0;
                int count = 0;
                while (true) {
                    if (index < size) {
                        batch.put(arrayMap.h(index), arrayMap.l(index));
                        index++;
                        count++;
                        if (count == 999) {
                            loadRecipientRoles(batch);
                            batch = new r.a_2<>(999);
                            count = 0;
                        }
                    } else {
                        if (count > 0) {
                            loadRecipientRoles(batch);
                            return;
                        }
                        return;
                    }
                }
            } else {
                // Only post_id and role are selected. A post stored with three roles yields three
                // rows, and each row is turned into a LocalPostRecipientRole and added to that
                // post's set.
                StringBuilder builder = android.support.v4.media.b_2.a("SELECT `post_id`,`role` FROM `post_recipient_roles` WHERE `post_id` IN (");
                int size = SqlBuilderUtil.appendPlaceholders(keySet, builder, ")");
                k1.h_2 query = k1.h_2.d(builder.toString(), size + 0);
                Iterator it = keySet.iterator();
                int argIndex = 1;
                while (it.hasNext()) {
                    String key = (String) it.next();
                    if (key == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, key);
                    }
                    argIndex++;
                }
                Cursor cursor = m1.b_2.b(this.database, query, false, null);
                try {
                    // If the post_id column is absent, no rows are read and every set stays empty.
                    int keyIndex = e.g_2.f(cursor, "post_id");
                    if (keyIndex != -1) {
                        int postIdIndex = e.g_2.f(cursor, "post_id");
                        int roleIndex = e.g_2.f(cursor, "role");
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(keyIndex)) {
                                // A row whose post_id is not a key of the map gets no set and is
                                // skipped. Only ids the caller collected receive rows.
                                HashSet<LocalPostRecipientRole> roles = arrayMap.get(cursor.getString(keyIndex));
                                if (roles != null) {
                                    String postId = postIdIndex == -1 ? null : cursor.getString(postIdIndex);
                                    String role = roleIndex == -1 ? null : cursor.getString(roleIndex);
                                    roles.add(new LocalPostRecipientRole(postId, role));
                                }
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Fills each set in the map with the post_tags rows whose post_id is that set's key. It
     * follows the same batching and binding steps as loadRecipientRoles, differing only in the
     * table and second column.
     */
    public final void loadPostTags(r.a_2<String, HashSet<LocalPostTag>> arrayMap) {
        r.g_2.c_2 keySet = (r.g_2.c_2) arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.k > 999) {
                // Large key sets are loaded in batches of 999.
                r.a_2<String, HashSet<LocalPostTag>> batch = new r.a_2<>(999);
                int size = arrayMap.k;
                int index = 0;
                int count = 0;
                while (true) {
                    if (index < size) {
                        batch.put(arrayMap.h(index), arrayMap.l(index));
                        index++;
                        count++;
                        if (count == 999) {
                            loadPostTags(batch);
                            batch = new r.a_2<>(999);
                            count = 0;
                        }
                    } else {
                        if (count > 0) {
                            loadPostTags(batch);
                            return;
                        }
                        return;
                    }
                }
            } else {
                // One row per stored tag. Each row becomes a LocalPostTag that carries both the
                // post id and the tag text.
                StringBuilder builder = android.support.v4.media.b_2.a("SELECT `post_id`,`tag` FROM `post_tags` WHERE `post_id` IN (");
                int size = SqlBuilderUtil.appendPlaceholders(keySet, builder, ")");
                k1.h_2 query = k1.h_2.d(builder.toString(), size + 0);
                Iterator it = keySet.iterator();
                int argIndex = 1;
                while (it.hasNext()) {
                    String key = (String) it.next();
                    if (key == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, key);
                    }
                    argIndex++;
                }
                Cursor cursor = m1.b_2.b(this.database, query, false, null);
                try {
                    int keyIndex = e.g_2.f(cursor, "post_id");
                    if (keyIndex != -1) {
                        int postIdIndex = e.g_2.f(cursor, "post_id");
                        int tagIndex = e.g_2.f(cursor, "tag");
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(keyIndex)) {
                                // Rows whose post_id is NULL or not a requested key are skipped,
                                // leaving that key's set as the caller created it.
                                HashSet<LocalPostTag> tags = arrayMap.get(cursor.getString(keyIndex));
                                if (tags != null) {
                                    String postId = postIdIndex == -1 ? null : cursor.getString(postIdIndex);
                                    String tag = tagIndex == -1 ? null : cursor.getString(tagIndex);
                                    tags.add(new LocalPostTag(postId, tag));
                                }
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Fills each set in the map with the posts whose id equals that set's key. A key receives one
     * post for each stored row with that id, and an id with no stored row leaves its set empty.
     */
    public final void loadPosts(r.a_2<String, HashSet<LocalPost>> arrayMap) {
        r.g_2.c_2 keySet = (r.g_2.c_2) arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.k > 999) {
                // Large key sets are loaded in batches of 999.
                r.a_2<String, HashSet<LocalPost>> batch = new r.a_2<>(999);
                int size = arrayMap.k;
                int index = 0;
                int count = 0;
                while (true) {
                    if (index < size) {
                        batch.put(arrayMap.h(index), arrayMap.l(index));
                        index++;
                        count++;
                        if (count == 999) {
                            loadPosts(batch);
                            batch = new r.a_2<>(999);
                            count = 0;
                        }
                    } else {
                        if (count > 0) {
                            loadPosts(batch);
                            return;
                        }
                        return;
                    }
                }
            } else {
                // The column list fixes which fields can be read. Each index below is -1 when its
                // column is missing from the cursor.
                StringBuilder builder = android.support.v4.media.b_2.a("SELECT `id`,`cydador_id`,`title`,`text`,`type`,`posted`,`effective_date`,`modified_date`,`uri`,`author_id`,`author_display_name`,`author_avatar_uri`,`recipients`,`editable`,`deletable`,`can_like`,`can_dislike`,`can_comment`,`like_count`,`dislike_count`,`comment_count`,`isNew`,`isContributor`,`isAdmin`,`version`,`links`,`mentions`,`replyLocation`,`attachments`,`reaction`,`action_type`,`status`,`summary`,`structuredContent`,`action_replies`,`score`,`isPinned`,`action`,`status_message_key`,`share_uris`,`partner_details`,`display_options`,`metadata_json`,`formatted_text`,`navigation_action`,`meta_price`,`meta_create_millis`,`external_id`,`sub_type`,`show_in_feed` FROM `posts` WHERE `id` IN (");
                int size = SqlBuilderUtil.appendPlaceholders(keySet, builder, ")");
                k1.h_2 query = k1.h_2.d(builder.toString(), size + 0);
                Iterator it = keySet.iterator();
                int argIndex = 1;
                while (it.hasNext()) {
                    String key = (String) it.next();
                    if (key == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, key);
                    }
                    argIndex++;
                }
                Cursor cursor = m1.b_2.b(this.database, query, false, null);
                try {
                    // As in the other helpers, a missing id column means no post is read and every
                    // set stays empty.
                    int keyIndex = e.g_2.f(cursor, "id");
                    if (keyIndex != -1) {
                        int idIndex = e.g_2.f(cursor, "id");
                        int cydadorIdIndex = e.g_2.f(cursor, "cydador_id");
                        int titleIndex = e.g_2.f(cursor, "title");
                        int textIndex = e.g_2.f(cursor, "text");
                        int typeIndex = e.g_2.f(cursor, "type");
                        int postedIndex = e.g_2.f(cursor, "posted");
                        int effectiveDateIndex = e.g_2.f(cursor, "effective_date");
                        int modifiedDateIndex = e.g_2.f(cursor, "modified_date");
                        int uriIndex = e.g_2.f(cursor, "uri");
                        int authorIdIndex = e.g_2.f(cursor, "author_id");
                        int authorDisplayNameIndex = e.g_2.f(cursor, "author_display_name");
                        int authorAvatarUriIndex = e.g_2.f(cursor, "author_avatar_uri");
                        int recipientsIndex = e.g_2.f(cursor, "recipients");
                        int editableIndex = e.g_2.f(cursor, "editable");
                        int deletableIndex = e.g_2.f(cursor, "deletable");
                        int canLikeIndex = e.g_2.f(cursor, "can_like");
                        int canDislikeIndex = e.g_2.f(cursor, "can_dislike");
                        int canCommentIndex = e.g_2.f(cursor, "can_comment");
                        int likeCountIndex = e.g_2.f(cursor, "like_count");
                        int dislikeCountIndex = e.g_2.f(cursor, "dislike_count");
                        int commentCountIndex = e.g_2.f(cursor, "comment_count");
                        int isNewIndex = e.g_2.f(cursor, "isNew");
                        int isContributorIndex = e.g_2.f(cursor, "isContributor");
                        int isAdminIndex = e.g_2.f(cursor, "isAdmin");
                        int versionIndex = e.g_2.f(cursor, "version");
                        int linksIndex = e.g_2.f(cursor, "links");
                        int mentionsIndex = e.g_2.f(cursor, "mentions");
                        int replyLocationIndex = e.g_2.f(cursor, "replyLocation");
                        int attachmentsIndex = e.g_2.f(cursor, "attachments");
                        int reactionIndex = e.g_2.f(cursor, "reaction");
                        int actionTypeIndex = e.g_2.f(cursor, "action_type");
                        int statusIndex = e.g_2.f(cursor, "status");
                        int summaryIndex = e.g_2.f(cursor, "summary");
                        int structuredContentIndex = e.g_2.f(cursor, "structuredContent");
                        int actionRepliesIndex = e.g_2.f(cursor, "action_replies");
                        int scoreIndex = e.g_2.f(cursor, "score");
                        int isPinnedIndex = e.g_2.f(cursor, "isPinned");
                        int actionIndex = e.g_2.f(cursor, "action");
                        int statusMessageKeyIndex = e.g_2.f(cursor, "status_message_key");
                        int shareUrisIndex = e.g_2.f(cursor, "share_uris");
                        int partnerDetailsIndex = e.g_2.f(cursor, "partner_details");
                        int displayOptionsIndex = e.g_2.f(cursor, "display_options");
                        int metadataJsonIndex = e.g_2.f(cursor, "metadata_json");
                        int formattedTextIndex = e.g_2.f(cursor, "formatted_text");
                        int navigationActionIndex = e.g_2.f(cursor, "navigation_action");
                        int metaPriceIndex = e.g_2.f(cursor, "meta_price");
                        int metaCreateMillisIndex = e.g_2.f(cursor, "meta_create_millis");
                        int externalIdIndex = e.g_2.f(cursor, "external_id");
                        int subTypeIndex = e.g_2.f(cursor, "sub_type");
                        int showInFeedIndex = e.g_2.f(cursor, "show_in_feed");
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(keyIndex)) {
                                HashSet<LocalPost> posts = arrayMap.get(cursor.getString(keyIndex));
                                if (posts != null) {
                                    String id = idIndex == -1 ? null : cursor.getString(idIndex);
                                    String cydadorId = cydadorIdIndex == -1 ? null : cursor.getString(cydadorIdIndex);
                                    String title = titleIndex == -1 ? null : cursor.getString(titleIndex);
                                    String text = textIndex == -1 ? null : cursor.getString(textIndex);
                                    String type = typeIndex == -1 ? null : cursor.getString(typeIndex);
                                    Date posted = postedIndex == -1 ? null : this.dateConverter.fromEpochMillis(cursor.getLong(postedIndex));
                                    Date effectiveDate = effectiveDateIndex == -1 ? null : this.dateConverter.fromEpochMillis(cursor.getLong(effectiveDateIndex));
                                    Date modifiedDate = modifiedDateIndex == -1 ? null : this.dateConverter.fromEpochMillis(cursor.getLong(modifiedDateIndex));
                                    String uri = uriIndex == -1 ? null : cursor.getString(uriIndex);
                                    String authorId = authorIdIndex == -1 ? null : cursor.getString(authorIdIndex);
                                    String authorDisplayName = authorDisplayNameIndex == -1 ? null : cursor.getString(authorDisplayNameIndex);
                                    String authorAvatarUri = authorAvatarUriIndex == -1 ? null : cursor.getString(authorAvatarUriIndex);
                                    List<String> recipients = recipientsIndex == -1 ? null : this.tagConverter.toStringList(cursor.getString(recipientsIndex));
                                    // Flags and counts default to false and 0 when their column is
                                    // missing. This differs from the score, meta_price and
                                    // meta_create_millis fields, which fall back to null.
                                    boolean editable = editableIndex == -1 ? false : cursor.getInt(editableIndex) != 0;
                                    boolean deletable = deletableIndex == -1 ? false : cursor.getInt(deletableIndex) != 0;
                                    boolean canLike = canLikeIndex == -1 ? false : cursor.getInt(canLikeIndex) != 0;
                                    boolean canDislike = canDislikeIndex == -1 ? false : cursor.getInt(canDislikeIndex) != 0;
                                    boolean canComment = canCommentIndex == -1 ? false : cursor.getInt(canCommentIndex) != 0;
                                    int likeCount = likeCountIndex == -1 ? 0 : cursor.getInt(likeCountIndex);
                                    int dislikeCount = dislikeCountIndex == -1 ? 0 : cursor.getInt(dislikeCountIndex);
                                    int commentCount = commentCountIndex == -1 ? 0 : cursor.getInt(commentCountIndex);
                                    boolean isNew = isNewIndex == -1 ? false : cursor.getInt(isNewIndex) != 0;
                                    boolean isContributor = isContributorIndex == -1 ? false : cursor.getInt(isContributorIndex) != 0;
                                    boolean isAdmin = isAdminIndex == -1 ? false : cursor.getInt(isAdminIndex) != 0;
                                    int version = versionIndex == -1 ? 0 : cursor.getInt(versionIndex);
                                    List<MediaItem> links = linksIndex == -1 ? null : this.postMenuConverter.toMediaItems(cursor.getString(linksIndex));
                                    List<String> mentions = mentionsIndex == -1 ? null : this.tagConverter.toStringList(cursor.getString(mentionsIndex));
                                    String replyLocation = replyLocationIndex == -1 ? null : cursor.getString(replyLocationIndex);
                                    List attachments = attachmentsIndex == -1 ? null : this.payloadCodec.parseJsonList(cursor.getString(attachmentsIndex));
                                    Rating reaction = reactionIndex == -1 ? null : Rating.valueOf(cursor.getString(reactionIndex));
                                    String actionType = actionTypeIndex == -1 ? null : cursor.getString(actionTypeIndex);
                                    String status = statusIndex == -1 ? null : cursor.getString(statusIndex);
                                    ApiReplySummary summary = summaryIndex == -1 ? null : this.replySummaryConverter.toReplySummary(cursor.getString(summaryIndex));
                                    ApiStructuredContent structuredContent = structuredContentIndex == -1 ? null : this.structuredContentConverter.parseContent(cursor.getString(structuredContentIndex));
                                    LocalPostActions actionReplies = actionRepliesIndex == -1 ? null : this.postActionsConverter.toPostActions(cursor.getString(actionRepliesIndex));
                                    // score stays null when the column is NULL, so a stored 0 and
                                    // a missing score are kept apart.
                                    Integer score = (scoreIndex == -1 || cursor.isNull(scoreIndex)) ? null : Integer.valueOf(cursor.getInt(scoreIndex));
                                    boolean isPinned = isPinnedIndex == -1 ? false : cursor.getInt(isPinnedIndex) != 0;
                                    LocalPostAction action = actionIndex == -1 ? null : this.postActionConverter.toPostAction(cursor.getString(actionIndex));
                                    String statusMessageKey = statusMessageKeyIndex == -1 ? null : cursor.getString(statusMessageKeyIndex);
                                    List<String> shareUris = shareUrisIndex == -1 ? null : this.tagConverter.toStringList(cursor.getString(shareUrisIndex));
                                    ApiPartnerDetails partnerDetails = partnerDetailsIndex == -1 ? null : this.partnerDetailsConverter.toPartnerDetails(cursor.getString(partnerDetailsIndex));
                                    FeatureFlags displayOptions = displayOptionsIndex == -1 ? null : this.bookingConverter.toFeatureFlags(cursor.getString(displayOptionsIndex));
                                    String metadataJson = metadataJsonIndex == -1 ? null : cursor.getString(metadataJsonIndex);
                                    String formattedText = formattedTextIndex == -1 ? null : cursor.getString(formattedTextIndex);
                                    ApiNavigationAction navigationAction = navigationActionIndex == -1 ? null : this.navigationActionConverter.toNavigationAction(cursor.getString(navigationActionIndex));
                                    Integer metaPrice = (metaPriceIndex == -1 || cursor.isNull(metaPriceIndex)) ? null : Integer.valueOf(cursor.getInt(metaPriceIndex));
                                    Long metaCreateMillis = (metaCreateMillisIndex == -1 || cursor.isNull(metaCreateMillisIndex)) ? null : Long.valueOf(cursor.getLong(metaCreateMillisIndex));
                                    String externalId = externalIdIndex == -1 ? null : cursor.getString(externalIdIndex);
                                    String subType = subTypeIndex == -1 ? null : cursor.getString(subTypeIndex);
                                    // show_in_feed is read inline as the last argument, false when
                                    // its column is missing. The arguments follow the SELECT order
                                    // one for one, which makes the two easy to check against each
                                    // other when a column is added.
                                    posts.add(new LocalPost(id, cydadorId, title, text, type, posted, effectiveDate, modifiedDate, uri, authorId, authorDisplayName, authorAvatarUri, recipients, editable, deletable, canLike, canDislike, canComment, likeCount, dislikeCount, commentCount, isNew, isContributor, isAdmin, version, links, mentions, replyLocation, attachments, reaction, actionType, status, summary, structuredContent, actionReplies, score, isPinned, action, statusMessageKey, shareUris, partnerDetails, displayOptions, metadataJson, formattedText, navigationAction, metaPrice, metaCreateMillis, externalId, subType, showInFeedIndex == -1 ? false : cursor.getInt(showInFeedIndex) != 0));
                                }
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
