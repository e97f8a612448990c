/*
 * Stores explore padoqs and the links that place them in groupings, and reads them back through
 * one live query. Each write goes through a prebuilt adapter or shared statement inside its own
 * transaction: padoq inserts skip existing ids, subgroup inserts replace clashing rows, and
 * updates rewrite rows matched by key. The three converter fields turn palette, string-list and
 * subcategory values into column text and back, and both the binders and the search reader use
 * them, so each encoding must decode to what it wrote. Unlinking with deleteFromGroup and then
 * calling clearStale removes both the links and the padoqs they leave behind.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec.PayloadCodec;
import display.DisplayOptionsConverter;
import io.reactivex.Flowable;
import kotlin.Pair;
import app.ui3.Swatch;
import strings.StringConverter;

import com.cydador.android.data.local.data.model.LocalCoordinates;
import com.cydador.android.data.local.data.model.LocalExploreCydador;
import com.cydador.android.data.local.data.model.LocalExploreCydadorWithGroupResult;
import com.cydador.android.data.local.data.model.LocalExploreSubGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room DAO over explore_padoqs and explore_subgroups. A subgroup row links a cydador id
 * (explore_cydador) to a grouping (cydador_grouping) and an explore group.
 */
public final class ExploreDaoImpl extends ExploreDao {
    /**
     * Room database that every adapter and statement below is built on; each public method begins
     * and ends its transactions on it.
     */
    public final RoomDatabase db;

    /**
     * Writes subgroup links with INSERT OR REPLACE, so a row that clashes with a stored key or
     * unique column is replaced instead of raising an error.
     */
    public final EntityInsertionAdapter<LocalExploreSubGroup> subgroupInsertionAdapter;

    public final EntityInsertionAdapter<LocalExploreCydador> cydadorInsertionAdapter;

    /**
     * Rewrites a whole padoq row matched by id; both updateCydador and replacePadoqs go through
     * it.
     */
    public final EntityDeletionOrUpdateAdapter<LocalExploreCydador> cydadorUpdateAdapter;

    /**
     * Used only by updateSubGroups.
     */
    public final EntityDeletionOrUpdateAdapter<LocalExploreSubGroup> subgroupUpdateAdapter;

    /**
     * Turns a Swatch into the palette column's text and back; the insert binder, the update binder
     * and the search reader all share this instance.
     */
    public final DisplayOptionsConverter paletteConverter = new DisplayOptionsConverter(4);

    /**
     * Encodes both the interests and the categories lists into single text columns and decodes
     * them again on read.
     */
    public final StringConverter stringListConverter = new StringConverter(10);

    /**
     * Writes subcategories with toJson and reads them back with parseJsonList.
     */
    public final PayloadCodec subcategoryConverter = new PayloadCodec(13);

    /**
     * Backs deleteFromGroup; SharedSQLiteStatement hands out one compiled statement and reuses it
     * between calls once it is released.
     */
    public final SharedSQLiteStatement deleteSubgroupStatement;

    /**
     * Backs clearStale.
     */
    public final SharedSQLiteStatement deleteOrphanPadoqsStatement;

