/*
 * Stores client-settings rich tags in client_settings_rich_tag, where each row holds a long id and
 * seven text fields that may be NULL: name, category, description, image and link URIs, and two
 * colours. The constructor builds insert, delete and update adapters, each pairing SQL from d()
 * with a j() that binds one tag. The list-based insert, update and delete hand their list to the
 * matching adapter between calls on __db, and getAll rebuilds every row into a new tag.
 * applyRichTagChanges calls those three write methods, in a fixed order, inside its own d(), o()
 * and j() calls.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.LocalClientSettingsRichTag;

import java.util.ArrayList;
import java.util.List;

public final class RichTagDao2 extends RichTagDao {

    public final k1.f_2 __db;

    public final k1.c_2<LocalClientSettingsRichTag> tagInsertionAdapter;

    public final k1.b_2<LocalClientSettingsRichTag> tagDeletionAdapter;

    public final k1.b_2<LocalClientSettingsRichTag> tagUpdateAdapter;

    public RichTagDao2(k1.f_2 __db) {
        this.__db = __db;
        this.tagInsertionAdapter = new k1.c_2<LocalClientSettingsRichTag>(__db) {
            @Override
            public String d() {
                // nullif(?, 0) stores NULL when the bound id is 0 and the id itself otherwise, so
                // 0 goes in as NULL and 42 as 42. With OR ABORT, an insert that breaks a
                // constraint fails with an error instead of overwriting.
                return "INSERT OR ABORT INTO `client_settings_rich_tag` (`id`,`name`,`category`,`description`,`imageUri`,`linkUri`,`backgroundColour`,`textColour`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void j(SupportSQLiteStatement stmt, LocalClientSettingsRichTag value) {
                // The id has no null check and is bound directly with bindLong; a value of 0
                // becomes NULL only through nullif in the SQL.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategory());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getImageUri() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageUri());
                }
                if (value.getLinkUri() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLinkUri());
                }
                if (value.getBackgroundColour() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBackgroundColour());
                }
                if (value.getTextColour() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTextColour());
                }
            }
        };
        this.tagDeletionAdapter = new k1.b_2<LocalClientSettingsRichTag>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `client_settings_rich_tag` WHERE `id` = ?";
            }

            @Override
            public void j(SupportSQLiteStatement stmt, LocalClientSettingsRichTag value) {
                // Only the id is bound, so deletion ignores every other field of the tag, and a
                // tag whose id matches no row is skipped without error.
                stmt.bindLong(1, value.getId());
            }
        };
        this.tagUpdateAdapter = new k1.b_2<LocalClientSettingsRichTag>(__db) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `client_settings_rich_tag` SET `id` = ?,`name` = ?,`category` = ?,`description` = ?,`imageUri` = ?,`linkUri` = ?,`backgroundColour` = ?,`textColour` = ? WHERE `id` = ?";
            }

            @Override
            public void j(SupportSQLiteStatement stmt, LocalClientSettingsRichTag value) {
                // The id is bound both here and at placeholder 9, so the row found by its id gets
                // every other column rewritten while its key stays the same.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategory());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getImageUri() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageUri());
                }
                if (value.getLinkUri() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLinkUri());
                }
                if (value.getBackgroundColour() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBackgroundColour());
                }
                if (value.getTextColour() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTextColour());
                }
                stmt.bindLong(9, value.getId());
            }
        };
    }

    @Override
    public void delete(List<LocalClientSettingsRichTag> tags) {
        // c() and d() run before the try, o() follows only a normal return from the adapter's l(),
        // and j() runs in finally on both paths. insert and update follow the same order.
        this.__db.c();
        this.__db.d();
        try {
            this.tagDeletionAdapter.l(tags);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void insert(List<LocalClientSettingsRichTag> tags) {
        this.__db.c();
        this.__db.d();
        try {
            this.tagInsertionAdapter.k(tags);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public List<LocalClientSettingsRichTag> getAll() {
        final String _sql = "SELECT * FROM client_settings_rich_tag";
        final k1.h_2 _statement = k1.h_2.d(_sql, 0);
        this.__db.c();
        Cursor _cursor = m1.b_2.b(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
            final int _cursorIndexOfName = e.g_2.g(_cursor, "name");
            final int _cursorIndexOfCategory = e.g_2.g(_cursor, "category");
            final int _cursorIndexOfDescription = e.g_2.g(_cursor, "description");
            final int _cursorIndexOfImageUri = e.g_2.g(_cursor, "imageUri");
            final int _cursorIndexOfLinkUri = e.g_2.g(_cursor, "linkUri");
            final int _cursorIndexOfBackgroundColour = e.g_2.g(_cursor, "backgroundColour");
            final int _cursorIndexOfTextColour = e.g_2.g(_cursor, "textColour");
            // Presized to the row count; an empty table gives an empty list, not null.
            final List<LocalClientSettingsRichTag> _result = new ArrayList<LocalClientSettingsRichTag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LocalClientSettingsRichTag _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpImageUri;
                _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
                final String _tmpLinkUri;
                _tmpLinkUri = _cursor.getString(_cursorIndexOfLinkUri);
                final String _tmpBackgroundColour;
                _tmpBackgroundColour = _cursor.getString(_cursorIndexOfBackgroundColour);
                final String _tmpTextColour;
                _tmpTextColour = _cursor.getString(_cursorIndexOfTextColour);
                _item = new LocalClientSettingsRichTag(_tmpId,_tmpName,_tmpCategory,_tmpDescription,_tmpImageUri,_tmpLinkUri,_tmpBackgroundColour,_tmpTextColour);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even if a
            // column read throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void applyRichTagChanges(List<LocalClientSettingsRichTag> tagsToInsert,
                                    List<LocalClientSettingsRichTag> tagsToUpdate,
                                    List<LocalClientSettingsRichTag> tagsToDelete) {
        // Unlike the apply methods of the other DAOs, this calls its own overrides instead of
        // super. The order is fixed: inserts, then updates, then deletes, so a tag with the same
        // nonzero id in the insert and delete lists ends up deleted. If any call throws, the rest
        // are skipped and o() is not reached, but j() still runs.
        this.__db.d();
        try {
            // Each of these calls runs its own c(), d(), o() and j(), here nested inside the outer
            // d() above.
            insert(tagsToInsert);
            update(tagsToUpdate);
            delete(tagsToDelete);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void update(List<LocalClientSettingsRichTag> tags) {
        this.__db.c();
        this.__db.d();
        try {
            this.tagUpdateAdapter.l(tags);
            this.__db.o();
        } finally {
            this.__db.j();
        }
    }
}
