/*
 * Keeps the homefeed table, whose rows pair a feed type name with a post id, and reads the posts
 * those rows point to. Writes go through insertHomefeed, deleteHomefeedPosts and syncHomefeed, and
 * each runs inside a database transaction. Four read methods join posts with homefeed for one feed
 * type and leave out posts whose type is 'DELETED'. They differ in ordering (posts.posted or
 * posts.score, largest first) and in whether the callable is wrapped by RxRoom.createSingle or by
 * RxRoom.createFlowable. Every read walks its cursor twice: the first pass collects post ids,
 * loadTags and loadRecipientRoles then fill one set per id, and the second pass builds one
 * LocalCompletePost per row. The converter fields are shared by all four reads and turn stored
 * text and numbers back into the post's typed values.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec.PayloadCodec;
import app.json.converters.StructuredContentConverter;
import display.DisplayOptionsConverter;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import json.JsonConverter;
import actions.PostActionsConverter;
import dbutil.SqlBuilderUtil;
import app.ui2.ScanHelper;
import strings.StringConverter;

import com.cydador.android.data.api.responses.models.post.ApiNavigationAction;
import com.cydador.android.data.api.responses.models.post.ApiPartnerDetails;
import com.cydador.android.data.api.responses.models.post.ApiReplySummary;
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent;
import com.cydador.android.data.local.data.model.LocalHomefeedType;
import com.cydador.android.data.local.data.model.LocalPostActions;
import com.cydador.android.data.local.data.model.post.LocalCompletePost;
import com.cydador.android.data.local.data.model.post.LocalHomefeed;
import com.cydador.android.data.local.data.model.post.LocalPost;
import com.cydador.android.data.local.data.model.post.LocalPostAction;
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole;
import com.cydador.android.data.local.data.model.post.LocalPostTag;

import io.reactivex.Flowable;
import io.reactivex.Single;
import r.a_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements HomefeedDao against the one RoomDatabase given at construction. The converter fields
 * are created once per instance and reused by every read callable this object hands out.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomefeedDaoImpl extends HomefeedDao {

    // Every statement, transaction and cursor in this class is opened on this database, and the
    // createFlowable reads register their table lists with it.
    public final RoomDatabase database;

    // Built in the constructor and used only by insertHomefeed, which runs it inside a transaction
    // so that a whole list goes in together.
    public final EntityInsertionAdapter<LocalHomefeed> insertionAdapter;

    // Only passed to Objects.requireNonNull before a feed type is bound. The text actually bound
    // for feed_type comes from the enum's own name(), so stored values are LocalHomefeedType
    // constant names.
    public final ScanHelper typeConverter = new ScanHelper(10);

    // Turns the posted, effective_date and modified_date longs into Date objects through
    // fromEpochMillis; all three columns share this one instance.
    public final PayloadCodec dateConverter = new PayloadCodec(9);

    // Shared by three list columns: recipients, mentions and share_uris all pass through
    // toStringList, so all three must be stored in the same text form.
    public final StringConverter stringListConverter = new StringConverter(10);

    // Reads the links column into a list of MediaItem through toMediaItems.
    public final ScanHelper linksConverter = new ScanHelper(7);

    // Reads the attachments column through parseJsonList; the result reaches LocalPost as a raw
    // List.
    public final PayloadCodec attachmentsConverter = new PayloadCodec(11);

    // Only null-checked during reads. The reaction value itself is produced by Rating.valueOf, not
    // by this object.
    public final ScanHelper reactionConverter = new ScanHelper(9);

    // Turns the summary column into an ApiReplySummary through toReplySummary.
    public final StringConverter summaryConverter = new StringConverter(9);

    // Parses the structuredContent column into an ApiStructuredContent.
    public final StructuredContentConverter structuredContentConverter = new StructuredContentConverter();

    // Reads the action_replies column into LocalPostActions.
    public final PostActionsConverter actionsConverter = new PostActionsConverter();

    // Reads the single action column into one LocalPostAction. It is kept separate from
    // actionsConverter, which handles action_replies.
    public final StringConverter actionConverter = new StringConverter(8);

    // Reads partner_details into an ApiPartnerDetails.
    public final JsonConverter partnerDetailsConverter = new JsonConverter(6);

    // Reads display_options into FeatureFlags.
    public final DisplayOptionsConverter displayOptionsConverter = new DisplayOptionsConverter(5);

    // Reads navigation_action into an ApiNavigationAction. It has the same JsonConverter type as
    // partnerDetailsConverter but is a separate instance.
    public final JsonConverter navigationActionConverter = new JsonConverter(7);

    // Stores the database and builds the adapter whose bind and createQuery decide how each
    // LocalHomefeed becomes a homefeed row.
    public HomefeedDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // createQuery supplies the INSERT text and bind fills its two placeholders for each
        // entity. Position 1 is feed_type and position 2 is post, matching the column order
        // written in the statement.
        this.insertionAdapter = new EntityInsertionAdapter<LocalHomefeed>(roomDatabase) {
            // Called once for each LocalHomefeed being inserted. A null getType() throws at
            // type.name() before anything is bound, so every entity needs a type.
            @Override
            public void bind(SupportSQLiteStatement statement, LocalHomefeed localHomefeed) {
                ScanHelper converter = HomefeedDaoImpl.this.typeConverter;
                LocalHomefeedType type = localHomefeed.getType();
                Objects.requireNonNull(converter);
                // name() gives the constant's identifier text, which is the same form that
                // deleteHomefeedPosts and the four reads bind for feed_type.
                String fromLocalHomefeedType = type.name();
                if (fromLocalHomefeedType == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, fromLocalHomefeedType);
                }

                // A null post id is bound as SQL NULL instead of being skipped, so the row is
                // still attempted with an empty post column.
                if (localHomefeed.getPostId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, localHomefeed.getPostId());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would break a uniqueness, primary-key or
                // NOT NULL constraint on homefeed instead of failing the statement. Where such a
                // constraint covers the pair, inserting an existing pair again leaves the table
                // unchanged, and the rest of the list still goes in.
                return "INSERT OR IGNORE INTO `homefeed` (`feed_type`,`post`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    // Deletes every homefeed row of the given feed type whose post is not in the given list, so
    // only the listed posts stay linked to that type. Rows of other feed types are untouched. The
    // delete runs in its own transaction.
    @Override
    public void deleteHomefeedPosts(List<String> list, LocalHomefeedType localHomefeedType) {
        // Room throws here when the call is on the main thread and the database was not built to
        // allow main-thread queries. The check happens before any SQL is built.
        this.database.assertNotMainThread();
        StringBuilder newStringBuilder = new StringBuilder();
        newStringBuilder.append("DELETE FROM homefeed WHERE post NOT IN (");
        int size = list.size();
        // One placeholder per list element goes inside the parentheses. For three ids the text
        // becomes DELETE FROM homefeed WHERE post NOT IN (?,?,?) AND feed_type = ?. With an empty
        // list it becomes NOT IN (), which SQLite accepts and treats as true, so every row of that
        // feed type is deleted.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") AND feed_type = ");
        newStringBuilder.append("?");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder
                .toString());
        // Ids are bound from index 1 in list order, so the feed type lands at size + 1, right
        // after the last id. For three ids the feed type is argument 4.
        int i = 1;
        for (String str : list) {
            // A null id is bound as NULL. Under SQL's three-valued logic, NOT IN then yields NULL
            // instead of true for posts that match no other id, so those rows are not deleted.
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        Objects.requireNonNull(this.typeConverter);
        // The feed type is bound by its constant name, the same text the insertion adapter writes,
        // so the comparison matches rows inserted through this class.
        String fromLocalHomefeedType = localHomefeedType.name();
        if (fromLocalHomefeedType == null) {
            compileStatement.bindNull(size + 1);
        } else {
            compileStatement.bindString(size + 1, fromLocalHomefeedType);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls back. The delete either applies fully or not at all.
        this.database.beginTransaction();
        try {
            // The affected-row count returned here is discarded, so callers cannot tell how many
            // rows were removed.
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns the posts of one feed type, largest posts.posted first, through RxRoom.createSingle.
    // The query is built and bound now, but the database is read only when the callable runs.
    @Override
    public cx.v_2<List<LocalCompletePost>> getHomefeedPosts(LocalHomefeedType localHomefeedType) {
        // SELECT * over the join returns the posts columns together with the homefeed columns.
        // Posts whose type is 'DELETED' are dropped, and the rest are ordered by posts.posted from
        // largest to smallest. The one bind argument is the feed type.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM posts INNER JOIN homefeed ON posts" +
                        ".id = homefeed.post WHERE homefeed.feed_type = ? AND type != 'DELETED'ORDER BY posts.posted DESC",
                1);
        Objects.requireNonNull(this.typeConverter);
        String fromLocalHomefeedType = localHomefeedType.name();
        if (fromLocalHomefeedType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromLocalHomefeedType);
        }
        // RxRoom.createSingle runs the callable on subscription and emits its list once. Every run
        // uses the same bound query object.
        return RxRoom.createSingle(new Callable<List<LocalCompletePost>>() {
            // Builds the list in two cursor passes, so tag and recipient-role sets for every post
            // in the result are fetched with batched IN queries and not one query per row.
            @Override
            public List<LocalCompletePost> call() throws Exception {
                // The cursor is opened here and closed in the finally block on every path,
                // including when a converter or Rating.valueOf throws.
                Cursor query = DBUtil.query(HomefeedDaoImpl.this.database, acquire, true, null);
                try {
                    // The fifty index variables are filled before the first moveToNext and reused
                    // for every row of both passes. columnIndexOrThrow, the id index, also keys
                    // the two maps.
                    int columnIndexOrThrow = e.g_2.g(query, "id");
                    int columnIndexOrThrow2 = e.g_2.g(query, "cydador_id");
                    int columnIndexOrThrow3 = e.g_2.g(query, "title");
                    int columnIndexOrThrow4 = e.g_2.g(query, "text");
                    int columnIndexOrThrow5 = e.g_2.g(query, "type");
                    int columnIndexOrThrow6 = e.g_2.g(query, "posted");
                    int columnIndexOrThrow7 = e.g_2.g(query, "effective_date");
                    int columnIndexOrThrow8 = e.g_2.g(query, "modified_date");
                    int columnIndexOrThrow9 = e.g_2.g(query, "uri");
                    int columnIndexOrThrow10 = e.g_2.g(query, "author_id");
                    int columnIndexOrThrow11 = e.g_2.g(query, "author_display_name");
                    int columnIndexOrThrow12 = e.g_2.g(query, "author_avatar_uri");
                    int columnIndexOrThrow13 = e.g_2.g(query, "recipients");
                    int columnIndexOrThrow14 = e.g_2.g(query, "editable");
                    int columnIndexOrThrow15 = e.g_2.g(query, "deletable");
                    int columnIndexOrThrow16 = e.g_2.g(query, "can_like");
                    int columnIndexOrThrow17 = e.g_2.g(query, "can_dislike");
                    int columnIndexOrThrow18 = e.g_2.g(query, "can_comment");
                    int columnIndexOrThrow19 = e.g_2.g(query, "like_count");
                    int columnIndexOrThrow20 = e.g_2.g(query, "dislike_count");
                    int columnIndexOrThrow21 = e.g_2.g(query, "comment_count");
                    int columnIndexOrThrow22 = e.g_2.g(query, "isNew");
                    int columnIndexOrThrow23 = e.g_2.g(query, "isContributor");
                    int columnIndexOrThrow24 = e.g_2.g(query, "isAdmin");
                    int columnIndexOrThrow25 = e.g_2.g(query, "version");
                    int columnIndexOrThrow26 = e.g_2.g(query, "links");
                    int columnIndexOrThrow27 = e.g_2.g(query, "mentions");
                    int columnIndexOrThrow28 = e.g_2.g(query, "replyLocation");
                    int columnIndexOrThrow29 = e.g_2.g(query, "attachments");
                    int columnIndexOrThrow30 = e.g_2.g(query, "reaction");
                    int columnIndexOrThrow31 = e.g_2.g(query, "action_type");
                    int columnIndexOrThrow32 = e.g_2.g(query, "status");
                    int columnIndexOrThrow33 = e.g_2.g(query, "summary");
                    int columnIndexOrThrow34 = e.g_2.g(query, "structuredContent");
                    int columnIndexOrThrow35 = e.g_2.g(query, "action_replies");
                    int columnIndexOrThrow36 = e.g_2.g(query, "score");
                    int columnIndexOrThrow37 = e.g_2.g(query, "isPinned");
                    int columnIndexOrThrow38 = e.g_2.g(query, "action");
                    int columnIndexOrThrow39 = e.g_2.g(query, "status_message_key");
                    int columnIndexOrThrow40 = e.g_2.g(query, "share_uris");
                    int columnIndexOrThrow41 = e.g_2.g(query, "partner_details");
                    int columnIndexOrThrow42 = e.g_2.g(query, "display_options");
                    int columnIndexOrThrow43 = e.g_2.g(query, "metadata_json");
                    int columnIndexOrThrow44 = e.g_2.g(query, "formatted_text");
                    int columnIndexOrThrow45 = e.g_2.g(query, "navigation_action");
                    int columnIndexOrThrow46 = e.g_2.g(query, "meta_price");
                    int columnIndexOrThrow47 = e.g_2.g(query, "meta_create_millis");
                    int columnIndexOrThrow48 = e.g_2.g(query, "external_id");
                    int columnIndexOrThrow49 = e.g_2.g(query, "sub_type");
                    int columnIndexOrThrow50 = e.g_2.g(query, "show_in_feed");
                    // Both maps are keyed by post id, and each id starts with an empty set. A post
                    // that appears on several rows gets one entry: rows with ids A, B, A yield two
                    // keys.
                    a_2<String, HashSet<LocalPostTag>> arrayMap = new a_2<>();
                    a_2<String, HashSet<LocalPostRecipientRole>> arrayMap2 = new a_2<>();
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndexOrThrow);
                        if (arrayMap.get(string) == null) {
                            arrayMap.put(string, new HashSet<>());
                        }
                        // The recipient-role map is keyed by the same id column, read a second
                        // time, so both maps end up with the same key set.
                        String string2 = query.getString(columnIndexOrThrow);
                        if (arrayMap2.get(string2) == null) {
                            arrayMap2.put(string2, new HashSet<>());
                        }
                    }
                    // Rewinds to before the first row so that the second loop's moveToNext starts
                    // again at row one. Without this rewind the second pass would see no rows and
                    // return an empty list.
                    query.moveToPosition(-1);
                    // Both loaders must run before the second pass, because the sets they fill are
                    // the ones attached to each LocalCompletePost below. They run on the
                    // callable's thread while this cursor stays open.
                    HomefeedDaoImpl.this.loadTags(arrayMap);
                    HomefeedDaoImpl.this.loadRecipientRoles(arrayMap2);
                    // Sized to the row count. One LocalCompletePost is added per row whether or
                    // not its post columns are null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        LocalPost localPost = null;
                        // A row whose post columns are all null yields a null post.
                        if (!(query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28) && query.isNull(columnIndexOrThrow29) && query.isNull(columnIndexOrThrow30) && query.isNull(columnIndexOrThrow31) && query.isNull(columnIndexOrThrow32) && query.isNull(columnIndexOrThrow33) && query.isNull(columnIndexOrThrow34) && query.isNull(columnIndexOrThrow35) && query.isNull(columnIndexOrThrow36) && query.isNull(columnIndexOrThrow37) && query.isNull(columnIndexOrThrow38) && query.isNull(columnIndexOrThrow39) && query.isNull(columnIndexOrThrow40) && query.isNull(columnIndexOrThrow41) && query.isNull(columnIndexOrThrow42) && query.isNull(columnIndexOrThrow43) && query.isNull(columnIndexOrThrow44) && query.isNull(columnIndexOrThrow45) && query.isNull(columnIndexOrThrow46) && query.isNull(columnIndexOrThrow47) && query.isNull(columnIndexOrThrow48) && query.isNull(columnIndexOrThrow49) && query.isNull(columnIndexOrThrow50))) {
                            // The id read here reaches the LocalPost constructor as its first
                            // argument through str.
                            String string3 = query.getString(columnIndexOrThrow);
                            String string4 = query.getString(columnIndexOrThrow2);
                            String string5 = query.getString(columnIndexOrThrow3);
                            String string6 = query.getString(columnIndexOrThrow4);
                            String string7 = query.getString(columnIndexOrThrow5);
                            // The three dates come from long columns through the shared
                            // dateConverter. Each column is read with getLong, so the stored form
                            // is a number.
                            Date fromEpochMillis = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow6));
                            Date fromEpochMillis2 = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow7));
                            Date fromEpochMillis3 = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow8));
                            String string8 = query.getString(columnIndexOrThrow9);
                            String string9 = query.getString(columnIndexOrThrow10);
                            String string10 = query.getString(columnIndexOrThrow11);
                            String string11 = query.getString(columnIndexOrThrow12);
                            // recipients becomes a list of strings through stringListConverter,
                            // the same instance used for mentions and share_uris.
                            List<String> fromStringToList = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow13));
                            // z starts true and is cleared below only when isPinned reads 0, so it
                            // ends equal to the != 0 test used for the other flags.
                            boolean z = true;
                            // Each flag is true for any non-zero stored integer, so 1 and 2 both
                            // read as true and only 0 reads as false.
                            boolean z2 = query.getInt(columnIndexOrThrow14) != 0;
                            boolean z3 = query.getInt(columnIndexOrThrow15) != 0;
                            boolean z4 = query.getInt(columnIndexOrThrow16) != 0;
                            boolean z5 = query.getInt(columnIndexOrThrow17) != 0;
                            boolean z6 = query.getInt(columnIndexOrThrow18) != 0;
                            // Unlike score and meta_price, these three counts have no isNull check
                            // and go into the constructor as plain ints.
                            int i = query.getInt(columnIndexOrThrow19);
                            int i2 = query.getInt(columnIndexOrThrow20);
                            int i3 = query.getInt(columnIndexOrThrow21);
                            boolean z7 = query.getInt(columnIndexOrThrow22) != 0;
                            boolean z8 = query.getInt(columnIndexOrThrow23) != 0;
                            boolean z9 = query.getInt(columnIndexOrThrow24) != 0;
                            int i4 = query.getInt(columnIndexOrThrow25);
                            List<MediaItem> fromStringToList2 = HomefeedDaoImpl.this.linksConverter.toMediaItems(query.getString(columnIndexOrThrow26));
                            List<String> fromStringToList3 = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow27));
                            String string12 = query.getString(columnIndexOrThrow28);
                            List jsonStringToList = HomefeedDaoImpl.this.attachmentsConverter.parseJsonList(query.getString(columnIndexOrThrow29));
                            String reactionName = query.getString(columnIndexOrThrow30);
                            Objects.requireNonNull(HomefeedDaoImpl.this.reactionConverter);
                            // The reaction column must hold the exact name of a Rating constant.
                            // Rating.valueOf throws for null or for any other text, which fails
                            // the whole callable; the finally block still closes the cursor.
                            Rating fromStringToEnum = Rating.valueOf(reactionName);
                            String string13 = query.getString(columnIndexOrThrow31);
                            String string14 = query.getString(columnIndexOrThrow32);
                            ApiReplySummary fromString = HomefeedDaoImpl.this.summaryConverter.toReplySummary(query.getString(columnIndexOrThrow33));
                            ApiStructuredContent fromStringToContent = HomefeedDaoImpl.this.structuredContentConverter.parseContent(query.getString(columnIndexOrThrow34));
                            LocalPostActions fromStringToActions = HomefeedDaoImpl.this.actionsConverter.toPostActions(query.getString(columnIndexOrThrow35));
                            // score keeps a NULL as a null Integer instead of 0, because isNull is
                            // checked before getInt.
                            Integer valueOf = query.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow36));
                            if (query.getInt(columnIndexOrThrow37) == 0) {
                                z = false;
                            }
                            // The action column yields one LocalPostAction through
                            // actionConverter. This is separate from the action_replies value read
                            // above.
                            LocalPostAction fromString2 = HomefeedDaoImpl.this.actionConverter.toPostAction(query.getString(columnIndexOrThrow38));
                            String string15 = query.getString(columnIndexOrThrow39);
                            // str is the id from the first column under another name.
                            String str = string3;
                            List<String> fromStringToList4 = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow40));
                            ApiPartnerDetails fromJson = HomefeedDaoImpl.this.partnerDetailsConverter.toPartnerDetails(query.getString(columnIndexOrThrow41));
                            // display_options becomes FeatureFlags, which is passed to LocalPost
                            // between the partner details and metadata_json.
                            FeatureFlags fromJson2 = HomefeedDaoImpl.this.displayOptionsConverter.toFeatureFlags(query.getString(columnIndexOrThrow42));
                            String string16 = query.getString(columnIndexOrThrow43);
                            String string17 = query.getString(columnIndexOrThrow44);
                            ApiNavigationAction fromJson3 = HomefeedDaoImpl.this.navigationActionConverter.toNavigationAction(query.getString(columnIndexOrThrow45));
                            // meta_price here and meta_create_millis inside the constructor call
                            // turn NULL into null boxed values, as score does.
                            Integer valueOf2 = query.isNull(columnIndexOrThrow46) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow46));
                            // The fifty values are passed in column order. Adding, removing or
                            // reordering a posts column means changing the index list above and
                            // this argument list together.
                            localPost = new LocalPost(str, string4, string5, string6, string7, fromEpochMillis, fromEpochMillis2, fromEpochMillis3, string8, string9, string10, string11, fromStringToList, z2, z3, z4, z5, z6, i, i2, i3, z7, z8, z9, i4, fromStringToList2, fromStringToList3, string12, jsonStringToList, fromStringToEnum, string13, string14, fromString, fromStringToContent, fromStringToActions, valueOf, z, fromString2, string15, fromStringToList4, fromJson, fromJson2, string16, string17, fromJson3, valueOf2, query.isNull(columnIndexOrThrow47) ? null : Long.valueOf(query.getLong(columnIndexOrThrow47)), query.getString(columnIndexOrThrow48), query.getString(columnIndexOrThrow49), query.getInt(columnIndexOrThrow50) != 0);
                        }
                        // The sets are looked up again by the row's id. A missing set is replaced
                        // by a fresh empty one, so LocalCompletePost never receives a null set.
                        HashSet<LocalPostTag> hashSet = arrayMap.get(query.getString(columnIndexOrThrow));
                        if (hashSet == null) {
                            hashSet = new HashSet<>();
                        }
                        HashSet<LocalPostRecipientRole> hashSet2 = arrayMap2.get(query.getString(columnIndexOrThrow));
                        if (hashSet2 == null) {
                            hashSet2 = new HashSet<>();
                        }
                        // The entry is added even when localPost is null, so the list length
                        // always equals the cursor's row count.
                        arrayList.add(new LocalCompletePost(localPost, hashSet, hashSet2));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // The bound query is released only when this callable is finalized, so it stays usable
            // for every subscription to the returned value.
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    // Same read as getHomefeedPosts, also built with RxRoom.createSingle, but ordered by
    // posts.score from highest to lowest. SQLite sorts NULL below every number, so posts with no
    // score come last: scores 5, NULL, 9 come out as 9, 5, NULL.
    @Override
    public cx.v_2<List<LocalCompletePost>> getHomefeedPostsOnce(LocalHomefeedType localHomefeedType) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM posts INNER JOIN homefeed ON posts" +
                        ".id = homefeed.post WHERE homefeed.feed_type = ? AND type != 'DELETED'ORDER BY posts.score DESC",
                1);
        // The feed type is bound once here and stays in the query for every subscription.
        Objects.requireNonNull(this.typeConverter);
        String fromLocalHomefeedType = localHomefeedType.name();
        if (fromLocalHomefeedType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromLocalHomefeedType);
        }
        return RxRoom.createSingle(new Callable<List<LocalCompletePost>>() {
            @Override
            public List<LocalCompletePost> call() throws Exception {
                // Runs the same two-pass build as getHomefeedPosts; only the row order that the
                // passes receive is different.
                Cursor query = DBUtil.query(HomefeedDaoImpl.this.database, acquire, true, null);
                try {
                    // The indexes are gathered once, before either pass, and both loops below
                    // share them.
                    int columnIndexOrThrow = e.g_2.g(query, "id");
                    int columnIndexOrThrow2 = e.g_2.g(query, "cydador_id");
                    int columnIndexOrThrow3 = e.g_2.g(query, "title");
                    int columnIndexOrThrow4 = e.g_2.g(query, "text");
                    int columnIndexOrThrow5 = e.g_2.g(query, "type");
                    int columnIndexOrThrow6 = e.g_2.g(query, "posted");
                    int columnIndexOrThrow7 = e.g_2.g(query, "effective_date");
                    int columnIndexOrThrow8 = e.g_2.g(query, "modified_date");
                    int columnIndexOrThrow9 = e.g_2.g(query, "uri");
                    int columnIndexOrThrow10 = e.g_2.g(query, "author_id");
                    int columnIndexOrThrow11 = e.g_2.g(query, "author_display_name");
                    int columnIndexOrThrow12 = e.g_2.g(query, "author_avatar_uri");
                    int columnIndexOrThrow13 = e.g_2.g(query, "recipients");
                    int columnIndexOrThrow14 = e.g_2.g(query, "editable");
                    int columnIndexOrThrow15 = e.g_2.g(query, "deletable");
                    int columnIndexOrThrow16 = e.g_2.g(query, "can_like");
                    int columnIndexOrThrow17 = e.g_2.g(query, "can_dislike");
                    int columnIndexOrThrow18 = e.g_2.g(query, "can_comment");
                    int columnIndexOrThrow19 = e.g_2.g(query, "like_count");
                    int columnIndexOrThrow20 = e.g_2.g(query, "dislike_count");
                    int columnIndexOrThrow21 = e.g_2.g(query, "comment_count");
                    int columnIndexOrThrow22 = e.g_2.g(query, "isNew");
                    int columnIndexOrThrow23 = e.g_2.g(query, "isContributor");
                    int columnIndexOrThrow24 = e.g_2.g(query, "isAdmin");
                    int columnIndexOrThrow25 = e.g_2.g(query, "version");
                    int columnIndexOrThrow26 = e.g_2.g(query, "links");
                    int columnIndexOrThrow27 = e.g_2.g(query, "mentions");
                    int columnIndexOrThrow28 = e.g_2.g(query, "replyLocation");
                    int columnIndexOrThrow29 = e.g_2.g(query, "attachments");
                    int columnIndexOrThrow30 = e.g_2.g(query, "reaction");
                    int columnIndexOrThrow31 = e.g_2.g(query, "action_type");
                    int columnIndexOrThrow32 = e.g_2.g(query, "status");
                    int columnIndexOrThrow33 = e.g_2.g(query, "summary");
                    int columnIndexOrThrow34 = e.g_2.g(query, "structuredContent");
                    int columnIndexOrThrow35 = e.g_2.g(query, "action_replies");
                    int columnIndexOrThrow36 = e.g_2.g(query, "score");
                    int columnIndexOrThrow37 = e.g_2.g(query, "isPinned");
                    int columnIndexOrThrow38 = e.g_2.g(query, "action");
                    int columnIndexOrThrow39 = e.g_2.g(query, "status_message_key");
                    int columnIndexOrThrow40 = e.g_2.g(query, "share_uris");
                    int columnIndexOrThrow41 = e.g_2.g(query, "partner_details");
                    int columnIndexOrThrow42 = e.g_2.g(query, "display_options");
                    int columnIndexOrThrow43 = e.g_2.g(query, "metadata_json");
                    int columnIndexOrThrow44 = e.g_2.g(query, "formatted_text");
                    int columnIndexOrThrow45 = e.g_2.g(query, "navigation_action");
                    int columnIndexOrThrow46 = e.g_2.g(query, "meta_price");
                    int columnIndexOrThrow47 = e.g_2.g(query, "meta_create_millis");
                    int columnIndexOrThrow48 = e.g_2.g(query, "external_id");
                    int columnIndexOrThrow49 = e.g_2.g(query, "sub_type");
                    int columnIndexOrThrow50 = e.g_2.g(query, "show_in_feed");
                    // As in the other reads, each distinct post id gets one empty tag set and one
                    // empty role set, however many rows repeat it.
                    a_2<String, HashSet<LocalPostTag>> arrayMap = new a_2<>();
                    a_2<String, HashSet<LocalPostRecipientRole>> arrayMap2 = new a_2<>();
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndexOrThrow);
                        if (arrayMap.get(string) == null) {
                            arrayMap.put(string, new HashSet<>());
                        }
                        String string2 = query.getString(columnIndexOrThrow);
                        if (arrayMap2.get(string2) == null) {
                            arrayMap2.put(string2, new HashSet<>());
                        }
                    }
                    // The rewind is needed because the first loop leaves the cursor after the last
                    // row.
                    query.moveToPosition(-1);
                    // The sets are filled here, before any rows are built, so each
                    // LocalCompletePost takes sets that already hold their tags and roles.
                    HomefeedDaoImpl.this.loadTags(arrayMap);
                    HomefeedDaoImpl.this.loadRecipientRoles(arrayMap2);
                    // One element per cursor row. Rows are not merged even when the same post id
                    // appears more than once.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        LocalPost localPost = null;
                        // A row whose post columns are all null yields a null post.
                        if (!(query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28) && query.isNull(columnIndexOrThrow29) && query.isNull(columnIndexOrThrow30) && query.isNull(columnIndexOrThrow31) && query.isNull(columnIndexOrThrow32) && query.isNull(columnIndexOrThrow33) && query.isNull(columnIndexOrThrow34) && query.isNull(columnIndexOrThrow35) && query.isNull(columnIndexOrThrow36) && query.isNull(columnIndexOrThrow37) && query.isNull(columnIndexOrThrow38) && query.isNull(columnIndexOrThrow39) && query.isNull(columnIndexOrThrow40) && query.isNull(columnIndexOrThrow41) && query.isNull(columnIndexOrThrow42) && query.isNull(columnIndexOrThrow43) && query.isNull(columnIndexOrThrow44) && query.isNull(columnIndexOrThrow45) && query.isNull(columnIndexOrThrow46) && query.isNull(columnIndexOrThrow47) && query.isNull(columnIndexOrThrow48) && query.isNull(columnIndexOrThrow49) && query.isNull(columnIndexOrThrow50))) {
                            // From here each value is read and converted in column order. A
                            // converter that throws aborts the whole list.
                            String string3 = query.getString(columnIndexOrThrow);
                            String string4 = query.getString(columnIndexOrThrow2);
                            String string5 = query.getString(columnIndexOrThrow3);
                            String string6 = query.getString(columnIndexOrThrow4);
                            String string7 = query.getString(columnIndexOrThrow5);
                            Date fromEpochMillis = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow6));
                            Date fromEpochMillis2 = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow7));
                            Date fromEpochMillis3 = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow8));
                            String string8 = query.getString(columnIndexOrThrow9);
                            String string9 = query.getString(columnIndexOrThrow10);
                            String string10 = query.getString(columnIndexOrThrow11);
                            String string11 = query.getString(columnIndexOrThrow12);
                            List<String> fromStringToList = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow13));
                            // Flags are read directly as != 0 in this method. The pinned flag
                            // follows the same rule further down as z9.
                            boolean z = query.getInt(columnIndexOrThrow14) != 0;
                            boolean z2 = query.getInt(columnIndexOrThrow15) != 0;
                            boolean z3 = query.getInt(columnIndexOrThrow16) != 0;
                            boolean z4 = query.getInt(columnIndexOrThrow17) != 0;
                            boolean z5 = query.getInt(columnIndexOrThrow18) != 0;
                            int i = query.getInt(columnIndexOrThrow19);
                            int i2 = query.getInt(columnIndexOrThrow20);
                            int i3 = query.getInt(columnIndexOrThrow21);
                            boolean z6 = query.getInt(columnIndexOrThrow22) != 0;
                            boolean z7 = query.getInt(columnIndexOrThrow23) != 0;
                            boolean z8 = query.getInt(columnIndexOrThrow24) != 0;
                            int i4 = query.getInt(columnIndexOrThrow25);
                            List<MediaItem> fromStringToList2 = HomefeedDaoImpl.this.linksConverter.toMediaItems(query.getString(columnIndexOrThrow26));
                            List<String> fromStringToList3 = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow27));
                            String string12 = query.getString(columnIndexOrThrow28);
                            List jsonStringToList = HomefeedDaoImpl.this.attachmentsConverter.parseJsonList(query.getString(columnIndexOrThrow29));
                            String reactionName = query.getString(columnIndexOrThrow30);
                            Objects.requireNonNull(HomefeedDaoImpl.this.reactionConverter);
                            // As in the other reads, the reaction text must exactly name a Rating
                            // constant, or valueOf throws.
                            Rating fromStringToEnum = Rating.valueOf(reactionName);
                            String string13 = query.getString(columnIndexOrThrow31);
                            String string14 = query.getString(columnIndexOrThrow32);
                            ApiReplySummary fromString = HomefeedDaoImpl.this.summaryConverter.toReplySummary(query.getString(columnIndexOrThrow33));
                            ApiStructuredContent fromStringToContent = HomefeedDaoImpl.this.structuredContentConverter.parseContent(query.getString(columnIndexOrThrow34));
                            LocalPostActions fromStringToActions = HomefeedDaoImpl.this.actionsConverter.toPostActions(query.getString(columnIndexOrThrow35));
                            // score and meta_price both go through an isNull check first, so a
                            // missing value stays null and a stored 0 stays 0.
                            Integer valueOf = query.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow36));
                            boolean z9 = query.getInt(columnIndexOrThrow37) != 0;
                            LocalPostAction fromString2 = HomefeedDaoImpl.this.actionConverter.toPostAction(query.getString(columnIndexOrThrow38));
                            String string15 = query.getString(columnIndexOrThrow39);
                            String str = string3;
                            List<String> fromStringToList4 = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow40));
                            ApiPartnerDetails fromJson = HomefeedDaoImpl.this.partnerDetailsConverter.toPartnerDetails(query.getString(columnIndexOrThrow41));
                            FeatureFlags fromJson2 = HomefeedDaoImpl.this.displayOptionsConverter.toFeatureFlags(query.getString(columnIndexOrThrow42));
                            String string16 = query.getString(columnIndexOrThrow43);
                            String string17 = query.getString(columnIndexOrThrow44);
                            ApiNavigationAction fromJson3 = HomefeedDaoImpl.this.navigationActionConverter.toNavigationAction(query.getString(columnIndexOrThrow45));
                            Integer valueOf2 = query.isNull(columnIndexOrThrow46) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow46));
                            // The constructor arguments follow the same fifty-column order as the
                            // index list above.
                            localPost = new LocalPost(str, string4, string5, string6, string7, fromEpochMillis, fromEpochMillis2, fromEpochMillis3, string8, string9, string10, string11, fromStringToList, z, z2, z3, z4, z5, i, i2, i3, z6, z7, z8, i4, fromStringToList2, fromStringToList3, string12, jsonStringToList, fromStringToEnum, string13, string14, fromString, fromStringToContent, fromStringToActions, valueOf, z9, fromString2, string15, fromStringToList4, fromJson, fromJson2, string16, string17, fromJson3, valueOf2, query.isNull(columnIndexOrThrow47) ? null : Long.valueOf(query.getLong(columnIndexOrThrow47)), query.getString(columnIndexOrThrow48), query.getString(columnIndexOrThrow49), query.getInt(columnIndexOrThrow50) != 0);
                        }
                        // Falling back to an empty set keeps every LocalCompletePost's tag and
                        // role sets non-null.
                        HashSet<LocalPostTag> hashSet = arrayMap.get(query.getString(columnIndexOrThrow));
                        if (hashSet == null) {
                            hashSet = new HashSet<>();
                        }
                        HashSet<LocalPostRecipientRole> hashSet2 = arrayMap2.get(query.getString(columnIndexOrThrow));
                        if (hashSet2 == null) {
                            hashSet2 = new HashSet<>();
                        }
                        // A row whose post columns are all null still adds an entry, with a null
                        // post.
                        arrayList.add(new LocalCompletePost(localPost, hashSet, hashSet2));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // Releasing the query on finalization keeps its binding alive for as long as the
            // returned value can be subscribed to.
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    // Inserts all entities in one transaction through the insertion adapter. If any row throws,
    // the transaction is never marked successful, so endTransaction rolls back the rows already
    // inserted.
    @Override
    public void insertHomefeed(List<LocalHomefeed> list) {
        // Fails fast on the main thread, before the transaction begins.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The adapter binds and runs its INSERT OR IGNORE once for each element of the list,
            // in list order.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Posts of one feed type, largest posts.posted first, through RxRoom.createFlowable. RxRoom
    // runs the query on subscription and again each time any of the listed tables is reported
    // changed.
    @Override
    public cx.g_2<List<LocalCompletePost>> observeHomefeedPosts(LocalHomefeedType localHomefeedType) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM posts INNER JOIN homefeed ON posts" +
                        ".id = homefeed.post WHERE homefeed.feed_type = ? AND type != 'DELETED'ORDER BY posts.posted DESC",
                1);
        // Bound once; every re-run uses this same feed type.
        Objects.requireNonNull(this.typeConverter);
        String fromLocalHomefeedType = localHomefeedType.name();
        if (fromLocalHomefeedType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromLocalHomefeedType);
        }
        // post_tags and post_recipient_roles are watched along with posts and homefeed because
        // loadTags and loadRecipientRoles read them, so a change to a tag alone still produces a
        // fresh list. The false argument means the callable is not wrapped in a transaction.
        return RxRoom.createFlowable(this.database, false, new String[]{"post_tags", "post_recipient_roles",
                        "posts", "homefeed"},
                new Callable<List<LocalCompletePost>>() {
                    @Override
                    public List<LocalCompletePost> call() throws Exception {
                        // Each re-run opens a new cursor over the same bound query and closes it
                        // in the finally block.
                        Cursor query = DBUtil.query(HomefeedDaoImpl.this.database, acquire, true, null);
                        try {
                            // Same column set and order as the createSingle reads, so these code
                            // paths must be kept in step.
                            int columnIndexOrThrow = e.g_2.g(query, "id");
                            int columnIndexOrThrow2 = e.g_2.g(query, "cydador_id");
                            int columnIndexOrThrow3 = e.g_2.g(query, "title");
                            int columnIndexOrThrow4 = e.g_2.g(query, "text");
                            int columnIndexOrThrow5 = e.g_2.g(query, "type");
                            int columnIndexOrThrow6 = e.g_2.g(query, "posted");
                            int columnIndexOrThrow7 = e.g_2.g(query, "effective_date");
                            int columnIndexOrThrow8 = e.g_2.g(query, "modified_date");
                            int columnIndexOrThrow9 = e.g_2.g(query, "uri");
                            int columnIndexOrThrow10 = e.g_2.g(query, "author_id");
                            int columnIndexOrThrow11 = e.g_2.g(query, "author_display_name");
                            int columnIndexOrThrow12 = e.g_2.g(query, "author_avatar_uri");
                            int columnIndexOrThrow13 = e.g_2.g(query, "recipients");
                            int columnIndexOrThrow14 = e.g_2.g(query, "editable");
                            int columnIndexOrThrow15 = e.g_2.g(query, "deletable");
                            int columnIndexOrThrow16 = e.g_2.g(query, "can_like");
                            int columnIndexOrThrow17 = e.g_2.g(query, "can_dislike");
                            int columnIndexOrThrow18 = e.g_2.g(query, "can_comment");
                            int columnIndexOrThrow19 = e.g_2.g(query, "like_count");
                            int columnIndexOrThrow20 = e.g_2.g(query, "dislike_count");
                            int columnIndexOrThrow21 = e.g_2.g(query, "comment_count");
                            int columnIndexOrThrow22 = e.g_2.g(query, "isNew");
                            int columnIndexOrThrow23 = e.g_2.g(query, "isContributor");
                            int columnIndexOrThrow24 = e.g_2.g(query, "isAdmin");
                            int columnIndexOrThrow25 = e.g_2.g(query, "version");
                            int columnIndexOrThrow26 = e.g_2.g(query, "links");
                            int columnIndexOrThrow27 = e.g_2.g(query, "mentions");
                            int columnIndexOrThrow28 = e.g_2.g(query, "replyLocation");
                            int columnIndexOrThrow29 = e.g_2.g(query, "attachments");
                            int columnIndexOrThrow30 = e.g_2.g(query, "reaction");
                            int columnIndexOrThrow31 = e.g_2.g(query, "action_type");
                            int columnIndexOrThrow32 = e.g_2.g(query, "status");
                            int columnIndexOrThrow33 = e.g_2.g(query, "summary");
                            int columnIndexOrThrow34 = e.g_2.g(query, "structuredContent");
                            int columnIndexOrThrow35 = e.g_2.g(query, "action_replies");
                            int columnIndexOrThrow36 = e.g_2.g(query, "score");
                            int columnIndexOrThrow37 = e.g_2.g(query, "isPinned");
                            int columnIndexOrThrow38 = e.g_2.g(query, "action");
                            int columnIndexOrThrow39 = e.g_2.g(query, "status_message_key");
                            int columnIndexOrThrow40 = e.g_2.g(query, "share_uris");
                            int columnIndexOrThrow41 = e.g_2.g(query, "partner_details");
                            int columnIndexOrThrow42 = e.g_2.g(query, "display_options");
                            int columnIndexOrThrow43 = e.g_2.g(query, "metadata_json");
                            int columnIndexOrThrow44 = e.g_2.g(query, "formatted_text");
                            int columnIndexOrThrow45 = e.g_2.g(query, "navigation_action");
                            int columnIndexOrThrow46 = e.g_2.g(query, "meta_price");
                            int columnIndexOrThrow47 = e.g_2.g(query, "meta_create_millis");
                            int columnIndexOrThrow48 = e.g_2.g(query, "external_id");
                            int columnIndexOrThrow49 = e.g_2.g(query, "sub_type");
                            int columnIndexOrThrow50 = e.g_2.g(query, "show_in_feed");
                            // The tag and role maps are rebuilt from scratch on every re-run, so
                            // sets from an earlier emission are never reused.
                            a_2<String, HashSet<LocalPostTag>> arrayMap = new a_2<>();
                            a_2<String, HashSet<LocalPostRecipientRole>> arrayMap2 = new a_2<>();
                            while (query.moveToNext()) {
                                String string = query.getString(columnIndexOrThrow);
                                if (arrayMap.get(string) == null) {
                                    arrayMap.put(string, new HashSet<>());
                                }
                                String string2 = query.getString(columnIndexOrThrow);
                                if (arrayMap2.get(string2) == null) {
                                    arrayMap2.put(string2, new HashSet<>());
                                }
                            }
                            // Rewinds so that the second pass sees the same rows the ids were
                            // collected from.
                            query.moveToPosition(-1);
                            // Both loaders run their own queries on this thread while the outer
                            // cursor stays open.
                            HomefeedDaoImpl.this.loadTags(arrayMap);
                            HomefeedDaoImpl.this.loadRecipientRoles(arrayMap2);
                            // Each emission is a new list sized to the current row count.
                            ArrayList arrayList = new ArrayList(query.getCount());
                            while (query.moveToNext()) {
                                LocalPost localPost = null;
                                // A row whose post columns are all null yields a null post.
                                if (!(query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28) && query.isNull(columnIndexOrThrow29) && query.isNull(columnIndexOrThrow30) && query.isNull(columnIndexOrThrow31) && query.isNull(columnIndexOrThrow32) && query.isNull(columnIndexOrThrow33) && query.isNull(columnIndexOrThrow34) && query.isNull(columnIndexOrThrow35) && query.isNull(columnIndexOrThrow36) && query.isNull(columnIndexOrThrow37) && query.isNull(columnIndexOrThrow38) && query.isNull(columnIndexOrThrow39) && query.isNull(columnIndexOrThrow40) && query.isNull(columnIndexOrThrow41) && query.isNull(columnIndexOrThrow42) && query.isNull(columnIndexOrThrow43) && query.isNull(columnIndexOrThrow44) && query.isNull(columnIndexOrThrow45) && query.isNull(columnIndexOrThrow46) && query.isNull(columnIndexOrThrow47) && query.isNull(columnIndexOrThrow48) && query.isNull(columnIndexOrThrow49) && query.isNull(columnIndexOrThrow50))) {
                                    // Row conversion matches the other reads column for column.
                                    String string3 = query.getString(columnIndexOrThrow);
                                    String string4 = query.getString(columnIndexOrThrow2);
                                    String string5 = query.getString(columnIndexOrThrow3);
                                    String string6 = query.getString(columnIndexOrThrow4);
                                    String string7 = query.getString(columnIndexOrThrow5);
                                    Date fromEpochMillis = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow6));
                                    Date fromEpochMillis2 = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow7));
                                    Date fromEpochMillis3 = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow8));
                                    String string8 = query.getString(columnIndexOrThrow9);
                                    String string9 = query.getString(columnIndexOrThrow10);
                                    String string10 = query.getString(columnIndexOrThrow11);
                                    String string11 = query.getString(columnIndexOrThrow12);
                                    List<String> fromStringToList = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow13));
                                    boolean z = query.getInt(columnIndexOrThrow14) != 0;
                                    boolean z2 = query.getInt(columnIndexOrThrow15) != 0;
                                    boolean z3 = query.getInt(columnIndexOrThrow16) != 0;
                                    boolean z4 = query.getInt(columnIndexOrThrow17) != 0;
                                    boolean z5 = query.getInt(columnIndexOrThrow18) != 0;
                                    int i = query.getInt(columnIndexOrThrow19);
                                    int i2 = query.getInt(columnIndexOrThrow20);
                                    int i3 = query.getInt(columnIndexOrThrow21);
                                    boolean z6 = query.getInt(columnIndexOrThrow22) != 0;
                                    boolean z7 = query.getInt(columnIndexOrThrow23) != 0;
                                    boolean z8 = query.getInt(columnIndexOrThrow24) != 0;
                                    int i4 = query.getInt(columnIndexOrThrow25);
                                    List<MediaItem> fromStringToList2 = HomefeedDaoImpl.this.linksConverter.toMediaItems(query.getString(columnIndexOrThrow26));
                                    List<String> fromStringToList3 = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow27));
                                    String string12 = query.getString(columnIndexOrThrow28);
                                    List jsonStringToList = HomefeedDaoImpl.this.attachmentsConverter.parseJsonList(query.getString(columnIndexOrThrow29));
                                    String reactionName = query.getString(columnIndexOrThrow30);
                                    Objects.requireNonNull(HomefeedDaoImpl.this.reactionConverter);
                                    // Stored reaction text that is not a Rating constant name
                                    // makes valueOf throw. The exception leaves the callable, so
                                    // the stream ends with an error and does not skip the row.
                                    Rating fromStringToEnum = Rating.valueOf(reactionName);
                                    String string13 = query.getString(columnIndexOrThrow31);
                                    String string14 = query.getString(columnIndexOrThrow32);
                                    ApiReplySummary fromString = HomefeedDaoImpl.this.summaryConverter.toReplySummary(query.getString(columnIndexOrThrow33));
                                    ApiStructuredContent fromStringToContent = HomefeedDaoImpl.this.structuredContentConverter.parseContent(query.getString(columnIndexOrThrow34));
                                    LocalPostActions fromStringToActions = HomefeedDaoImpl.this.actionsConverter.toPostActions(query.getString(columnIndexOrThrow35));
                                    // A NULL score stays null and a stored 0 stays 0, so callers
                                    // can tell the two apart.
                                    Integer valueOf = query.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow36));
                                    boolean z9 = query.getInt(columnIndexOrThrow37) != 0;
                                    LocalPostAction fromString2 = HomefeedDaoImpl.this.actionConverter.toPostAction(query.getString(columnIndexOrThrow38));
                                    String string15 = query.getString(columnIndexOrThrow39);
                                    String str = string3;
                                    List<String> fromStringToList4 = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow40));
                                    ApiPartnerDetails fromJson = HomefeedDaoImpl.this.partnerDetailsConverter.toPartnerDetails(query.getString(columnIndexOrThrow41));
                                    FeatureFlags fromJson2 = HomefeedDaoImpl.this.displayOptionsConverter.toFeatureFlags(query.getString(columnIndexOrThrow42));
                                    String string16 = query.getString(columnIndexOrThrow43);
                                    String string17 = query.getString(columnIndexOrThrow44);
                                    ApiNavigationAction fromJson3 = HomefeedDaoImpl.this.navigationActionConverter.toNavigationAction(query.getString(columnIndexOrThrow45));
                                    Integer valueOf2 = query.isNull(columnIndexOrThrow46) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow46));
                                    // One LocalPost per row with any non-null post column, built
                                    // from the fifty converted values in column order.
                                    localPost = new LocalPost(str, string4, string5, string6, string7, fromEpochMillis, fromEpochMillis2, fromEpochMillis3, string8, string9, string10, string11, fromStringToList, z, z2, z3, z4, z5, i, i2, i3, z6, z7, z8, i4, fromStringToList2, fromStringToList3, string12, jsonStringToList, fromStringToEnum, string13, string14, fromString, fromStringToContent, fromStringToActions, valueOf, z9, fromString2, string15, fromStringToList4, fromJson, fromJson2, string16, string17, fromJson3, valueOf2, query.isNull(columnIndexOrThrow47) ? null : Long.valueOf(query.getLong(columnIndexOrThrow47)), query.getString(columnIndexOrThrow48), query.getString(columnIndexOrThrow49), query.getInt(columnIndexOrThrow50) != 0);
                                }
                                // Lookups by id fall back to new empty sets.
                                HashSet<LocalPostTag> hashSet = arrayMap.get(query.getString(columnIndexOrThrow));
                                if (hashSet == null) {
                                    hashSet = new HashSet<>();
                                }
                                HashSet<LocalPostRecipientRole> hashSet2 = arrayMap2.get(query.getString(columnIndexOrThrow));
                                if (hashSet2 == null) {
                                    hashSet2 = new HashSet<>();
                                }
                                // Every row yields one entry, whether or not localPost was built.
                                arrayList.add(new LocalCompletePost(localPost, hashSet, hashSet2));
                            }
                            return arrayList;
                        } finally {
                            query.close();
                        }
                    }

                    // Releasing only on finalization keeps the bound feed type available for every
                    // re-run triggered by table changes.
                    @Override
                    public void finalize() {
                        acquire.release();
                    }
                });
    }

    // Same as observeHomefeedPosts but ordered by posts.score, highest first, with NULL scores
    // after all numbers. It re-emits when posts, homefeed, post_tags or post_recipient_roles
    // change.
    @Override
    public cx.g_2<List<LocalCompletePost>> observeHomefeedPostsAsync(LocalHomefeedType localHomefeedType) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM posts INNER JOIN homefeed ON posts" +
                        ".id = homefeed.post WHERE homefeed.feed_type = ? AND type != 'DELETED'ORDER BY posts.score DESC",
                1);
        // The bound feed type is fixed for the life of the returned value; reading a different
        // type needs a new call.
        Objects.requireNonNull(this.typeConverter);
        String fromLocalHomefeedType = localHomefeedType.name();
        if (fromLocalHomefeedType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromLocalHomefeedType);
        }
        // The watched table list matches observeHomefeedPosts and covers every table that the
        // callable and its two loaders read.
        return RxRoom.createFlowable(this.database, false, new String[]{"post_tags", "post_recipient_roles",
                        "posts", "homefeed"},
                new Callable<List<LocalCompletePost>>() {
                    @Override
                    public List<LocalCompletePost> call() throws Exception {
                        // One cursor per run, closed in the finally block whether the build
                        // succeeds or throws.
                        Cursor query = DBUtil.query(HomefeedDaoImpl.this.database, acquire, true, null);
                        try {
                            // The index variables are gathered before either pass, as in the other
                            // reads.
                            int columnIndexOrThrow = e.g_2.g(query, "id");
                            int columnIndexOrThrow2 = e.g_2.g(query, "cydador_id");
                            int columnIndexOrThrow3 = e.g_2.g(query, "title");
                            int columnIndexOrThrow4 = e.g_2.g(query, "text");
                            int columnIndexOrThrow5 = e.g_2.g(query, "type");
                            int columnIndexOrThrow6 = e.g_2.g(query, "posted");
                            int columnIndexOrThrow7 = e.g_2.g(query, "effective_date");
                            int columnIndexOrThrow8 = e.g_2.g(query, "modified_date");
                            int columnIndexOrThrow9 = e.g_2.g(query, "uri");
                            int columnIndexOrThrow10 = e.g_2.g(query, "author_id");
                            int columnIndexOrThrow11 = e.g_2.g(query, "author_display_name");
                            int columnIndexOrThrow12 = e.g_2.g(query, "author_avatar_uri");
                            int columnIndexOrThrow13 = e.g_2.g(query, "recipients");
                            int columnIndexOrThrow14 = e.g_2.g(query, "editable");
                            int columnIndexOrThrow15 = e.g_2.g(query, "deletable");
                            int columnIndexOrThrow16 = e.g_2.g(query, "can_like");
                            int columnIndexOrThrow17 = e.g_2.g(query, "can_dislike");
                            int columnIndexOrThrow18 = e.g_2.g(query, "can_comment");
                            int columnIndexOrThrow19 = e.g_2.g(query, "like_count");
                            int columnIndexOrThrow20 = e.g_2.g(query, "dislike_count");
                            int columnIndexOrThrow21 = e.g_2.g(query, "comment_count");
                            int columnIndexOrThrow22 = e.g_2.g(query, "isNew");
                            int columnIndexOrThrow23 = e.g_2.g(query, "isContributor");
                            int columnIndexOrThrow24 = e.g_2.g(query, "isAdmin");
                            int columnIndexOrThrow25 = e.g_2.g(query, "version");
                            int columnIndexOrThrow26 = e.g_2.g(query, "links");
                            int columnIndexOrThrow27 = e.g_2.g(query, "mentions");
                            int columnIndexOrThrow28 = e.g_2.g(query, "replyLocation");
                            int columnIndexOrThrow29 = e.g_2.g(query, "attachments");
                            int columnIndexOrThrow30 = e.g_2.g(query, "reaction");
                            int columnIndexOrThrow31 = e.g_2.g(query, "action_type");
                            int columnIndexOrThrow32 = e.g_2.g(query, "status");
                            int columnIndexOrThrow33 = e.g_2.g(query, "summary");
                            int columnIndexOrThrow34 = e.g_2.g(query, "structuredContent");
                            int columnIndexOrThrow35 = e.g_2.g(query, "action_replies");
                            int columnIndexOrThrow36 = e.g_2.g(query, "score");
                            int columnIndexOrThrow37 = e.g_2.g(query, "isPinned");
                            int columnIndexOrThrow38 = e.g_2.g(query, "action");
                            int columnIndexOrThrow39 = e.g_2.g(query, "status_message_key");
                            int columnIndexOrThrow40 = e.g_2.g(query, "share_uris");
                            int columnIndexOrThrow41 = e.g_2.g(query, "partner_details");
                            int columnIndexOrThrow42 = e.g_2.g(query, "display_options");
                            int columnIndexOrThrow43 = e.g_2.g(query, "metadata_json");
                            int columnIndexOrThrow44 = e.g_2.g(query, "formatted_text");
                            int columnIndexOrThrow45 = e.g_2.g(query, "navigation_action");
                            int columnIndexOrThrow46 = e.g_2.g(query, "meta_price");
                            int columnIndexOrThrow47 = e.g_2.g(query, "meta_create_millis");
                            int columnIndexOrThrow48 = e.g_2.g(query, "external_id");
                            int columnIndexOrThrow49 = e.g_2.g(query, "sub_type");
                            int columnIndexOrThrow50 = e.g_2.g(query, "show_in_feed");
                            // The keys are collected first, so both loaders see every post id in
                            // the result before any row is turned into a LocalPost.
                            a_2<String, HashSet<LocalPostTag>> arrayMap = new a_2<>();
                            a_2<String, HashSet<LocalPostRecipientRole>> arrayMap2 = new a_2<>();
                            while (query.moveToNext()) {
                                String string = query.getString(columnIndexOrThrow);
                                if (arrayMap.get(string) == null) {
                                    arrayMap.put(string, new HashSet<>());
                                }
                                String string2 = query.getString(columnIndexOrThrow);
                                if (arrayMap2.get(string2) == null) {
                                    arrayMap2.put(string2, new HashSet<>());
                                }
                            }
                            // Without this rewind the building loop would start after the last row
                            // and emit an empty list.
                            query.moveToPosition(-1);
                            // Tags and roles are loaded once per emission, in batches over all the
                            // ids collected above.
                            HomefeedDaoImpl.this.loadTags(arrayMap);
                            HomefeedDaoImpl.this.loadRecipientRoles(arrayMap2);
                            // The capacity equals the current row count, and the list is rebuilt
                            // on each re-run.
                            ArrayList arrayList = new ArrayList(query.getCount());
                            while (query.moveToNext()) {
                                LocalPost localPost = null;
                                // A row whose post columns are all null yields a null post.
                                if (!(query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28) && query.isNull(columnIndexOrThrow29) && query.isNull(columnIndexOrThrow30) && query.isNull(columnIndexOrThrow31) && query.isNull(columnIndexOrThrow32) && query.isNull(columnIndexOrThrow33) && query.isNull(columnIndexOrThrow34) && query.isNull(columnIndexOrThrow35) && query.isNull(columnIndexOrThrow36) && query.isNull(columnIndexOrThrow37) && query.isNull(columnIndexOrThrow38) && query.isNull(columnIndexOrThrow39) && query.isNull(columnIndexOrThrow40) && query.isNull(columnIndexOrThrow41) && query.isNull(columnIndexOrThrow42) && query.isNull(columnIndexOrThrow43) && query.isNull(columnIndexOrThrow44) && query.isNull(columnIndexOrThrow45) && query.isNull(columnIndexOrThrow46) && query.isNull(columnIndexOrThrow47) && query.isNull(columnIndexOrThrow48) && query.isNull(columnIndexOrThrow49) && query.isNull(columnIndexOrThrow50))) {
                                    // From here values are read and converted column by column,
                                    // the same way as in the other three reads.
                                    String string3 = query.getString(columnIndexOrThrow);
                                    String string4 = query.getString(columnIndexOrThrow2);
                                    String string5 = query.getString(columnIndexOrThrow3);
                                    String string6 = query.getString(columnIndexOrThrow4);
                                    String string7 = query.getString(columnIndexOrThrow5);
                                    Date fromEpochMillis = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow6));
                                    Date fromEpochMillis2 = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow7));
                                    Date fromEpochMillis3 = HomefeedDaoImpl.this.dateConverter.fromEpochMillis(query.getLong(columnIndexOrThrow8));
                                    String string8 = query.getString(columnIndexOrThrow9);
                                    String string9 = query.getString(columnIndexOrThrow10);
                                    String string10 = query.getString(columnIndexOrThrow11);
                                    String string11 = query.getString(columnIndexOrThrow12);
                                    List<String> fromStringToList = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow13));
                                    boolean z = query.getInt(columnIndexOrThrow14) != 0;
                                    boolean z2 = query.getInt(columnIndexOrThrow15) != 0;
                                    boolean z3 = query.getInt(columnIndexOrThrow16) != 0;
                                    boolean z4 = query.getInt(columnIndexOrThrow17) != 0;
                                    boolean z5 = query.getInt(columnIndexOrThrow18) != 0;
                                    int i = query.getInt(columnIndexOrThrow19);
                                    int i2 = query.getInt(columnIndexOrThrow20);
                                    int i3 = query.getInt(columnIndexOrThrow21);
                                    boolean z6 = query.getInt(columnIndexOrThrow22) != 0;
                                    boolean z7 = query.getInt(columnIndexOrThrow23) != 0;
                                    boolean z8 = query.getInt(columnIndexOrThrow24) != 0;
                                    int i4 = query.getInt(columnIndexOrThrow25);
                                    List<MediaItem> fromStringToList2 = HomefeedDaoImpl.this.linksConverter.toMediaItems(query.getString(columnIndexOrThrow26));
                                    List<String> fromStringToList3 = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow27));
                                    String string12 = query.getString(columnIndexOrThrow28);
                                    List jsonStringToList = HomefeedDaoImpl.this.attachmentsConverter.parseJsonList(query.getString(columnIndexOrThrow29));
                                    String reactionName = query.getString(columnIndexOrThrow30);
                                    Objects.requireNonNull(HomefeedDaoImpl.this.reactionConverter);
                                    // An unknown or null reaction name makes Rating.valueOf throw,
                                    // and the flowable ends with that error.
                                    Rating fromStringToEnum = Rating.valueOf(reactionName);
                                    String string13 = query.getString(columnIndexOrThrow31);
                                    String string14 = query.getString(columnIndexOrThrow32);
                                    ApiReplySummary fromString = HomefeedDaoImpl.this.summaryConverter.toReplySummary(query.getString(columnIndexOrThrow33));
                                    ApiStructuredContent fromStringToContent = HomefeedDaoImpl.this.structuredContentConverter.parseContent(query.getString(columnIndexOrThrow34));
                                    LocalPostActions fromStringToActions = HomefeedDaoImpl.this.actionsConverter.toPostActions(query.getString(columnIndexOrThrow35));
                                    // The isNull guards on score, meta_price and
                                    // meta_create_millis keep these three nullable.
                                    Integer valueOf = query.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow36));
                                    boolean z9 = query.getInt(columnIndexOrThrow37) != 0;
                                    LocalPostAction fromString2 = HomefeedDaoImpl.this.actionConverter.toPostAction(query.getString(columnIndexOrThrow38));
                                    String string15 = query.getString(columnIndexOrThrow39);
                                    String str = string3;
                                    List<String> fromStringToList4 = HomefeedDaoImpl.this.stringListConverter.toStringList(query.getString(columnIndexOrThrow40));
                                    ApiPartnerDetails fromJson = HomefeedDaoImpl.this.partnerDetailsConverter.toPartnerDetails(query.getString(columnIndexOrThrow41));
                                    FeatureFlags fromJson2 = HomefeedDaoImpl.this.displayOptionsConverter.toFeatureFlags(query.getString(columnIndexOrThrow42));
                                    String string16 = query.getString(columnIndexOrThrow43);
                                    String string17 = query.getString(columnIndexOrThrow44);
                                    ApiNavigationAction fromJson3 = HomefeedDaoImpl.this.navigationActionConverter.toNavigationAction(query.getString(columnIndexOrThrow45));
                                    Integer valueOf2 = query.isNull(columnIndexOrThrow46) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow46));
                                    // This argument order must stay aligned with the index list
                                    // and with the other three read methods.
                                    localPost = new LocalPost(str, string4, string5, string6, string7, fromEpochMillis, fromEpochMillis2, fromEpochMillis3, string8, string9, string10, string11, fromStringToList, z, z2, z3, z4, z5, i, i2, i3, z6, z7, z8, i4, fromStringToList2, fromStringToList3, string12, jsonStringToList, fromStringToEnum, string13, string14, fromString, fromStringToContent, fromStringToActions, valueOf, z9, fromString2, string15, fromStringToList4, fromJson, fromJson2, string16, string17, fromJson3, valueOf2, query.isNull(columnIndexOrThrow47) ? null : Long.valueOf(query.getLong(columnIndexOrThrow47)), query.getString(columnIndexOrThrow48), query.getString(columnIndexOrThrow49), query.getInt(columnIndexOrThrow50) != 0);
                                }
                                // Missing sets are replaced by fresh empty ones before they are
                                // attached.
                                HashSet<LocalPostTag> hashSet = arrayMap.get(query.getString(columnIndexOrThrow));
                                if (hashSet == null) {
                                    hashSet = new HashSet<>();
                                }
                                HashSet<LocalPostRecipientRole> hashSet2 = arrayMap2.get(query.getString(columnIndexOrThrow));
                                if (hashSet2 == null) {
                                    hashSet2 = new HashSet<>();
                                }
                                // One LocalCompletePost per row, appended in the query's score
                                // order.
                                arrayList.add(new LocalCompletePost(localPost, hashSet, hashSet2));
                            }
                            return arrayList;
                        } finally {
                            query.close();
                        }
                    }

                    // The query goes back to Room's pool only when this callable is finalized, not
                    // after each run.
                    @Override
                    public void finalize() {
                        acquire.release();
                    }
                });
    }

    // Runs the superclass syncHomefeed inside one transaction on this database. Everything it does
    // on this database commits together, or is rolled back together if it throws, because
    // setTransactionSuccessful is then skipped.
    @Override
    public void syncHomefeed(LocalHomefeedType localHomefeedType, List<LocalHomefeed> list,
                             List<String> list2) {
        this.database.beginTransaction();
        try {
            super.syncHomefeed(localHomefeedType, list, list2);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Fills each set in the given map with the rows stored for its key in post_recipient_roles.
    // Keys are post ids, and results are added into the sets already in the map, so nothing is
    // returned. The read methods call it between their two cursor passes, after loadTags.
    public final void loadRecipientRoles(a_2<String, HashSet<LocalPostRecipientRole>> arrayMap) {
        a_2<String, HashSet<LocalPostRecipientRole>> arrayMap2 = arrayMap;
        // The key view is used twice below, for the placeholder count and for the bind loop, so
        // arguments are bound in the view's iteration order.
        r.g_2.c_2 keys = (r.g_2.c_2) arrayMap.keySet();
        // An empty map runs no query and leaves everything unchanged.
        if (!keys.isEmpty()) {
            // Large key sets are loaded in chunks of at most 999 keys.
            if (arrayMap.k > 999) {
                // Chunk maps are filled from the caller's map by position and handed to a
                // recursive call. Results reach the caller only through the set objects placed in
                // each chunk, because nothing is copied back.
                a_2<String, HashSet<LocalPostRecipientRole>> arrayMap3 = new a_2<>(999);
                int size = arrayMap.k;
                int i2 = 0;
                int i3 = 0;
                // i2 walks every position and i3 counts the entries in the current chunk; at 999
                // the chunk is loaded and a new one is started. With 2500 positions, the recursive
                // calls receive 999, 999 and 502 entries.
                while (i2 < size) {
                    arrayMap3.put(arrayMap2.h(i2), arrayMap2.l(i2));
                    i3++;
                    if (i3 == 999) {
                        loadRecipientRoles(arrayMap3);
                        arrayMap3 = new a_2<>(999);
                        i3 = 0;
                    }
                    i2++;
                }
                // Loads the leftover partial chunk. When the total is an exact multiple of 999,
                // such as 1998, i3 is 0 here and no extra call is made.
                if (i3 > 0) {
                    loadRecipientRoles(arrayMap3);
                    return;
                }
                return;
            }
            // Reached only when the check above did not exceed 999; a single IN query covers every
            // key.
            StringBuilder newStringBuilder = android.support.v4.media.b_2.a("SELECT `post_id`,`role` FROM `post_recipient_roles` WHERE `post_id` IN (");
            // The returned count is used as the number of bind arguments, and the loop below binds
            // one argument per key starting at index 1, so the two must agree.
            int size2 = SqlBuilderUtil.appendPlaceholders(keys, newStringBuilder, ")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
            Iterator it = keys.iterator();
            int i4 = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String str = (String) it.next();
                // A null key is bound as NULL. Because IN never matches NULL, that key receives no
                // rows.
                if (str == null) {
                    acquire.bindNull(i4);
                } else {
                    acquire.bindString(i4, str);
                }
                i4++;
            }
            // A plain cursor, closed in the finally block on every path, including the early
            // return below.
            Cursor query = DBUtil.query(this.database, acquire, false, null);
            try {
                int columnIndex = e.g_2.f(query, "post_id");
                // If the lookup gives -1 for post_id, the method returns without adding anything,
                // and the sets stay as they were.
                if (columnIndex == -1) {
                    return;
                }
                // The post_id index is taken again for the role's first field. When either index
                // is -1, the matching field is null.
                int columnIndex2 = e.g_2.f(query, "post_id");
                int columnIndex3 = e.g_2.f(query, "role");
                while (query.moveToNext()) {
                    // Each row goes into the set of its post_id, and a row whose id has no set in
                    // the map is skipped. Because the target is a HashSet, two identical rows add
                    // two objects only if LocalPostRecipientRole equality tells them apart.
                    HashSet<LocalPostRecipientRole> hashSet = arrayMap2.get(query.getString(columnIndex));
                    if (hashSet != null) {
                        String string = columnIndex2 == -1 ? null : query.getString(columnIndex2);
                        String string2 = columnIndex3 == -1 ? null : query.getString(columnIndex3);
                        hashSet.add(new LocalPostRecipientRole(string, string2));
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    // Same structure as loadRecipientRoles, but reads post_id and tag from post_tags into
    // LocalPostTag sets. Each read calls it first, before the role loader, between its two cursor
    // passes.
    public final void loadTags(a_2<String, HashSet<LocalPostTag>> arrayMap) {
        a_2<String, HashSet<LocalPostTag>> arrayMap2 = arrayMap;
        // The keys supply both the placeholder count and the bound values, in one iteration order.
        r.g_2.c_2 keys = (r.g_2.c_2) arrayMap.keySet();
        // With no keys, no query is run.
        if (!keys.isEmpty()) {
            // Large key sets are loaded in chunks of at most 999 keys.
            if (arrayMap.k > 999) {
                // The sets put into each chunk come from the caller's map, so additions made by
                // the recursive call are seen by the caller.
                a_2<String, HashSet<LocalPostTag>> arrayMap3 = new a_2<>(999);
                int size = arrayMap.k;
                int i2 = 0;
                int i3 = 0;
                // For example, 1000 positions give one call with 999 entries inside the loop and
                // one call with a single entry after it.
                while (i2 < size) {
                    arrayMap3.put(arrayMap2.h(i2), arrayMap2.l(i2));
                    i3++;
                    if (i3 == 999) {
                        loadTags(arrayMap3);
                        arrayMap3 = new a_2<>(999);
                        i3 = 0;
                    }
                    i2++;
                }
                // The remainder call covers the last partial chunk. i3 is zero here only when the
                // count divides evenly by 999.
                if (i3 > 0) {
                    loadTags(arrayMap3);
                    return;
                }
                return;
            }
            // On this path one IN query covers all keys.
            StringBuilder newStringBuilder = android.support.v4.media.b_2.a("SELECT `post_id`,`tag` FROM `post_tags` WHERE `post_id` IN (");
            // The bind count is whatever appendPlaceholders returns, and it is matched by one bind
            // per key below.
            int size2 = SqlBuilderUtil.appendPlaceholders(keys, newStringBuilder, ")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
            Iterator it = keys.iterator();
            int i4 = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String str = (String) it.next();
                // NULL keys never match IN, so they receive no tags.
                if (str == null) {
                    acquire.bindNull(i4);
                } else {
                    acquire.bindString(i4, str);
                }
                i4++;
            }
            // Closed in the finally block, including on the early return when post_id is not
            // found.
            Cursor query = DBUtil.query(this.database, acquire, false, null);
            try {
                int columnIndex = e.g_2.f(query, "post_id");
                // A -1 index for post_id ends the method with every set unchanged.
                if (columnIndex == -1) {
                    return;
                }
                int columnIndex2 = e.g_2.f(query, "post_id");
                // A -1 index for tag gives a LocalPostTag with a null tag instead of skipping the
                // row.
                int columnIndex3 = e.g_2.f(query, "tag");
                while (query.moveToNext()) {
                    // Rows are routed to their post's set by post_id, and the HashSet drops a tag
                    // equal to one already present.
                    HashSet<LocalPostTag> hashSet = arrayMap2.get(query.getString(columnIndex));
                    if (hashSet != null) {
                        String string = columnIndex2 == -1 ? null : query.getString(columnIndex2);
                        String string2 = columnIndex3 == -1 ? null : query.getString(columnIndex3);
                        hashSet.add(new LocalPostTag(string, string2));
                    }
                }
            } finally {
                query.close();
            }
        }
    }
}