    public ExploreDaoImpl(final RoomDatabase db) {
        this.db = db;
        // The bind below must follow the INSERT column order; the update adapter binds the same
        // three getters again.
        this.subgroupInsertionAdapter = new EntityInsertionAdapter<LocalExploreSubGroup>(db) {
            @Override
            public String createQuery() {
                // Column order fixes the bind indexes: 1 explore_group, 2 cydador_grouping, 3
                // explore_cydador.
                return "INSERT OR REPLACE INTO `explore_subgroups` (`explore_group`,`cydador_grouping`,`explore_cydador`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LocalExploreSubGroup value) {
                // Each nullable string binds NULL explicitly rather than passing null to
                // bindString.
                if (value.getExploreGroup() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getExploreGroup());
                }
                if (value.getCydadorGrouping() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCydadorGrouping());
                }
                if (value.getExploreCydadorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getExploreCydadorId());
                }
            }
        };
        // INSERT OR IGNORE: a cydador whose key already exists is kept unchanged. Changes to stored
        // padoqs must go through cydadorUpdateAdapter.
        this.cydadorInsertionAdapter = new EntityInsertionAdapter<LocalExploreCydador>(db) {
            @Override
            public String createQuery() {
                // Seventeen placeholders, so bind must fill indexes 1 to 17 in exactly this column
                // order.
                return "INSERT OR IGNORE INTO `explore_padoqs` (`id`,`uri`,`name`,`type`,`palette`,`description`,`interests`,`location_name`,`avatar`,`sponsored`,`pending`,`member_count`,`is_verified`,`categories`,`subcategories`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LocalExploreCydador value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUri());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getType());
                }
                // The palette goes through paletteConverter first; a null converted string is
                // stored as NULL.
                final String _tmp = paletteConverter.fromSwatch(value.getPalette());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                if (value.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDescription());
                }
                // Interests use the same list converter as categories at index 14.
                final String _tmp_1 = stringListConverter.fromStringList(value.getInterests());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                if (value.getLocationName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLocationName());
                }
                if (value.getAvatarUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getAvatarUrl());
                }
                // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
                statement.bindLong(10, value.getSponsored() ? 1L : 0L);
                statement.bindLong(11, value.getPending() ? 1L : 0L);
                // A null member count stays NULL rather than becoming 0, which lets the reader
                // restore null through its isNull check.
                if (value.getMemberCount() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getMemberCount());
                }
                statement.bindLong(13, value.isVerified() ? 1L : 0L);
                final String _tmp_2 = stringListConverter.fromStringList(value.getCategories());
                if (_tmp_2 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_2);
                }
                // Subcategories have no null branch: whatever toJson returns is bound directly to
                // index 15.
                statement.bindString(15, subcategoryConverter.toJson(value.getSubcategories()));
                // One LocalCoordinates object fills both latitude and longitude; with no location
                // both columns become NULL, which the reader maps back to a null location.
                final LocalCoordinates _tmpLocation = value.getLocation();
                if (_tmpLocation != null) {
                    statement.bindDouble(16, _tmpLocation.getLatitude());
                    statement.bindDouble(17, _tmpLocation.getLongitude());
                } else {
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
            }
        };
        // Created and discarded; has no effect on this DAO.
        new AtomicBoolean(false);
        this.cydadorUpdateAdapter = new EntityDeletionOrUpdateAdapter<LocalExploreCydador>(db) {
            @Override
            public String createQuery() {
                // Eighteen placeholders: the first 17 follow the insert's column order and the
                // 18th is the WHERE id.
                return "UPDATE OR ABORT `explore_padoqs` SET `id` = ?,`uri` = ?,`name` = ?,`type` = ?,`palette` = ?,`description` = ?,`interests` = ?,`location_name` = ?,`avatar` = ?,`sponsored` = ?,`pending` = ?,`member_count` = ?,`is_verified` = ?,`categories` = ?,`subcategories` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LocalExploreCydador value) {
                // Indexes 1 to 17 are bound exactly as in the insert adapter, so any column change
                // has to be made in both binders.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUri());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getType());
                }
                final String _tmp = paletteConverter.fromSwatch(value.getPalette());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                if (value.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDescription());
                }
                final String _tmp_1 = stringListConverter.fromStringList(value.getInterests());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                if (value.getLocationName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLocationName());
                }
                if (value.getAvatarUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getAvatarUrl());
                }
                statement.bindLong(10, value.getSponsored() ? 1L : 0L);
                statement.bindLong(11, value.getPending() ? 1L : 0L);
                if (value.getMemberCount() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getMemberCount());
                }
                statement.bindLong(13, value.isVerified() ? 1L : 0L);
                final String _tmp_2 = stringListConverter.fromStringList(value.getCategories());
                if (_tmp_2 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_2);
                }
                statement.bindString(15, subcategoryConverter.toJson(value.getSubcategories()));
                final LocalCoordinates _tmpLocation = value.getLocation();
                if (_tmpLocation != null) {
                    statement.bindDouble(16, _tmpLocation.getLatitude());
                    statement.bindDouble(17, _tmpLocation.getLongitude());
                } else {
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
                // Index 18 repeats the id, so the SET id value equals the matched id and the key
                // never changes. A null id binds NULL, and `id` = NULL matches no row, so the
                // table stays unchanged.
                if (value.getId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getId());
                }
            }
        };
        // Rows are matched on cydador_grouping and explore_cydador together. Parameters 4 and 5 repeat
        // 2 and 3, so in practice only explore_group changes.
        this.subgroupUpdateAdapter = new EntityDeletionOrUpdateAdapter<LocalExploreSubGroup>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `explore_subgroups` SET `explore_group` = ?,`cydador_grouping` = ?,`explore_cydador` = ? WHERE `cydador_grouping` = ? AND `explore_cydador` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LocalExploreSubGroup value) {
                if (value.getExploreGroup() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getExploreGroup());
                }
                if (value.getCydadorGrouping() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCydadorGrouping());
                }
                if (value.getExploreCydadorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getExploreCydadorId());
                }
                if (value.getCydadorGrouping() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCydadorGrouping());
                }
                if (value.getExploreCydadorId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getExploreCydadorId());
                }
            }
        };
        this.deleteSubgroupStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Both columns together pick one link, so a cydador stays linked under any other
                // grouping.
                final String _query = "DELETE FROM explore_subgroups WHERE cydador_grouping = ? AND explore_cydador = ?";
                return _query;
            }
        };
        this.deleteOrphanPadoqsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes padoqs that no subgroup row points to, so it only has effect after
                // subgroup rows are removed. If any explore_subgroups.explore_cydador is NULL, NOT
                // IN yields NULL for every cydador and nothing is deleted.
                final String _query = "DELETE FROM explore_padoqs WHERE explore_padoqs.id NOT IN (SELECT DISTINCT explore_subgroups.explore_cydador FROM explore_subgroups)";
                return _query;
            }
        };
        // Created and discarded; has no effect on this DAO.
        new AtomicBoolean(false);
    }

    /**
     * All links are written in one transaction; if any row throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the whole list.
     */
    @Override
    public void insertSubGroups(final List<LocalExploreSubGroup> subgroups) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            subgroupInsertionAdapter.insert(subgroups);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * The IGNORE clause skips ids that are already stored without an error, so a batch made only
     * of known ids commits no change.
     */
    @Override
    public void insertPadoqs(final List<LocalExploreCydador> padoqs) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            cydadorInsertionAdapter.insert(padoqs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Updates only the row whose id matches; if none matches, nothing changes and no error is
     * raised. An ABORT from a constraint clash throws before setTransactionSuccessful, so the
     * transaction rolls back.
     */
    @Override
    public void updateCydador(final LocalExploreCydador cydador) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            cydadorUpdateAdapter.handle(cydador);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Each link is matched on its grouping and cydador pair within one transaction; pairs with no
     * stored row are skipped without error.
     */
    @Override
    public void updateSubGroups(final List<LocalExploreSubGroup> group) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            subgroupUpdateAdapter.handleMultiple(group);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Runs the id-matched UPDATE for every padoq in one transaction, so padoqs not yet stored are
     * not added; new rows need insertPadoqs.
     */
    @Override
    public void replacePadoqs(final List<LocalExploreCydador> padoqs) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            cydadorUpdateAdapter.handleMultiple(padoqs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * groupName binds to cydador_grouping and exploreGroupId to explore_cydador; the padoq row
     * itself stays in place until clearStale removes it.
     */
    @Override
    public void deleteFromGroup(final String groupName, final String exploreGroupId) {
        db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction opens, and the statement returns to the pool
        // in the finally block after endTransaction, even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteSubgroupStatement.acquire();
        int _argIndex = 1;
        // groupName binds to cydador_grouping and must be non-null, because there is no null branch
        // here.
        _stmt.bindString(_argIndex, groupName);
        _argIndex = 2;
        // A null exploreGroupId binds NULL, and `explore_cydador = NULL` matches no row, so nothing
        // is deleted.
        if (exploreGroupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, exploreGroupId);
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteSubgroupStatement.release(_stmt);
        }
    }


    @Override
    public void clearStale() {
        // Runs the orphan delete in its own transaction and releases the shared statement whether
        // or not the delete succeeds.
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteOrphanPadoqsStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteOrphanPadoqsStatement.release(_stmt);
        }
    }


    @Override
    public Flowable<List<LocalExploreCydadorWithGroupResult>> observeSearchResults(final String searchString) {
        // searchString is bound with bindString and must be non-null. DISTINCT covers the cydador
        // columns plus explore_group, so a cydador linked to several explore groups under one
        // grouping yields one row per group.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select DISTINCT explore_padoqs.*,explore_subgroups.explore_group FROM explore_padoqs,explore_subgroups WHERE explore_padoqs.id = explore_subgroups.explore_cydador AND explore_subgroups.cydador_grouping = ?", 1);
        int _argIndex = 1;
        // The grouping is bound once, when the Flowable is built, and reused on every rerun.
        _statement.bindString(_argIndex, searchString);
        // RxRoom reruns the callable whenever either listed table changes, so each write through
        // this DAO yields a fresh list; false means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(db, false, new String[]{"explore_padoqs","explore_subgroups"}, new Callable<List<LocalExploreCydadorWithGroupResult>>() {
            @Override
            public List<LocalExploreCydadorWithGroupResult> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column indexes are looked up once per run by name; a missing column throws
                    // instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPalette = CursorUtil.getColumnIndexOrThrow(_cursor, "palette");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "interests");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
                    final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsored");
                    final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
                    final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
                    final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                    final int _cursorIndexOfSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategories");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    // explore_group comes from the joined subgroup row, not from explore_padoqs.
                    final int _cursorIndexOfExploreGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "explore_group");
                    // getCount only sizes the list; an empty result gives an empty list, not null.
                    final List<LocalExploreCydadorWithGroupResult> _result = new ArrayList<LocalExploreCydadorWithGroupResult>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpUri;
                        _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final Swatch _tmpPalette;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfPalette);
                        // Decoding mirrors the bind side: palette through paletteConverter,
                        // interests and categories through stringListConverter.
                        _tmpPalette = ExploreDaoImpl.this.paletteConverter.toSwatch(_tmp);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final List<String> _tmpInterests;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfInterests);
                        _tmpInterests = ExploreDaoImpl.this.stringListConverter.toStringList(_tmp_1);
                        final String _tmpLocationName;
                        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                        final String _tmpAvatarUrl;
                        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                        final boolean _tmpSponsored;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSponsored);
                        _tmpSponsored = _tmp_2 != 0;
                        final boolean _tmpPending;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfPending);
                        _tmpPending = _tmp_3 != 0;
                        final Integer _tmpMemberCount;
                        // isNull is checked first so that a stored NULL member count comes back as
                        // null instead of 0.
                        if (_cursor.isNull(_cursorIndexOfMemberCount)) {
                            _tmpMemberCount = null;
                        } else {
                            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                        }
                        final boolean _tmpVerified;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVerified);
                        _tmpVerified = _tmp_4 != 0;
                        final List<String> _tmpCategories;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfCategories);
                        _tmpCategories = ExploreDaoImpl.this.stringListConverter.toStringList(_tmp_5);
                        final List _tmpSubcategories;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfSubcategories);
                        // parseJsonList reverses the toJson call in the binders.
                        _tmpSubcategories = ExploreDaoImpl.this.subcategoryConverter.parseJsonList(_tmp_6);
                        final String _tmpExploreGroup;
                        _tmpExploreGroup = _cursor.getString(_cursorIndexOfExploreGroup);
                        final LocalCoordinates _tmpLocation;
                        // The location is null only when both columns are NULL; if either one
                        // holds a value, both are read and wrapped in LocalCoordinates.
                        if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLocation = null;
                        } else {
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            _tmpLocation = new LocalCoordinates(_tmpLatitude, _tmpLongitude);
                        }
                        // The constructor order differs from the column order: the explore group
                        // follows interests, and the location comes before the avatar. Argument
                        // positions must follow the constructor, not the query.
                        _result.add(new LocalExploreCydadorWithGroupResult(_tmpId, _tmpUri, _tmpName, _tmpType, _tmpPalette, _tmpDescription, _tmpInterests, _tmpExploreGroup, _tmpLocationName, _tmpLocation, _tmpAvatarUrl, _tmpSponsored, _tmpPending, _tmpMemberCount, _tmpVerified, _tmpCategories, _tmpSubcategories));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query once the callable is finalized, since every rerun on a
            // table change uses it until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }


    /**
     * Opens an outer transaction around the superclass logic so that its work commits as one unit;
     * an exception from it skips setTransactionSuccessful, and endTransaction rolls everything
     * back. Any transaction opened inside nests within this one. Unlike the other writes, this
     * method makes no assertNotSuspendingTransaction check.
     */
    @Override
    public void applyExploreChanges(final String group, final List<String> groupsStale,
            final List<Pair<LocalExploreSubGroup, LocalExploreCydador>> toInsert,
            final List<Pair<String, LocalExploreCydador>> toUpdate) {
        db.beginTransaction();
        try {
            super.applyExploreChanges(group, groupsStale, toInsert, toUpdate);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
