/*
 * Stores LocalMenu objects as rows of the `menu` table and rebuilds them from query results. Three
 * statement adapters each bind one menu's fields to the positional parameters of a fixed INSERT,
 * DELETE or UPDATE text, and the batch methods hand whole lists to them between calls on the
 * shared database. The read methods each run a SELECT, look up column positions by name and copy
 * every row back into a LocalMenu. The items and top bar columns hold JSON text, so both
 * directions go through the same two converter instances. syncMenus wraps the three batch writes
 * in its own outer bracket and always runs them in the order delete, update, insert.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydador.android.data.local.data.model.menu.LocalMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.json.converters.MenuJsonCodec;
import app.json.converters.TopBarConverter;
import app.maintenance.model.SpanGroup;
import app.maintenance.model.Paragraph;
import room.EntityDeletionOrUpdateAdapter;
import room.EntityInsertionAdapter;
import room.RoomDatabase;
import room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import e.g_2;
import io.reactivex.Single;

/**
 * Every write and read path uses the same eleven columns in the same order, so adding a column
 * means changing all three binders, both SQL strings and every row builder together.
 */
public final class MenuRoomDao extends MenuDao {
    /**
     * The database that every statement and query runs against; it is also passed to each adapter
     * when the adapter is built.
     */
    public final RoomDatabase database;

    /**
     * Its binder fills eleven parameters from one menu, in the same order as the column list in
     * its INSERT text.
     */
    public final EntityInsertionAdapter<LocalMenu> insertionAdapter;

    /**
     * Its binder fills only the id, the single parameter of its DELETE text.
     */
    public final EntityDeletionOrUpdateAdapter<LocalMenu> deletionAdapter;

    /**
     * Its binder fills the eleven SET values and then the id a second time for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<LocalMenu> updateAdapter;

    /**
     * Shared by the write and read paths, so items stored through toJson must be readable again
     * through parseMenu.
     */
    public final MenuJsonCodec itemsConverter = new MenuJsonCodec();
    /**
     * Its toJson result may be null; the binders then store SQL NULL, and parseTopBar is later
     * given whatever the column holds.
     */
    public final TopBarConverter topBarConverter = new TopBarConverter();

    public MenuRoomDao(RoomDatabase database) {
        this.database = database;
        // OR ABORT is the SQLite conflict rule: a row that breaks a table constraint aborts that
        // statement with an error instead of replacing the existing row.
        this.insertionAdapter = new EntityInsertionAdapter<LocalMenu>(database) {
            @Override
            public void j(SupportSQLiteStatement statement, LocalMenu entity) {
                // Nullable object values are checked first and written with bindNull, so a missing
                // id or label is stored as SQL NULL.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // The boolean is stored as 1 or 0; the readers turn any non-zero value back into
                // true.
                statement.bindLong(2, entity.getDisabled() ? 1 : 0);
                statement.bindLong(3, entity.getVersion());
                if (entity.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLabel());
                }
                statement.bindLong(5, entity.getHeight());
                statement.bindLong(6, entity.getWidth());
                // Unlike the other text columns, the items JSON has no null branch and is always
                // bound with bindString.
                final String itemsJson =
                        MenuRoomDao.this.itemsConverter.toJson(entity.getItems());
                statement.bindString(7, itemsJson);
                final String _tmp =
                        MenuRoomDao.this.topBarConverter.toJson(entity.getTopBar());
                // A null top bar JSON string becomes SQL NULL.
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCategory());
                }
                statement.bindLong(10, entity.getItemCornerRadius());
                // itemPadding is an Integer, so checking for null first avoids an unboxing
                // NullPointerException and keeps "no padding" apart from a padding of 0.
                if (entity.getItemPadding() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getItemPadding());
                }
            }

            @Override
            public String d() {
                // Parameter positions 1 to 11 follow this column list, and the binder above must
                // fill them in the same order.
                return "INSERT OR ABORT INTO `menu` (`id`,`disabled`,`version`,`label`,`height`,`width`,`items`,`top_bar`,`category`,`item_corner_radius`,`item_padding`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Rows are matched by id alone, so the other fields of each passed menu play no part in
        // which row is removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LocalMenu>(database) {
            @Override
            public void j(SupportSQLiteStatement statement, LocalMenu entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }

            @Override
            public String d() {
                return "DELETE FROM `menu` WHERE `id` = ?";
            }
        };
        // Positions 1 to 11 are bound exactly as in the insert binder; because the SET clause
        // writes the id from the same entity, a row's id stays unchanged.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocalMenu>(database) {
            @Override
            public void j(SupportSQLiteStatement statement, LocalMenu entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                statement.bindLong(2, entity.getDisabled() ? 1 : 0);
                statement.bindLong(3, entity.getVersion());
                if (entity.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLabel());
                }
                statement.bindLong(5, entity.getHeight());
                statement.bindLong(6, entity.getWidth());
                final String itemsJson =
                        MenuRoomDao.this.itemsConverter.toJson(entity.getItems());
                statement.bindString(7, itemsJson);
                final String _tmp =
                        MenuRoomDao.this.topBarConverter.toJson(entity.getTopBar());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCategory());
                }
                statement.bindLong(10, entity.getItemCornerRadius());
                if (entity.getItemPadding() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getItemPadding());
                }
                // the WHERE clause binds the id again
                if (entity.getId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getId());
                }
            }

            @Override
            public String d() {
                // A menu whose id matches no row updates nothing and adds no row.
                return "UPDATE OR ABORT `menu` SET `id` = ?,`disabled` = ?,`version` = ?,`label` = ?,`height` = ?,`width` = ?,`items` = ?,`top_bar` = ?,`category` = ?,`item_corner_radius` = ?,`item_padding` = ? WHERE `id` = ?";
            }
        };
    }

    // Runs the insertion adapter over the given menus in one transaction.
    @Override
    public void insertMenus(List<LocalMenu> menus) {
        // The adapter call sits between the calls before try and o(); if it throws, o() is
        // skipped, while j() in finally still runs.
        this.database.c();
        this.database.d();
        try {
            this.insertionAdapter.k(menus);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override
    public cx.v_2<LocalMenu> getMenu(String menuId) {
        // The menu id fills the single placeholder, so at most the rows carrying that id are
        // returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.d("SELECT * FROM menu WHERE id = ?", 1);
        int _argIndex = 1;
        query.bindString(_argIndex, menuId);
        // The Callable reruns the bound query on every call and closes its cursor each time; the
        // query itself is released only in finalize, so it stays usable for repeated calls until
        // the Callable is collected.
        return RxRoom.b(new Callable<LocalMenu>() {

            @Override
            public LocalMenu call() throws Exception {
                final String _tmpId;
                final boolean _tmpDisabled;
                final int _tmpVersion;
                final String _tmpLabel;
                final int _tmpHeight;
                final int _tmpWidth;
                final String _tmpItemsJson;
                final List<Paragraph> _tmpItems;
                final String _tmpTopBarJson;
                final SpanGroup _tmpTopBar;
                final String _tmpCategory;
                final int _tmpItemCornerRadius;
                final Integer _tmpItemPadding;
                final Cursor _cursor = DBUtil.query(MenuRoomDao.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // row-building code works regardless of column order in the table.
                    final int _cursorIndexOfId = g_2.g(_cursor, "id");
                    final int _cursorIndexOfDisabled = g_2.g(_cursor, "disabled");
                    final int _cursorIndexOfVersion = g_2.g(_cursor, "version");
                    final int _cursorIndexOfLabel = g_2.g(_cursor, "label");
                    final int _cursorIndexOfHeight = g_2.g(_cursor, "height");
                    final int _cursorIndexOfWidth = g_2.g(_cursor, "width");
                    final int _cursorIndexOfItems = g_2.g(_cursor, "items");
                    final int _cursorIndexOfTopBar = g_2.g(_cursor, "top_bar");
                    final int _cursorIndexOfCategory = g_2.g(_cursor, "category");
                    final int _cursorIndexOfItemCornerRadius = g_2.g(_cursor, "item_corner_radius");
                    final int _cursorIndexOfItemPadding = g_2.g(_cursor, "item_padding");
                    final LocalMenu _result;
                    // Only the first row is read; if several rows shared an id, the rest would be
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
                        // For example, a stored 1 gives true and 0 gives false.
                        _tmpDisabled = _tmp != 0;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        _tmpItemsJson = _cursor.getString(_cursorIndexOfItems);
                        // The JSON text is turned back into the list of Paragraph items through
                        // the same converter that wrote it.
                        _tmpItems = MenuRoomDao.this.itemsConverter.parseMenu(_tmpItemsJson);
                        _tmpTopBarJson = _cursor.getString(_cursorIndexOfTopBar);
                        _tmpTopBar = MenuRoomDao.this.topBarConverter.parseTopBar(_tmpTopBarJson);
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _tmpItemCornerRadius = _cursor.getInt(_cursorIndexOfItemCornerRadius);
                        // The NULL check comes first so that a padding stored as NULL comes back
                        // as null, matching the write side.
                        if (_cursor.isNull(_cursorIndexOfItemPadding)) {
                            _tmpItemPadding = null;
                        } else {
                            _tmpItemPadding = _cursor.getInt(_cursorIndexOfItemPadding);
                        }
                        _result = new LocalMenu(_tmpId, _tmpDisabled, _tmpVersion, _tmpLabel, _tmpHeight, _tmpWidth, _tmpItems, _tmpTopBar, _tmpCategory, _tmpItemCornerRadius, _tmpItemPadding);
                    } else {
                        _result = null;
                    }
                    // An empty result throws EmptyResultSetException, with query.i added to the
                    // message, instead of returning null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.i);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    // Runs the deletion adapter over the given menus in one transaction.
    @Override
    public void deleteMenus(List<LocalMenu> menus) {
        this.database.c();
        this.database.d();
        try {
            // The deletion adapter receives the whole list at once; the call before try, o() and
            // j() bracket it as in insertMenus.
            this.deletionAdapter.l(menus);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override
    public cx.g_2<LocalMenu> observeMenu(String menuId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.d("SELECT * FROM menu WHERE id = ?", 1);
        int _argIndex = 1;
        query.bindString(_argIndex, menuId);
        // Apart from this wrapper call and passing the table name "menu", this matches getMenu,
        // except that an empty result returns null instead of throwing.
        return RxRoom.a(this.database, false, new String[] {"menu"}, new Callable<LocalMenu>() {

            @Override
            public LocalMenu call() throws Exception {
                final String _tmpId;
                final boolean _tmpDisabled;
                final int _tmpVersion;
                final String _tmpLabel;
                final int _tmpHeight;
                final int _tmpWidth;
                final String _tmpItemsJson;
                final List<Paragraph> _tmpItems;
                final String _tmpTopBarJson;
                final SpanGroup _tmpTopBar;
                final String _tmpCategory;
                final int _tmpItemCornerRadius;
                final Integer _tmpItemPadding;
                final Cursor _cursor = DBUtil.query(MenuRoomDao.this.database, query, false, null);
                try {
                    final int _cursorIndexOfId = g_2.g(_cursor, "id");
                    final int _cursorIndexOfDisabled = g_2.g(_cursor, "disabled");
                    final int _cursorIndexOfVersion = g_2.g(_cursor, "version");
                    final int _cursorIndexOfLabel = g_2.g(_cursor, "label");
                    final int _cursorIndexOfHeight = g_2.g(_cursor, "height");
                    final int _cursorIndexOfWidth = g_2.g(_cursor, "width");
                    final int _cursorIndexOfItems = g_2.g(_cursor, "items");
                    final int _cursorIndexOfTopBar = g_2.g(_cursor, "top_bar");
                    final int _cursorIndexOfCategory = g_2.g(_cursor, "category");
                    final int _cursorIndexOfItemCornerRadius = g_2.g(_cursor, "item_corner_radius");
                    final int _cursorIndexOfItemPadding = g_2.g(_cursor, "item_padding");
                    final LocalMenu _result;
                    if (_cursor.moveToFirst()) {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
                        _tmpDisabled = _tmp != 0;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        _tmpItemsJson = _cursor.getString(_cursorIndexOfItems);
                        _tmpItems = MenuRoomDao.this.itemsConverter.parseMenu(_tmpItemsJson);
                        _tmpTopBarJson = _cursor.getString(_cursorIndexOfTopBar);
                        _tmpTopBar = MenuRoomDao.this.topBarConverter.parseTopBar(_tmpTopBarJson);
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _tmpItemCornerRadius = _cursor.getInt(_cursorIndexOfItemCornerRadius);
                        if (_cursor.isNull(_cursorIndexOfItemPadding)) {
                            _tmpItemPadding = null;
                        } else {
                            _tmpItemPadding = _cursor.getInt(_cursorIndexOfItemPadding);
                        }
                        _result = new LocalMenu(_tmpId, _tmpDisabled, _tmpVersion, _tmpLabel, _tmpHeight, _tmpWidth, _tmpItems, _tmpTopBar, _tmpCategory, _tmpItemCornerRadius, _tmpItemPadding);
                    } else {
                        _result = null;
                    }
                    // null here means no menu has the given id; callers must handle it.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public List<LocalMenu> getAllMenus() {
        // getAllMenus runs on the calling thread and returns a complete list, unlike the two
        // Callable-based readers.
        final String _sql = "SELECT * FROM menu";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 0);
        // Only c() is called before the query; reads here have no bracket of d(), o() and j().
        this.database.c();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = g_2.g(_cursor, "id");
            final int _cursorIndexOfDisabled = g_2.g(_cursor, "disabled");
            final int _cursorIndexOfVersion = g_2.g(_cursor, "version");
            final int _cursorIndexOfLabel = g_2.g(_cursor, "label");
            final int _cursorIndexOfHeight = g_2.g(_cursor, "height");
            final int _cursorIndexOfWidth = g_2.g(_cursor, "width");
            final int _cursorIndexOfItems = g_2.g(_cursor, "items");
            final int _cursorIndexOfTopBar = g_2.g(_cursor, "top_bar");
            final int _cursorIndexOfCategory = g_2.g(_cursor, "category");
            final int _cursorIndexOfItemCornerRadius = g_2.g(_cursor, "item_corner_radius");
            final int _cursorIndexOfItemPadding = g_2.g(_cursor, "item_padding");
            // The list is sized to the row count, so an empty table gives an empty list and never
            // null.
            final List<LocalMenu> _result = new ArrayList<LocalMenu>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while (_cursor.moveToNext()) {
                final LocalMenu _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final boolean _tmpDisabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDisabled);
                _tmpDisabled = _tmp != 0;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final String _tmpItemsJson;
                _tmpItemsJson = _cursor.getString(_cursorIndexOfItems);
                final List<Paragraph> _tmpItems;
                _tmpItems = this.itemsConverter.parseMenu(_tmpItemsJson);
                final String _tmpTopBarJson;
                _tmpTopBarJson = _cursor.getString(_cursorIndexOfTopBar);
                final SpanGroup _tmpTopBar;
                _tmpTopBar = this.topBarConverter.parseTopBar(_tmpTopBarJson);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final int _tmpItemCornerRadius;
                _tmpItemCornerRadius = _cursor.getInt(_cursorIndexOfItemCornerRadius);
                final Integer _tmpItemPadding;
                if (_cursor.isNull(_cursorIndexOfItemPadding)) {
                    _tmpItemPadding = null;
                } else {
                    _tmpItemPadding = _cursor.getInt(_cursorIndexOfItemPadding);
                }
                _item = new LocalMenu(_tmpId, _tmpDisabled, _tmpVersion, _tmpLabel, _tmpHeight, _tmpWidth, _tmpItems, _tmpTopBar, _tmpCategory, _tmpItemCornerRadius, _tmpItemPadding);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released; both happen even if a row
            // fails to convert.
            _cursor.close();
            _statement.release();
        }
    }

    // Applies all three batches inside a single transaction.
    @Override
    public void syncMenus(List<LocalMenu> forDeletion, List<LocalMenu> forUpdate,
                          List<LocalMenu> forInsertion) {
        // Each of the three calls below runs its own bracket nested inside this outer one. A menu
        // present in both forDeletion and forInsertion is first deleted and then inserted again,
        // because deletes always run first. If any step throws, o() is skipped and j() still runs
        // in finally.
        this.database.d();
        try {
            deleteMenus(forDeletion);
            updateMenus(forUpdate);
            insertMenus(forInsertion);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void updateMenus(List<LocalMenu> menus) {
        this.database.c();
        this.database.d();
        try {
            // Each menu's row is located by its id through the WHERE parameter; ids with no row
            // change nothing.
            this.updateAdapter.l(menus);
            this.database.o();
        } finally {
            this.database.j();
        }
    }
}
