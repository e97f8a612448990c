package app.local.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.h_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.codec.PayloadCodec;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import app.json.converters.StructuredContentConverter;
import app.ui2.ScanHelper;
import com.cydador.android.data.api.responses.models.post.ApiNavigationAction;
import com.cydador.android.data.api.responses.models.post.ApiPartnerDetails;
import com.cydador.android.data.api.responses.models.post.ApiReplySummary;
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent;
import com.cydador.android.data.local.data.model.LocalPostActions;
import com.cydador.android.data.local.data.model.post.LocalCompletePost;
import com.cydador.android.data.local.data.model.post.LocalPost;
import com.cydador.android.data.local.data.model.post.LocalPostAction;
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole;
import com.cydador.android.data.local.data.model.post.LocalPostTag;
import cx.v_2;
import display.DisplayOptionsConverter;
import e.g_2;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import json.JsonConverter;
import k1.c_2;
import k1.f_2;
import m1.b_2;
import r.a_2;
import actions.PostActionsConverter;
import strings.StringConverter;

/**
 * Room access layer for the `posts`, `post_tags` and `post_recipient_roles` tables. Every
 * statement is built once in the constructor against the same database, so all reads and writes
 * through this object share that database's connection handling and transactions.
 *
 * Room-backed implementation of PostDao.
 *
 * Reads one post by id together with its tags and recipient roles, following Room's generated DAO
 * layout. Every column is read by name, so the entity and the table schema must stay in step.
 *
 * This DAO reads posts from the posts table and attaches their tags and recipient roles. The
 * unchecked suppression covers the raw attachment list built while mapping rows.
 *
 * Turns the rows of a caller-built query into LocalCompletePost objects, each pairing a post with
 * its tag and recipient-role sets.
 *
 * Reads and writes posts together with their tags and recipient roles. The converter fields turn
 * stored column text or numbers into model objects while rows are read.
 *
 * Read access for posts together with their tags and recipient roles. The converter fields below
 * turn stored text columns into typed values and back, one converter per kind of column.
 *
 * DAO for posts; besides the post rows it loads each post's tags and recipient roles, which live in
 * their own tables.
 *
 * Room access to posts. Columns holding lists or objects are stored as strings and turned back into
 * objects by the converter fields below.
 *
 * Room DAO reading posts together with their tags and recipient roles. Each converter field is
 * created once per DAO and reused for every row and every emission.
 *
 * Room data access for posts. Each observed result is a post row joined in memory with its tag and
 * recipient-role sets, which are loaded in batches rather than one query per row.
 *
 * Room-style DAO for posts. Every converter is one instance per DAO, reused for every row of every
 * query that reads its column type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDaoImpl extends PostDao {
  public final RoomDatabase __db;

  /**
   * Insert path that overwrites: a post whose `id` already exists is replaced outright, so every
   * one of the 50 columns takes the new value and nothing is kept from the old row.
   */
  public final EntityInsertionAdapter<LocalPost> __insertionAdapterOfLocalPost;

  /**
   * Insert path that refuses duplicates: a row with an existing key fails with a constraint error
   * and that statement's changes are rolled back, rather than overwriting like the adapter above.
   */
  public final EntityInsertionAdapter<LocalPost> __insertionAdapterOfLocalPost_1;

  public final PayloadCodec __dateConverter = new PayloadCodec(9);

  /**
   * One instance encodes three list columns (recipients, mentions and share_uris), so all three
   * are stored in the same text format.
   */
  public final StringConverter __stringListConverter = new StringConverter(10);

  public final ScanHelper __linkListConverter = new ScanHelper(7);

  public final PayloadCodec __attachmentListConverter = new PayloadCodec(11);

  public final ScanHelper __enumConverter = new ScanHelper(9);

  /**
   * Duplicate-tolerant tag insert: a tag row that already exists is skipped without error.
   */
  public final EntityInsertionAdapter<LocalPostTag> __insertionAdapterOfLocalPostTag;

  /**
   * Strict tag insert: a duplicate tag row aborts the statement, unlike the adapter above.
   */
  public final EntityInsertionAdapter<LocalPostTag> __insertionAdapterOfLocalPostTag_1;

  public final EntityInsertionAdapter<LocalPostRecipientRole> __insertionAdapterOfLocalPostRecipientRole;

  /**
   * Deletes one exact tag row; both post_id and tag must match, so other tags on the same post
   * stay.
   */
  public final EntityDeletionOrUpdateAdapter<LocalPostTag> __deletionAdapterOfLocalPostTag;

  /**
   * Deletes one exact role row; both post_id and role must match.
   */
  public final EntityDeletionOrUpdateAdapter<LocalPostRecipientRole> __deletionAdapterOfLocalPostRecipientRole;

  /**
   * Updates one post, found by `id`, writing all 50 columns from the given object.
   */
  public final EntityDeletionOrUpdateAdapter<LocalPost> __updateAdapterOfLocalPost;

  public final StringConverter __replySummaryConverter = new StringConverter(9);

  public final StructuredContentConverter __structuredContentConverter = new StructuredContentConverter();

  public final PostActionsConverter __postActionsConverter = new PostActionsConverter();

  public final StringConverter __actionConverter = new StringConverter(8);

  public final JsonConverter __partnerDetailsConverter = new JsonConverter(6);

  public final DisplayOptionsConverter __displayOptionsConverter = new DisplayOptionsConverter(5);

  public final JsonConverter __navigationActionConverter = new JsonConverter(7);

  /**
   * The shared statements below each reuse one compiled statement, so each use must acquire it and
   * release it before the next caller can bind fresh arguments.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteTagsByPostId;

  public final SharedSQLiteStatement __preparedStmtOfIncrementCommentCount;

  public final SharedSQLiteStatement __preparedStmtOfDeletePost;

  public final SharedSQLiteStatement __preparedStmtOfUpdateShareUris;

  /**
   * The same database as __db, under the shrunken RoomDatabase type that the query methods use.
   */
  public final k1.f_2 database;

  public final SharedSQLiteStatement __preparedStmtOfDeletePostById;

  public final SharedSQLiteStatement __preparedStmtOfUpdatePostStatus;

  public final SharedSQLiteStatement __preparedStmtOfUpdatePostTag;

  public final PayloadCodec dateConverter = new PayloadCodec(9);

  public final ScanHelper linkListConverter = new ScanHelper(7);

  public final PayloadCodec attachmentConverter = new PayloadCodec(11);

  public final ScanHelper reactionConverter = new ScanHelper(9);

  public final StringConverter stringListConverter = new StringConverter(10);

  public final StringConverter replySummaryConverter = new StringConverter(9);

  public final app.json.converters.StructuredContentConverter structuredContentConverter = new app.json.converters.StructuredContentConverter();

  public final PostActionsConverter actionsConverter = new PostActionsConverter();

  public final StringConverter actionConverter = new StringConverter(8);

  public final JsonConverter partnerDetailsConverter = new JsonConverter(6);

  public final DisplayOptionsConverter displayOptionsConverter = new DisplayOptionsConverter(5);

  public final JsonConverter navigationActionConverter = new JsonConverter(7);
   /**
    * The converters are created once per DAO and reused for every row this DAO maps.
    */
   public final PayloadCodec dateConverter_3 = new PayloadCodec(9);
   public final StringConverter stringListConverter_3 = new StringConverter(10);
   public final ScanHelper linkListConverter_3 = new ScanHelper(7);
   public final PayloadCodec attachmentConverter_3 = new PayloadCodec(11);
   public final ScanHelper reactionConverter_3 = new ScanHelper(9);
   public final StringConverter replySummaryConverter_3 = new StringConverter(9);
   public final StructuredContentConverter structuredContentConverter_3 = new StructuredContentConverter();
   public final PostActionsConverter actionsConverter_3 = new PostActionsConverter();
   public final StringConverter actionConverter_3 = new StringConverter(8);
   public final JsonConverter partnerDetailsConverter_3 = new JsonConverter(6);
   public final DisplayOptionsConverter displayOptionsConverter_3 = new DisplayOptionsConverter(5);
   public final JsonConverter navigationActionConverter_3 = new JsonConverter(7);
  /**
   * Each converter is created once per DAO instance and reused for every row this DAO maps.
   */
  public final PayloadCodec dateConverter_4 = new PayloadCodec(9);

  public final StringConverter stringListConverter_4 = new StringConverter(10);

  public final ScanHelper linkListConverter_4 = new ScanHelper(7);

  public final PayloadCodec attachmentConverter_4 = new PayloadCodec(11);

  public final ScanHelper reactionConverter_4 = new ScanHelper(9);

  public final StringConverter replySummaryConverter_4 = new StringConverter(9);

  public final StructuredContentConverter structuredContentConverter_4 =
      new StructuredContentConverter();

  public final PostActionsConverter actionsConverter_4 = new PostActionsConverter();

  public final StringConverter actionConverter_4 = new StringConverter(8);

  public final JsonConverter partnerDetailsConverter_4 = new JsonConverter(6);

  public final DisplayOptionsConverter displayOptionsConverter_4 = new DisplayOptionsConverter(5);

  public final JsonConverter navigationActionConverter_4 = new JsonConverter(7);

  public final PayloadCodec __dateConverter_5 = new PayloadCodec(9);

  public final StringConverter __stringListConverter_5 = new StringConverter(10);

  public final ScanHelper __linkListConverter_5 = new ScanHelper(7);

  public final PayloadCodec __attachmentConverter = new PayloadCodec(11);

  public final ScanHelper __ratingConverter = new ScanHelper(9);

  public final StringConverter __replySummaryConverter_5 = new StringConverter(9);

  public final StringConverter __postActionConverter = new StringConverter(8);

  public final JsonConverter __apiPartnerDetailsConverter = new JsonConverter(6);

  public final JsonConverter __apiNavigationActionConverter = new JsonConverter(7);
    public final PayloadCodec attachmentConverter_6 = new PayloadCodec(11);
    public final ScanHelper reactionConverter_6 = new ScanHelper(9);
    public final StringConverter replySummaryConverter_6 = new StringConverter(9);
    public final StringConverter actionConverter_6 = new StringConverter(8);
    public final DisplayOptionsConverter displayOptionsConverter_6 = new DisplayOptionsConverter(5);
    public final JsonConverter navigationActionConverter_6 = new JsonConverter(7);

    /**
     * Shared by the three date columns. Each is read as a long and handed to fromEpochMillis.
     */
    public final PayloadCodec dateConverter_7 = new PayloadCodec(9);

    /**
     * Shared by the recipients, mentions and share_uris columns, which all read back as
     * List<String>.
     */
    public final StringConverter stringListConverter_7 = new StringConverter(10);

    public final ScanHelper linkListConverter_7 = new ScanHelper(7);

    public final PayloadCodec attachmentConverter_7 = new PayloadCodec(11);

    public final ScanHelper reactionConverter_7 = new ScanHelper(9);

    public final StringConverter replySummaryConverter_7 = new StringConverter(9);

    public final StructuredContentConverter structuredContentConverter_7 = new StructuredContentConverter();

    public final PostActionsConverter actionsConverter_7 = new PostActionsConverter();

    public final StringConverter actionConverter_7 = new StringConverter(8);

    public final JsonConverter partnerDetailsConverter_7 = new JsonConverter(6);

    public final DisplayOptionsConverter displayOptionsConverter_7 = new DisplayOptionsConverter(5);

    public final JsonConverter navigationActionConverter_7 = new JsonConverter(7);
  public final PayloadCodec dateConverter_8 = new PayloadCodec(9);

  public final StringConverter stringListConverter_8 = new StringConverter(10);

  public final ScanHelper linkListConverter_8 = new ScanHelper(7);

  public final PayloadCodec attachmentConverter_8 = new PayloadCodec(11);

  public final ScanHelper reactionConverter_8 = new ScanHelper(9);

  public final StringConverter replySummaryConverter_8 = new StringConverter(9);

  public final StructuredContentConverter structuredContentConverter_8 = new StructuredContentConverter();

  public final PostActionsConverter actionsConverter_8 = new PostActionsConverter();

  public final StringConverter actionConverter_8 = new StringConverter(8);

  public final JsonConverter partnerDetailsConverter_8 = new JsonConverter(6);

  public final DisplayOptionsConverter displayOptionsConverter_8 = new DisplayOptionsConverter(5);

  public final JsonConverter navigationActionConverter_8 = new JsonConverter(7);
    public final PayloadCodec dateAttachmentConverter = new PayloadCodec(11);
    public final ScanHelper linkReactionConverter = new ScanHelper(9);
    public final StringConverter jsonFieldConverter = new StringConverter(9);
    public final DisplayOptionsConverter displayOptionsConverter_9 = new DisplayOptionsConverter(5);
    public final JsonConverter navigationPartnerConverter = new JsonConverter(7);
    public final PayloadCodec dateConverter_10 = new PayloadCodec(9);
    public final StringConverter stringListConverter_10 = new StringConverter(10);
    public final ScanHelper linkListConverter_10 = new ScanHelper(7);
    public final PayloadCodec attachmentConverter_10 = new PayloadCodec(11);
    public final ScanHelper reactionConverter_10 = new ScanHelper(9);
    public final StringConverter replySummaryConverter_10 = new StringConverter(9);
    public final StructuredContentConverter structuredContentConverter_10 = new StructuredContentConverter();
    public final PostActionsConverter actionsConverter_10 = new PostActionsConverter();
    public final StringConverter actionConverter_10 = new StringConverter(8);
    public final JsonConverter partnerDetailsConverter_10 = new JsonConverter(6);
    public final DisplayOptionsConverter displayOptionsConverter_10 = new DisplayOptionsConverter(5);
    public final JsonConverter navigationActionConverter_10 = new JsonConverter(7);
  public final PayloadCodec dateConverter_11 = new PayloadCodec(9);

  public final StringConverter stringListConverter_11 = new StringConverter(10);

  public final ScanHelper linkListConverter_11 = new ScanHelper(7);

  public final PayloadCodec attachmentConverter_11 = new PayloadCodec(11);

  public final ScanHelper reactionConverter_11 = new ScanHelper(9);

  public final StringConverter replySummaryConverter_11 = new StringConverter(9);

  public final StructuredContentConverter structuredContentConverter_11 = new StructuredContentConverter();

  public final PostActionsConverter actionsConverter_11 = new PostActionsConverter();

  public final StringConverter actionConverter_11 = new StringConverter(8);

  public final JsonConverter partnerDetailsConverter_11 = new JsonConverter(6);

  public final DisplayOptionsConverter displayOptionsConverter_11 = new DisplayOptionsConverter(5);

  public final JsonConverter navigationActionConverter_11 = new JsonConverter(7);

    public final PayloadCodec __payloadCodec = new PayloadCodec(11);

    public final ScanHelper __scanHelper = new ScanHelper(9);

    public final StringConverter __objectUtils = new StringConverter(9);

    public final JsonConverter __jsonConverter = new JsonConverter(7);
    /**
     * Turns the three date columns posted, effective_date and modified_date from epoch
     * milliseconds into Date objects.
     */
    public final PayloadCodec __dateConverter_13 = new PayloadCodec(9);

    /**
     * This instance is passed to Objects.requireNonNull before each reaction column is read. The
     * Rating value itself comes from Rating.valueOf, not from this object.
     */
    public final ScanHelper __converter = new ScanHelper(9);

    /**
     * Shared by recipients, mentions and share_uris, so a change to its list format affects all
     * three columns at once.
     */
    public final StringConverter __converter_1 = new StringConverter(10);

    public final PayloadCodec __converter_2 = new PayloadCodec(11);

    public final ScanHelper __converter_3 = new ScanHelper(7);

    public final StringConverter __converter_4 = new StringConverter(9);

    public final StructuredContentConverter __converter_5 = new StructuredContentConverter();

    public final PostActionsConverter __converter_6 = new PostActionsConverter();

    public final StringConverter __converter_7 = new StringConverter(8);

    public final JsonConverter __converter_8 = new JsonConverter(6);

    public final DisplayOptionsConverter __converter_9 = new DisplayOptionsConverter(5);

    public final JsonConverter __converter_10 = new JsonConverter(7);

  public PostDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.database = (k1.f_2) __db;
    this.__insertionAdapterOfLocalPost = new EntityInsertionAdapter<LocalPost>(__db) {
      @Override
      public String createQuery() {
        // Placeholders bind by position, so the column list and the 50 `?` must stay in the same
        // order as the bind indices below. Adding a column means adding one placeholder and one
        // bind in each of the three post adapters, which must stay in step.
        return "INSERT OR REPLACE INTO `posts` (`id`,`cydador_id`,`title`,`text`,`type`,`posted`,`effective_date`,`modified_date`,`uri`,`author_id`,`author_display_name`,`author_avatar_uri`,`recipients`,`editable`,`deletable`,`can_like`,`can_dislike`,`can_comment`,`like_count`,`dislike_count`,`comment_count`,`isNew`,`isContributor`,`isAdmin`,`version`,`links`,`mentions`,`replyLocation`,`attachments`,`reaction`,`action_type`,`status`,`summary`,`structuredContent`,`action_replies`,`score`,`isPinned`,`action`,`status_message_key`,`share_uris`,`partner_details`,`display_options`,`metadata_json`,`formatted_text`,`navigation_action`,`meta_price`,`meta_create_millis`,`external_id`,`sub_type`,`show_in_feed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalPost value) {
        // Nullable text columns bind NULL explicitly. Each index is set on every call, so a reused
        // statement never keeps a value from the previous post.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCydadorId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCydadorId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getText());
        }
        if (value.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getType());
        }
        // The three dates always get a number, never NULL, whatever the converter maps them to.
        statement.bindLong(6, __dateConverter.toEpochMillis(value.getPosted()));
        statement.bindLong(7, __dateConverter.toEpochMillis(value.getEffectiveDate()));
        statement.bindLong(8, __dateConverter.toEpochMillis(value.getModifiedDate()));
        if (value.getUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUri());
        }
        if (value.getAuthorId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAuthorId());
        }
        if (value.getAuthorDisplayName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAuthorDisplayName());
        }
        if (value.getAuthorAvatarUri() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getAuthorAvatarUri());
        }
        // The list is stored as one text value; a null result from the converter stores NULL
        // rather than an empty list.
        final String _tmp_3 = __stringListConverter.fromStringList(value.getRecipientIds());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. Queries
        // must compare these columns with 1 or 0.
        final int _tmp_4 = value.getEditable() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        final int _tmp_5 = value.getDeletable() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        final int _tmp_6 = value.getCanLike() ? 1 : 0;
        statement.bindLong(16, _tmp_6);
        final int _tmp_7 = value.getCanDislike() ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        final int _tmp_8 = value.getCanComment() ? 1 : 0;
        statement.bindLong(18, _tmp_8);
        // The three counts are bound as plain numbers with no NULL branch, so a post always stores
        // a value for each.
        statement.bindLong(19, value.getLikeCount());
        statement.bindLong(20, value.getDislikeCount());
        statement.bindLong(21, value.getCommentCount());
        final int _tmp_9 = value.isNew() ? 1 : 0;
        statement.bindLong(22, _tmp_9);
        final int _tmp_10 = value.isContributor() ? 1 : 0;
        statement.bindLong(23, _tmp_10);
        final int _tmp_11 = value.isAdmin() ? 1 : 0;
        statement.bindLong(24, _tmp_11);
        statement.bindLong(25, value.getVersion());
        // Unlike the other converted columns, links has no NULL branch here and is always written
        // with bindString.
        final String _tmp_12 = __linkListConverter.fromMediaItems(value.getLinks());
        statement.bindString(26, _tmp_12);
        final String _tmp_13 = __stringListConverter.fromStringList(value.getMentions());
        if (_tmp_13 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_13);
        }
        if (value.getReplyLocation() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getReplyLocation());
        }
        // Attachments, like links, has no NULL branch and is always written with bindString.
        final String _tmp_14 = __attachmentListConverter.toJson(value.getAttachments());
        statement.bindString(29, _tmp_14);
        // The reaction is stored by its enum constant name. Renaming a constant therefore changes
        // the stored text, and rows written earlier will no longer match the new name.
        final String _tmp_15 = value.getReaction().name();
        if (_tmp_15 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_15);
        }
        if (value.getActionType() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getActionType());
        }
        if (value.getStatus() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getStatus());
        }
        final String _tmp_16 = __replySummaryConverter.fromReplySummary(value.getSummary());
        if (_tmp_16 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_16);
        }
        final String _tmp_17 = __structuredContentConverter.toJson(value.getStructuredContent());
        if (_tmp_17 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_17);
        }
        final String _tmp_18 = __postActionsConverter.fromPostActions(value.getActionReplies());
        if (_tmp_18 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_18);
        }
        // Score is an optional number; null stays NULL in the column instead of becoming 0.
        if (value.getScore() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, value.getScore());
        }
        final int _tmp_19 = value.isPinned() ? 1 : 0;
        statement.bindLong(37, _tmp_19);
        final String _tmp_20 = __actionConverter.fromPostAction(value.getAction());
        if (_tmp_20 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmp_20);
        }
        if (value.getStatusMessageKey() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getStatusMessageKey());
        }
        final String _tmp_21 = __stringListConverter.fromStringList(value.getShareUris());
        if (_tmp_21 == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, _tmp_21);
        }
        final String _tmp_22 = __partnerDetailsConverter.fromPartnerDetails(value.getPartnerDetails());
        if (_tmp_22 == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmp_22);
        }
        final String _tmp_23 = __displayOptionsConverter.fromFeatureFlags(value.getDisplayOptions());
        if (_tmp_23 == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, _tmp_23);
        }
        if (value.getMetadataJson() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getMetadataJson());
        }
        if (value.getFormattedText() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, value.getFormattedText());
        }
        final String _tmp_24 = __navigationActionConverter.fromNavigationAction(value.getNavigationAction());
        if (_tmp_24 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, _tmp_24);
        }
        // The two meta numbers are optional; null binds NULL, so a real 0 is kept apart from an
        // absent value.
        if (value.getMetaPrice() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, value.getMetaPrice());
        }
        if (value.getMetaCreateMillis() == null) {
          statement.bindNull(47);
        } else {
          statement.bindLong(47, value.getMetaCreateMillis());
        }
        if (value.getExternalId() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, value.getExternalId());
        }
        if (value.getSubType() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, value.getSubType());
        }
        // show_in_feed is always written as 1 or 0 and never NULL.
        final int _tmp_25 = value.getShowInFeed() ? 1 : 0;
        statement.bindLong(50, _tmp_25);
      }
    };
    // Same binding as the replacing adapter above, kept in step by hand; any change to one bind
    // body must be copied to the other two post adapters.
    this.__insertionAdapterOfLocalPost_1 = new EntityInsertionAdapter<LocalPost>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `posts` (`id`,`cydador_id`,`title`,`text`,`type`,`posted`,`effective_date`,`modified_date`,`uri`,`author_id`,`author_display_name`,`author_avatar_uri`,`recipients`,`editable`,`deletable`,`can_like`,`can_dislike`,`can_comment`,`like_count`,`dislike_count`,`comment_count`,`isNew`,`isContributor`,`isAdmin`,`version`,`links`,`mentions`,`replyLocation`,`attachments`,`reaction`,`action_type`,`status`,`summary`,`structuredContent`,`action_replies`,`score`,`isPinned`,`action`,`status_message_key`,`share_uris`,`partner_details`,`display_options`,`metadata_json`,`formatted_text`,`navigation_action`,`meta_price`,`meta_create_millis`,`external_id`,`sub_type`,`show_in_feed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalPost value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCydadorId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCydadorId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getText());
        }
        if (value.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getType());
        }
        statement.bindLong(6, __dateConverter.toEpochMillis(value.getPosted()));
        statement.bindLong(7, __dateConverter.toEpochMillis(value.getEffectiveDate()));
        statement.bindLong(8, __dateConverter.toEpochMillis(value.getModifiedDate()));
        if (value.getUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUri());
        }
        if (value.getAuthorId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAuthorId());
        }
        if (value.getAuthorDisplayName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAuthorDisplayName());
        }
        if (value.getAuthorAvatarUri() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getAuthorAvatarUri());
        }
        final String _tmp_3 = __stringListConverter.fromStringList(value.getRecipientIds());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        final int _tmp_4 = value.getEditable() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        final int _tmp_5 = value.getDeletable() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        final int _tmp_6 = value.getCanLike() ? 1 : 0;
        statement.bindLong(16, _tmp_6);
        final int _tmp_7 = value.getCanDislike() ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        final int _tmp_8 = value.getCanComment() ? 1 : 0;
        statement.bindLong(18, _tmp_8);
        statement.bindLong(19, value.getLikeCount());
        statement.bindLong(20, value.getDislikeCount());
        statement.bindLong(21, value.getCommentCount());
        final int _tmp_9 = value.isNew() ? 1 : 0;
        statement.bindLong(22, _tmp_9);
        final int _tmp_10 = value.isContributor() ? 1 : 0;
        statement.bindLong(23, _tmp_10);
        final int _tmp_11 = value.isAdmin() ? 1 : 0;
        statement.bindLong(24, _tmp_11);
        statement.bindLong(25, value.getVersion());
        final String _tmp_12 = __linkListConverter.fromMediaItems(value.getLinks());
        statement.bindString(26, _tmp_12);
        final String _tmp_13 = __stringListConverter.fromStringList(value.getMentions());
        if (_tmp_13 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_13);
        }
        if (value.getReplyLocation() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getReplyLocation());
        }
        final String _tmp_14 = __attachmentListConverter.toJson(value.getAttachments());
        statement.bindString(29, _tmp_14);
        final String _tmp_15 = value.getReaction().name();
        if (_tmp_15 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_15);
        }
        if (value.getActionType() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getActionType());
        }
        if (value.getStatus() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getStatus());
        }
        final String _tmp_16 = __replySummaryConverter.fromReplySummary(value.getSummary());
        if (_tmp_16 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_16);
        }
        final String _tmp_17 = __structuredContentConverter.toJson(value.getStructuredContent());
        if (_tmp_17 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_17);
        }
        final String _tmp_18 = __postActionsConverter.fromPostActions(value.getActionReplies());
        if (_tmp_18 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_18);
        }
        if (value.getScore() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, value.getScore());
        }
        final int _tmp_19 = value.isPinned() ? 1 : 0;
        statement.bindLong(37, _tmp_19);
        final String _tmp_20 = __actionConverter.fromPostAction(value.getAction());
        if (_tmp_20 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmp_20);
        }
        if (value.getStatusMessageKey() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getStatusMessageKey());
        }
        final String _tmp_21 = __stringListConverter.fromStringList(value.getShareUris());
        if (_tmp_21 == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, _tmp_21);
        }
        final String _tmp_22 = __partnerDetailsConverter.fromPartnerDetails(value.getPartnerDetails());
        if (_tmp_22 == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmp_22);
        }
        final String _tmp_23 = __displayOptionsConverter.fromFeatureFlags(value.getDisplayOptions());
        if (_tmp_23 == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, _tmp_23);
        }
        if (value.getMetadataJson() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getMetadataJson());
        }
        if (value.getFormattedText() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, value.getFormattedText());
        }
        final String _tmp_24 = __navigationActionConverter.fromNavigationAction(value.getNavigationAction());
        if (_tmp_24 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, _tmp_24);
        }
        if (value.getMetaPrice() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, value.getMetaPrice());
        }
        if (value.getMetaCreateMillis() == null) {
          statement.bindNull(47);
        } else {
          statement.bindLong(47, value.getMetaCreateMillis());
        }
        if (value.getExternalId() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, value.getExternalId());
        }
        if (value.getSubType() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, value.getSubType());
        }
        final int _tmp_25 = value.getShowInFeed() ? 1 : 0;
        statement.bindLong(50, _tmp_25);
      }
    };
    this.__insertionAdapterOfLocalPostTag = new EntityInsertionAdapter<LocalPostTag>(__db) {
      @Override
      public String createQuery() {
        // Primary-key or unique conflicts are ignored, so inserting the same tag twice leaves a
        // single row and raises no error.
        return "INSERT OR IGNORE INTO `post_tags` (`post_id`,`tag`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalPostTag value) {
        if (value.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPostId());
        }
        if (value.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTag());
        }
      }
    };
    this.__insertionAdapterOfLocalPostTag_1 = new EntityInsertionAdapter<LocalPostTag>(__db) {
      @Override
      public String createQuery() {
        // Conflicts abort here, so a caller that re-adds an existing tag gets a constraint error
        // and that statement is rolled back.
        return "INSERT OR ABORT INTO `post_tags` (`post_id`,`tag`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalPostTag value) {
        if (value.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPostId());
        }
        if (value.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTag());
        }
      }
    };
    this.__insertionAdapterOfLocalPostRecipientRole = new EntityInsertionAdapter<LocalPostRecipientRole>(__db) {
      @Override
      public String createQuery() {
        // Role rows use the same abort rule: adding the same role twice for a post fails rather
        // than being skipped.
        return "INSERT OR ABORT INTO `post_recipient_roles` (`post_id`,`role`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalPostRecipientRole value) {
        if (value.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPostId());
        }
        if (value.getRecipientRole() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRecipientRole());
        }
      }
    };
    this.__deletionAdapterOfLocalPostTag = new EntityDeletionOrUpdateAdapter<LocalPostTag>(__db) {
      @Override
      public String createQuery() {
        // Both values are bound positionally in WHERE order, so post_id goes first and tag second.
        // A null in either binds NULL, and `= NULL` never matches, so nothing is deleted.
        return "DELETE FROM `post_tags` WHERE `post_id` = ? AND `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalPostTag value) {
        if (value.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPostId());
        }
        if (value.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTag());
        }
      }
    };
    this.__deletionAdapterOfLocalPostRecipientRole = new EntityDeletionOrUpdateAdapter<LocalPostRecipientRole>(__db) {
      @Override
      public String createQuery() {
        // Same pair matching as the tag delete. A null post_id or role matches no row.
        return "DELETE FROM `post_recipient_roles` WHERE `post_id` = ? AND `role` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalPostRecipientRole value) {
        if (value.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPostId());
        }
        if (value.getRecipientRole() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRecipientRole());
        }
      }
    };
    this.__updateAdapterOfLocalPost = new EntityDeletionOrUpdateAdapter<LocalPost>(__db) {
      @Override
      public String createQuery() {
        // Fifty SET placeholders plus one in WHERE makes 51 parameters. `id` is both set and
        // matched with the same value, so this update never changes a post's id. A post whose id
        // is not stored updates zero rows and inserts nothing.
        return "UPDATE OR ABORT `posts` SET `id` = ?,`cydador_id` = ?,`title` = ?,`text` = ?,`type` = ?,`posted` = ?,`effective_date` = ?,`modified_date` = ?,`uri` = ?,`author_id` = ?,`author_display_name` = ?,`author_avatar_uri` = ?,`recipients` = ?,`editable` = ?,`deletable` = ?,`can_like` = ?,`can_dislike` = ?,`can_comment` = ?,`like_count` = ?,`dislike_count` = ?,`comment_count` = ?,`isNew` = ?,`isContributor` = ?,`isAdmin` = ?,`version` = ?,`links` = ?,`mentions` = ?,`replyLocation` = ?,`attachments` = ?,`reaction` = ?,`action_type` = ?,`status` = ?,`summary` = ?,`structuredContent` = ?,`action_replies` = ?,`score` = ?,`isPinned` = ?,`action` = ?,`status_message_key` = ?,`share_uris` = ?,`partner_details` = ?,`display_options` = ?,`metadata_json` = ?,`formatted_text` = ?,`navigation_action` = ?,`meta_price` = ?,`meta_create_millis` = ?,`external_id` = ?,`sub_type` = ?,`show_in_feed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalPost value) {
        // Indices 1 to 50 follow the SET list in order; index 51 is the WHERE key bound at the
        // end.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCydadorId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCydadorId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getText());
        }
        if (value.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getType());
        }
        statement.bindLong(6, __dateConverter.toEpochMillis(value.getPosted()));
        statement.bindLong(7, __dateConverter.toEpochMillis(value.getEffectiveDate()));
        statement.bindLong(8, __dateConverter.toEpochMillis(value.getModifiedDate()));
        if (value.getUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUri());
        }
        if (value.getAuthorId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAuthorId());
        }
        if (value.getAuthorDisplayName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAuthorDisplayName());
        }
        if (value.getAuthorAvatarUri() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getAuthorAvatarUri());
        }
        final String _tmp_3 = __stringListConverter.fromStringList(value.getRecipientIds());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        final int _tmp_4 = value.getEditable() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        final int _tmp_5 = value.getDeletable() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        final int _tmp_6 = value.getCanLike() ? 1 : 0;
        statement.bindLong(16, _tmp_6);
        final int _tmp_7 = value.getCanDislike() ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        final int _tmp_8 = value.getCanComment() ? 1 : 0;
        statement.bindLong(18, _tmp_8);
        statement.bindLong(19, value.getLikeCount());
        statement.bindLong(20, value.getDislikeCount());
        statement.bindLong(21, value.getCommentCount());
        final int _tmp_9 = value.isNew() ? 1 : 0;
        statement.bindLong(22, _tmp_9);
        final int _tmp_10 = value.isContributor() ? 1 : 0;
        statement.bindLong(23, _tmp_10);
        final int _tmp_11 = value.isAdmin() ? 1 : 0;
        statement.bindLong(24, _tmp_11);
        statement.bindLong(25, value.getVersion());
        final String _tmp_12 = __linkListConverter.fromMediaItems(value.getLinks());
        statement.bindString(26, _tmp_12);
        final String _tmp_13 = __stringListConverter.fromStringList(value.getMentions());
        if (_tmp_13 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_13);
        }
        if (value.getReplyLocation() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getReplyLocation());
        }
        final String _tmp_14 = __attachmentListConverter.toJson(value.getAttachments());
        statement.bindString(29, _tmp_14);
        final String _tmp_15 = value.getReaction().name();
        if (_tmp_15 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_15);
        }
        if (value.getActionType() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getActionType());
        }
        if (value.getStatus() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getStatus());
        }
        final String _tmp_16 = __replySummaryConverter.fromReplySummary(value.getSummary());
        if (_tmp_16 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_16);
        }
        final String _tmp_17 = __structuredContentConverter.toJson(value.getStructuredContent());
        if (_tmp_17 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_17);
        }
        final String _tmp_18 = __postActionsConverter.fromPostActions(value.getActionReplies());
        if (_tmp_18 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_18);
        }
        if (value.getScore() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, value.getScore());
        }
        final int _tmp_19 = value.isPinned() ? 1 : 0;
        statement.bindLong(37, _tmp_19);
        final String _tmp_20 = __actionConverter.fromPostAction(value.getAction());
        if (_tmp_20 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmp_20);
        }
        if (value.getStatusMessageKey() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getStatusMessageKey());
        }
        final String _tmp_21 = __stringListConverter.fromStringList(value.getShareUris());
        if (_tmp_21 == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, _tmp_21);
        }
        final String _tmp_22 = __partnerDetailsConverter.fromPartnerDetails(value.getPartnerDetails());
        if (_tmp_22 == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmp_22);
        }
        final String _tmp_23 = __displayOptionsConverter.fromFeatureFlags(value.getDisplayOptions());
        if (_tmp_23 == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, _tmp_23);
        }
        if (value.getMetadataJson() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getMetadataJson());
        }
        if (value.getFormattedText() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, value.getFormattedText());
        }
        final String _tmp_24 = __navigationActionConverter.fromNavigationAction(value.getNavigationAction());
        if (_tmp_24 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, _tmp_24);
        }
        if (value.getMetaPrice() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, value.getMetaPrice());
        }
        if (value.getMetaCreateMillis() == null) {
          statement.bindNull(47);
        } else {
          statement.bindLong(47, value.getMetaCreateMillis());
        }
        if (value.getExternalId() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, value.getExternalId());
        }
        if (value.getSubType() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, value.getSubType());
        }
        final int _tmp_25 = value.getShowInFeed() ? 1 : 0;
        statement.bindLong(50, _tmp_25);
        // The WHERE key is bound from the same getter as index 1. A null id matches no row, since
        // `id = NULL` is never true.
        if (value.getId() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, value.getId());
        }
      }
    };
    new AtomicBoolean(false);
    // Removes every tag for one post in a single statement. A post with no tags changes nothing.
    this.__preparedStmtOfDeleteTagsByPostId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM post_tags WHERE post_id = ?";
      }
    };
    this.__preparedStmtOfIncrementCommentCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment happens inside SQLite, so two calls both count even when they overlap,
        // with no read-then-write gap. Both `id` and the second bound column must match, or no row
        // changes. For example, comment_count 4 becomes 5 after one call.
        return "UPDATE posts SET comment_count = comment_count+1 WHERE id = ? AND cydador_id=?";
      }
    };
    this.__preparedStmtOfDeletePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Needs the same two keys as the increment above. The tags and recipient roles for the
        // post are not touched by this statement.
        return "DELETE from posts WHERE id = ? AND cydador_id=?";
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateShareUris = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on `id` alone, unlike the delete and the increment, which also require the
        // second key. The new value should be in the format fromStringList writes for share_uris,
        // so it stays readable alongside rows written by the post adapters.
        return "UPDATE posts SET share_uris = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeletePostById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM posts WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdatePostStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE posts SET status = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdatePostTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE post_tags SET tag = ? WHERE post_id = ?";
      }
    };
  }

  /**
   * These static accessors let code outside this class reach a given dao's converters, database
   * and fill methods.
   */
  public static app.codec.PayloadCodec getDateConverter(PostDaoImpl dao) {
    return dao.dateConverter;
  }

  public static StringConverter getStringListConverter(PostDaoImpl dao) {
    return dao.stringListConverter;
  }

  public static DisplayOptionsConverter getDisplayOptionsConverter(PostDaoImpl dao) {
    return dao.displayOptionsConverter;
  }

  public static JsonConverter getNavigationActionConverter(PostDaoImpl dao) {
    return dao.navigationActionConverter;
  }

  public static RoomDatabase getDatabase(PostDaoImpl dao) {
    return dao.__db;
  }

  public static void fillTagsFor(PostDaoImpl dao, ArrayMap map) {
    dao.fillTags(map);
  }

  public static void fillRecipientRolesFor(PostDaoImpl dao, ArrayMap map) {
    dao.fillRecipientRoles(map);
  }

  public static app.ui2.ScanHelper getLinkListConverter(PostDaoImpl dao) {
    return dao.linkListConverter;
  }

  public static app.codec.PayloadCodec getAttachmentConverter(PostDaoImpl dao) {
    return dao.attachmentConverter;
  }

  public static app.ui2.ScanHelper getReactionConverter(PostDaoImpl dao) {
    return dao.reactionConverter;
  }

  public static StringConverter getReplySummaryConverter(PostDaoImpl dao) {
    return dao.replySummaryConverter;
  }

  public static app.json.converters.StructuredContentConverter getStructuredContentConverter(PostDaoImpl dao) {
    return dao.structuredContentConverter;
  }

  public static PostActionsConverter getActionsConverter(PostDaoImpl dao) {
    return dao.actionsConverter;
  }

  public static StringConverter getActionConverter(PostDaoImpl dao) {
    return dao.actionConverter;
  }

  public static JsonConverter getPartnerDetailsConverter(PostDaoImpl dao) {
    return dao.partnerDetailsConverter;
  }

  @Override
  public void savePost(final LocalPost post, final Set<String> tags) {
    // The post and its tags are written together, or all rolled back if any step throws. The base class
    // first deletes the post's posts_local copy, which is this build's posts table: the post is updated alone.
    __db.beginTransaction();
    try {
      updatePost(post);
      replacePostTags(com.cydador.android.data.local.data.model.post.LocalPostTagKt.toLocalPostTags(tags, post.getId()));
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePost(final LocalPost post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePosts(final List<LocalPost> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalPost.handleMultiple(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPostTags(final Set<LocalPostTag> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalPostTag.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPostRecipientRoles(final Set<LocalPostRecipientRole> recipientRoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalPostRecipientRole.insert(recipientRoles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void onCommentAdded(final String cydadorId, final String postId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementCommentCount.acquire();
    // The post id is bound first and the cydador id second, in the statement's order.
    int _argIndex = 1;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    _argIndex = 2;
    if (cydadorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cydadorId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementCommentCount.release(_stmt);
    }
  }

  @Override
  public void updateShortLink(final String postId, final String link) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShareUris.acquire();
    // The link is written in the share_uris list format; an empty link writes an empty list.
    int _argIndex = 1;
    final String _tmp = __stringListConverter.fromStringList(link == null || link.isEmpty() ? new ArrayList<String>() : java.util.Collections.singletonList(link));
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShareUris.release(_stmt);
    }
  }

  @Override
  public void deletePostRecipientRoles(final Set<LocalPostRecipientRole> recipientRoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalPostRecipientRole.handleMultiple(recipientRoles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePostById(final String postId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostById.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL rather than skipped, so the placeholder count stays fixed.
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is returned in every case, including when the delete throws, so the
      // next call can acquire it again.
      __preparedStmtOfDeletePostById.release(_stmt);
    }
  }

  @Override
  public void deletePostsByIdSet(final Set<String> ids) {
    deletePostsByIds(new ArrayList<>(ids));
  }

  @Override
  public void deletePostsByIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = new StringBuilder();
    _sb.append("DELETE FROM posts WHERE id IN (");
    final int _inputSize = ids.size();
    // The placeholder count follows the list size, so a new statement is compiled on each call
    // instead of a shared one being reused. A null list throws before anything runs. A null
    // element is bound as NULL, which never matches in IN.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePostsByCydadorIds(final List<String> cydadorIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = new StringBuilder();
    _sb.append("DELETE FROM posts WHERE cydador_id IN (");
    final int _inputSize = cydadorIds.size();
    // Same rules as deletePostsByIdSet: one placeholder per cydador id, and null entries match no
    // rows.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : cydadorIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTagsForPosts(final Set<LocalPostTag> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalPostTag.handleMultiple(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTagsForPostIds(final List<String> postIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = new StringBuilder();
    _sb.append("DELETE FROM post_tags WHERE post_id IN (");
    final int _inputSize = postIds.size();
    // Same rules as deletePostsByIdSet: one placeholder per post id, and null entries match no
    // rows.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : postIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePostStatus(final String postId, final String status) {
    __db.assertNotSuspendingTransaction();
    // status is bound to the first placeholder and postId to the second, the reverse of the
    // parameter order. This must match the placeholder order of the prepared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether or not the update succeeded.
      __preparedStmtOfUpdatePostStatus.release(_stmt);
    }
  }

  @Override
  public void deletePostByPair(final String postId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePost.acquire();
    // Unlike updatePostStatus, postId is bound first and status second.
    int _argIndex = 1;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePost.release(_stmt);
    }
  }

  /**
   * Adds each post_recipient_roles row to the set already stored under its post_id. The map's
   * values must be non-null sets, and they are changed in place. An empty map returns before any
   * query is run.
   */
  public final void fillRecipientRoles(final ArrayMap<String, HashSet<LocalPostRecipientRole>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large maps are loaded in batches of at most 999 keys.
    if (_map.size() > 999) {
      final int _recursiveFetchMapSize = 999;
      ArrayMap<String, HashSet<LocalPostRecipientRole>> _tmpInnerMap = new ArrayMap<String, HashSet<LocalPostRecipientRole>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same HashSet objects as _map, so rows added by each recursive
        // call land in the caller's sets. No merge step follows.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A batch is flushed every 999 keys. With 2,500 keys, two batches of 999 run here and 502
        // keys are left for the call after the loop.
        if (_tmpIndex == _recursiveFetchMapSize) {
          fillRecipientRoles(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, HashSet<LocalPostRecipientRole>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. When the key count is an exact multiple of 999 nothing is left over,
      // so no extra query runs.
      if (_tmpIndex > 0) {
        fillRecipientRoles(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = android.support.v4.media.b_2.a("SELECT `post_id`,`role` FROM `post_recipient_roles` WHERE `post_id` IN (");
    final int _inputSize = dbutil.SqlBuilderUtil.appendPlaceholders(__mapKeySet, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    // The keys are the only arguments this query takes.
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = e.g_2.f(_cursor, "post_id");
      // On -1 the method returns, and every set in the map stays as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPostId = e.g_2.f(_cursor, "post_id");
      final int _cursorIndexOfRole = e.g_2.f(_cursor, "role");
      while (_cursor.moveToNext()) {
        // The key and the item's postId are read from the same column, so every item added has a
        // postId equal to its map key.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final HashSet<LocalPostRecipientRole> _tmpRelation = _map.get(_tmpKey);
        // Rows whose post_id is not a key of this map are skipped.
        if (_tmpRelation != null) {
          final LocalPostRecipientRole _item_1;
          final String _tmpPostId;
          if (_cursorIndexOfPostId == -1) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
          }
          final String _tmpRole;
          if (_cursorIndexOfRole == -1) {
            _tmpRole = null;
          } else {
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
          }
          _item_1 = new LocalPostRecipientRole(_tmpPostId,_tmpRole);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds each post_tags row to the set already stored under its post_id. The map's values must be
   * non-null sets, and they are filled in place. An empty map runs no query.
   */
  public final void fillTags(final ArrayMap<String, HashSet<LocalPostTag>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large maps are loaded in batches of at most 999 keys.
    if (_map.size() > 999) {
      final int _recursiveFetchMapSize = 999;
      ArrayMap<String, HashSet<LocalPostTag>> _tmpInnerMap = new ArrayMap<String, HashSet<LocalPostTag>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // As in fillRecipientRoles, each batch shares the caller's HashSet objects, so results are
        // written straight into _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // With 2,000 keys, two batches of 999 run here and the last 2 keys are sent after the
        // loop.
        if (_tmpIndex == _recursiveFetchMapSize) {
          fillTags(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, HashSet<LocalPostTag>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. This is skipped when the key count divides evenly by 999.
      if (_tmpIndex > 0) {
        fillTags(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = android.support.v4.media.b_2.a("SELECT `post_id`,`tag` FROM `post_tags` WHERE `post_id` IN (");
    final int _inputSize = dbutil.SqlBuilderUtil.appendPlaceholders(__mapKeySet, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = e.g_2.f(_cursor, "post_id");
      // On -1 the method returns without adding any tags.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPostId = e.g_2.f(_cursor, "post_id");
      final int _cursorIndexOfTag = e.g_2.f(_cursor, "tag");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final HashSet<LocalPostTag> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocalPostTag _item_1;
          final String _tmpPostId;
          if (_cursorIndexOfPostId == -1) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
          }
          final String _tmpTag;
          if (_cursorIndexOfTag == -1) {
            _tmpTag = null;
          } else {
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
          }
          _item_1 = new LocalPostTag(_tmpPostId,_tmpTag);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

   @Override
   public cx.k_2<LocalCompletePost> getCompletePost(String id) {
      // The query is bound once here and released only in finalize, so the same bound statement
      // runs again each time call() executes. LIMIT 1 means the cursor holds zero or one row.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM posts WHERE id = ? LIMIT 1", 1);
      query.bindString(1, id);
      return new px.i_2<>(new Callable<LocalCompletePost>() {
         @Override
         public LocalCompletePost call() throws Exception {
            // Passing true lets Room copy the result into memory when needed. This matters because
            // the cursor is walked twice below: once for keys, once for values.
            Cursor cursor = DBUtil.query(PostDaoImpl.this.database, query, true, null);
            LocalCompletePost completePost;
            try {
               // getColumnIndexOrThrow throws if a column is absent, so renaming or dropping any
               // posts column breaks this query at run time, not at build time.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int cydadorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cydador_id");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int postedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posted");
               int effectiveDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effective_date");
               int modifiedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_date");
               int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
               int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
               int authorDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_display_name");
               int authorAvatarUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_avatar_uri");
               int recipientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipients");
               int editableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editable");
               int deletableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletable");
               int canLikeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_like");
               int canDislikeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_dislike");
               int canCommentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_comment");
               int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like_count");
               int dislikeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_count");
               int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
               int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
               int isContributorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isContributor");
               int isAdminIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdmin");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
               int linksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "links");
               int mentionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
               int replyLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyLocation");
               int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
               int reactionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reaction");
               int actionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_type");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
               int structuredContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "structuredContent");
               int actionRepliesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_replies");
               int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
               int isPinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
               int actionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action");
               int statusMessageKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_message_key");
               int shareUrisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "share_uris");
               int partnerDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partner_details");
               int displayOptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_options");
               int metadataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_json");
               int formattedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formatted_text");
               int navigationActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "navigation_action");
               int metaPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_price");
               int metaCreateMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_create_millis");
               int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
               int subTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
               int showInFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_in_feed");
               // Both maps are keyed by post id and start with an empty set per id. The relation
               // loaders then fill those sets, and the values are read back from the same maps
               // further down.
               ArrayMap<String, HashSet<LocalPostTag>> tagsMap = new ArrayMap<>();
               ArrayMap<String, HashSet<LocalPostRecipientRole>> recipientRolesMap = new ArrayMap<>();

               // Key pass: each post id is registered in both maps before any relation is loaded.
               // With LIMIT 1 this adds at most one key to each map.
               while (cursor.moveToNext()) {
                  String tagsKey = cursor.getString(idIndex);
                  // The check keeps an existing set if the same id appears again, so duplicates
                  // share one set instead of replacing it.
                  if (tagsMap.get(tagsKey) == null) {
                     tagsMap.put(tagsKey, new HashSet<>());
                  }

                  String rolesKey = cursor.getString(idIndex);
                  if (recipientRolesMap.get(rolesKey) == null) {
                     recipientRolesMap.put(rolesKey, new HashSet<>());
                  }
               }

               // Rewinds after the key pass. The value pass below starts again from the first row.
               cursor.moveToPosition(-1);
               // These must run after the key pass and before the post is built. The sets taken
               // from the maps below are only complete once both calls have returned.
               PostDaoImpl.this.fillTags(tagsMap);
               PostDaoImpl.this.fillRecipientRoles(recipientRolesMap);
               // An empty result gives a null LocalCompletePost rather than an exception.
               if (cursor.moveToFirst()) {
                  LocalPost post;
                  // A row whose columns are all null maps to no post
                  if (cursor.isNull(idIndex)
                     && cursor.isNull(cydadorIdIndex)
                     && cursor.isNull(titleIndex)
                     && cursor.isNull(textIndex)
                     && cursor.isNull(typeIndex)
                     && cursor.isNull(postedIndex)
                     && cursor.isNull(effectiveDateIndex)
                     && cursor.isNull(modifiedDateIndex)
                     && cursor.isNull(uriIndex)
                     && cursor.isNull(authorIdIndex)
                     && cursor.isNull(authorDisplayNameIndex)
                     && cursor.isNull(authorAvatarUriIndex)
                     && cursor.isNull(recipientsIndex)
                     && cursor.isNull(editableIndex)
                     && cursor.isNull(deletableIndex)
                     && cursor.isNull(canLikeIndex)
                     && cursor.isNull(canDislikeIndex)
                     && cursor.isNull(canCommentIndex)
                     && cursor.isNull(likeCountIndex)
                     && cursor.isNull(dislikeCountIndex)
                     && cursor.isNull(commentCountIndex)
                     && cursor.isNull(isNewIndex)
                     && cursor.isNull(isContributorIndex)
                     && cursor.isNull(isAdminIndex)
                     && cursor.isNull(versionIndex)
                     && cursor.isNull(linksIndex)
                     && cursor.isNull(mentionsIndex)
                     && cursor.isNull(replyLocationIndex)
                     && cursor.isNull(attachmentsIndex)
                     && cursor.isNull(reactionIndex)
                     && cursor.isNull(actionTypeIndex)
                     && cursor.isNull(statusIndex)
                     && cursor.isNull(summaryIndex)
                     && cursor.isNull(structuredContentIndex)
                     && cursor.isNull(actionRepliesIndex)
                     && cursor.isNull(scoreIndex)
                     && cursor.isNull(isPinnedIndex)
                     && cursor.isNull(actionIndex)
                     && cursor.isNull(statusMessageKeyIndex)
                     && cursor.isNull(shareUrisIndex)
                     && cursor.isNull(partnerDetailsIndex)
                     && cursor.isNull(displayOptionsIndex)
                     && cursor.isNull(metadataJsonIndex)
                     && cursor.isNull(formattedTextIndex)
                     && cursor.isNull(navigationActionIndex)
                     && cursor.isNull(metaPriceIndex)
                     && cursor.isNull(metaCreateMillisIndex)
                     && cursor.isNull(externalIdIndex)
                     && cursor.isNull(subTypeIndex)
                     && cursor.isNull(showInFeedIndex)) {
                     post = null;
                  } else {
                     // Column order here matches the LocalPost constructor arguments. Adding a
                     // column means adding both an index lookup above and a constructor argument
                     // below.
                     String postId = cursor.getString(idIndex);
                     String cydadorId = cursor.getString(cydadorIdIndex);
                     String title = cursor.getString(titleIndex);
                     String text = cursor.getString(textIndex);
                     String type = cursor.getString(typeIndex);
                     long postedMillis = cursor.getLong(postedIndex);
                     // All three date columns hold epoch milliseconds as INTEGER and go through
                     // the same converter.
                     Date posted = PostDaoImpl.this.dateConverter.fromEpochMillis(postedMillis);
                     long effectiveMillis = cursor.getLong(effectiveDateIndex);
                     Date effectiveDate = PostDaoImpl.this.dateConverter.fromEpochMillis(effectiveMillis);
                     long modifiedMillis = cursor.getLong(modifiedDateIndex);
                     Date modifiedDate = PostDaoImpl.this.dateConverter.fromEpochMillis(modifiedMillis);
                     String uri = cursor.getString(uriIndex);
                     String authorId = cursor.getString(authorIdIndex);
                     String authorDisplayName = cursor.getString(authorDisplayNameIndex);
                     String authorAvatarUri = cursor.getString(authorAvatarUriIndex);
                     String recipientsJson = cursor.getString(recipientsIndex);
                     // recipients, mentions and share_uris are stored as serialized strings and
                     // share one list converter.
                     List<String> recipients = PostDaoImpl.this.stringListConverter.toStringList(recipientsJson);
                     // Booleans are stored as INTEGER. Any non-zero value reads as true, so 2 maps
                     // to true and only 0 maps to false.
                     boolean editable = cursor.getInt(editableIndex) != 0;
                     boolean deletable = cursor.getInt(deletableIndex) != 0;
                     boolean canLike = cursor.getInt(canLikeIndex) != 0;
                     boolean canDislike = cursor.getInt(canDislikeIndex) != 0;
                     boolean canComment = cursor.getInt(canCommentIndex) != 0;
                     // Counts use getInt, so they are read as 32-bit values.
                     int likeCount = cursor.getInt(likeCountIndex);
                     int dislikeCount = cursor.getInt(dislikeCountIndex);
                     int commentCount = cursor.getInt(commentCountIndex);
                     boolean isNew = cursor.getInt(isNewIndex) != 0;
                     boolean isContributor = cursor.getInt(isContributorIndex) != 0;
                     boolean isAdmin = cursor.getInt(isAdminIndex) != 0;
                     int version = cursor.getInt(versionIndex);
                     String linksJson = cursor.getString(linksIndex);
                     List<MediaItem> links = PostDaoImpl.this.linkListConverter.toMediaItems(linksJson);
                     String mentionsJson = cursor.getString(mentionsIndex);
                     List<String> mentions = PostDaoImpl.this.stringListConverter.toStringList(mentionsJson);
                     String replyLocation = cursor.getString(replyLocationIndex);
                     String attachmentsJson = cursor.getString(attachmentsIndex);
                     // Attachments come back as a raw List from the converter, with no element
                     // type checked here.
                     List attachments = PostDaoImpl.this.attachmentConverter.parseJsonList(attachmentsJson);
                     String reactionName = cursor.getString(reactionIndex);
                     Objects.requireNonNull(PostDaoImpl.this.reactionConverter);
                     // The reaction column is parsed by name through Rating.valueOf, so it must
                     // hold text that this method accepts.
                     Rating reaction = Rating.valueOf(reactionName);
                     String actionType = cursor.getString(actionTypeIndex);
                     String status = cursor.getString(statusIndex);
                     String summaryJson = cursor.getString(summaryIndex);
                     ApiReplySummary summary = PostDaoImpl.this.replySummaryConverter.toReplySummary(summaryJson);
                     String structuredContentJson = cursor.getString(structuredContentIndex);
                     ApiStructuredContent structuredContent = PostDaoImpl.this.structuredContentConverter.parseContent(structuredContentJson);
                     String actionRepliesJson = cursor.getString(actionRepliesIndex);
                     LocalPostActions actionReplies = PostDaoImpl.this.actionsConverter.toPostActions(actionRepliesJson);
                     Integer score;
                     // score is tested with isNull first because getInt has no way to return null.
                     // This keeps an absent score distinct from a score of 0.
                     if (cursor.isNull(scoreIndex)) {
                        score = null;
                     } else {
                        score = cursor.getInt(scoreIndex);
                     }

                     boolean isPinned = cursor.getInt(isPinnedIndex) != 0;
                     String actionJson = cursor.getString(actionIndex);
                     // action and action_replies are separate columns with separate converters.
                     // One holds a single action, the other a collection of actions.
                     LocalPostAction action = PostDaoImpl.this.actionConverter.toPostAction(actionJson);
                     String statusMessageKey = cursor.getString(statusMessageKeyIndex);
                     String shareUrisJson = cursor.getString(shareUrisIndex);
                     List<String> shareUris = PostDaoImpl.this.stringListConverter.toStringList(shareUrisJson);
                     String partnerDetailsJson = cursor.getString(partnerDetailsIndex);
                     ApiPartnerDetails partnerDetails = PostDaoImpl.this.partnerDetailsConverter.toPartnerDetails(partnerDetailsJson);
                     String displayOptionsJson = cursor.getString(displayOptionsIndex);
                     FeatureFlags displayOptions = PostDaoImpl.this.displayOptionsConverter.toFeatureFlags(displayOptionsJson);
                     // metadata_json is passed through as a raw string with no parsing here.
                     String metadataJson = cursor.getString(metadataJsonIndex);
                     String formattedText = cursor.getString(formattedTextIndex);
                     String navigationActionJson = cursor.getString(navigationActionIndex);
                     ApiNavigationAction navigationAction = PostDaoImpl.this.navigationActionConverter.toNavigationAction(navigationActionJson);
                     Integer metaPrice;
                     // meta_price uses the same null check as score, so a missing price stays null
                     // rather than 0.
                     if (cursor.isNull(metaPriceIndex)) {
                        metaPrice = null;
                     } else {
                        metaPrice = cursor.getInt(metaPriceIndex);
                     }

                     Long metaCreateMillis;
                     // meta_create_millis is read as a Long, not an int, because millisecond
                     // timestamps exceed the 32-bit range. For example, 1,700,000,000,000 is far
                     // above 2,147,483,647.
                     if (cursor.isNull(metaCreateMillisIndex)) {
                        metaCreateMillis = null;
                     } else {
                        metaCreateMillis = cursor.getLong(metaCreateMillisIndex);
                     }

                     String externalId = cursor.getString(externalIdIndex);
                     String subType = cursor.getString(subTypeIndex);
                     boolean showInFeed = cursor.getInt(showInFeedIndex) != 0;
                     post = new LocalPost(
                        postId,
                        cydadorId,
                        title,
                        text,
                        type,
                        posted,
                        effectiveDate,
                        modifiedDate,
                        uri,
                        authorId,
                        authorDisplayName,
                        authorAvatarUri,
                        recipients,
                        editable,
                        deletable,
                        canLike,
                        canDislike,
                        canComment,
                        likeCount,
                        dislikeCount,
                        commentCount,
                        isNew,
                        isContributor,
                        isAdmin,
                        version,
                        links,
                        mentions,
                        replyLocation,
                        attachments,
                        reaction,
                        actionType,
                        status,
                        summary,
                        structuredContent,
                        actionReplies,
                        score,
                        isPinned,
                        action,
                        statusMessageKey,
                        shareUris,
                        partnerDetails,
                        displayOptions,
                        metadataJson,
                        formattedText,
                        navigationAction,
                        metaPrice,
                        metaCreateMillis,
                        externalId,
                        subType,
                        showInFeed
                     );
                  }

                  // The tag and role lookups run even when post is null, so a LocalCompletePost
                  // can carry empty sets next to a null post.
                  HashSet<LocalPostTag> tags = tagsMap.get(cursor.getString(idIndex));
                  // The fallback guarantees LocalCompletePost never receives a null set, even if
                  // the id is missing from the map.
                  if (tags == null) {
                     tags = new HashSet<>();
                  }

                  HashSet<LocalPostRecipientRole> recipientRoles = recipientRolesMap.get(cursor.getString(idIndex));
                  if (recipientRoles == null) {
                     recipientRoles = new HashSet<>();
                  }

                  // Tags and roles are attached as the HashSets filled by the loaders, so the post
                  // carries the same set instances.
                  completePost = new LocalCompletePost(post, tags, recipientRoles);
               } else {
                  completePost = null;
               }
            } finally {
               // The cursor is closed on every path, including when a converter or
               // getColumnIndexOrThrow throws partway through.
               cursor.close();
            }

            return completePost;
         }

         @Override
         public void finalize() {
            // The pooled query goes back to Room only when this Callable is finalized. Until then
            // it stays bound, which allows repeated calls.
            query.release();
         }
      });
   }

  /**
   * This observes the post with the given id together with its tags and recipient roles. It yields
   * null when no non-deleted row has that id.
   */
  @Override
  public cx.k_2<LocalCompletePost> observeCompletePost(final String id) {
    // Rows whose type is 'DELETED' are never returned, and LIMIT 1 means the cursor holds at most
    // one row. The query has a single placeholder, which is bound just below.
    final k1.h_2 statement = k1.h_2.d("SELECT * FROM posts WHERE id = ? AND type != 'DELETED' LIMIT 1", 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Under SQL comparison rules "id = NULL" matches no row, so
    // the observed value is then always null.
    if (id == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, id);
    }
    // Nothing runs here. The query runs each time this callable is called, and every call opens a
    // new cursor over the same bound statement.
    final Callable<LocalCompletePost> _callable = new Callable<LocalCompletePost>() {
      @Override
      public LocalCompletePost call() throws Exception {
        final Cursor _cursor = m1.b_2.b(database, statement, true, null);
        try {
          // Column indices are looked up by name once per call, so row mapping does not depend on
          // the order of columns in the table.
          final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
          final int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
          final int _cursorIndexOfTitle = e.g_2.g(_cursor, "title");
          final int _cursorIndexOfText = e.g_2.g(_cursor, "text");
          final int _cursorIndexOfType = e.g_2.g(_cursor, "type");
          final int _cursorIndexOfPosted = e.g_2.g(_cursor, "posted");
          final int _cursorIndexOfEffectiveDate = e.g_2.g(_cursor, "effective_date");
          final int _cursorIndexOfModifiedDate = e.g_2.g(_cursor, "modified_date");
          final int _cursorIndexOfUri = e.g_2.g(_cursor, "uri");
          final int _cursorIndexOfAuthorId = e.g_2.g(_cursor, "author_id");
          final int _cursorIndexOfAuthorDisplayName = e.g_2.g(_cursor, "author_display_name");
          final int _cursorIndexOfAuthorAvatarUri = e.g_2.g(_cursor, "author_avatar_uri");
          final int _cursorIndexOfRecipients = e.g_2.g(_cursor, "recipients");
          final int _cursorIndexOfEditable = e.g_2.g(_cursor, "editable");
          final int _cursorIndexOfDeletable = e.g_2.g(_cursor, "deletable");
          final int _cursorIndexOfCanLike = e.g_2.g(_cursor, "can_like");
          final int _cursorIndexOfCanDislike = e.g_2.g(_cursor, "can_dislike");
          final int _cursorIndexOfCanComment = e.g_2.g(_cursor, "can_comment");
          final int _cursorIndexOfLikeCount = e.g_2.g(_cursor, "like_count");
          final int _cursorIndexOfDislikeCount = e.g_2.g(_cursor, "dislike_count");
          final int _cursorIndexOfCommentCount = e.g_2.g(_cursor, "comment_count");
          final int _cursorIndexOfIsNew = e.g_2.g(_cursor, "isNew");
          final int _cursorIndexOfIsContributor = e.g_2.g(_cursor, "isContributor");
          final int _cursorIndexOfIsAdmin = e.g_2.g(_cursor, "isAdmin");
          final int _cursorIndexOfVersion = e.g_2.g(_cursor, "version");
          final int _cursorIndexOfLinks = e.g_2.g(_cursor, "links");
          final int _cursorIndexOfMentions = e.g_2.g(_cursor, "mentions");
          final int _cursorIndexOfReplyLocation = e.g_2.g(_cursor, "replyLocation");
          final int _cursorIndexOfAttachments = e.g_2.g(_cursor, "attachments");
          final int _cursorIndexOfReaction = e.g_2.g(_cursor, "reaction");
          final int _cursorIndexOfActionType = e.g_2.g(_cursor, "action_type");
          final int _cursorIndexOfStatus = e.g_2.g(_cursor, "status");
          final int _cursorIndexOfSummary = e.g_2.g(_cursor, "summary");
          final int _cursorIndexOfStructuredContent = e.g_2.g(_cursor, "structuredContent");
          final int _cursorIndexOfActionReplies = e.g_2.g(_cursor, "action_replies");
          final int _cursorIndexOfScore = e.g_2.g(_cursor, "score");
          final int _cursorIndexOfIsPinned = e.g_2.g(_cursor, "isPinned");
          final int _cursorIndexOfAction = e.g_2.g(_cursor, "action");
          final int _cursorIndexOfStatusMessageKey = e.g_2.g(_cursor, "status_message_key");
          final int _cursorIndexOfShareUris = e.g_2.g(_cursor, "share_uris");
          final int _cursorIndexOfPartnerDetails = e.g_2.g(_cursor, "partner_details");
          final int _cursorIndexOfDisplayOptions = e.g_2.g(_cursor, "display_options");
          final int _cursorIndexOfMetadataJson = e.g_2.g(_cursor, "metadata_json");
          final int _cursorIndexOfFormattedText = e.g_2.g(_cursor, "formatted_text");
          final int _cursorIndexOfNavigationAction = e.g_2.g(_cursor, "navigation_action");
          final int _cursorIndexOfMetaPrice = e.g_2.g(_cursor, "meta_price");
          final int _cursorIndexOfMetaCreateMillis = e.g_2.g(_cursor, "meta_create_millis");
          final int _cursorIndexOfExternalId = e.g_2.g(_cursor, "external_id");
          final int _cursorIndexOfSubType = e.g_2.g(_cursor, "sub_type");
          final int _cursorIndexOfShowInFeed = e.g_2.g(_cursor, "show_in_feed");
          // These two maps group the relations by post id. Each holds one set per id seen in the
          // cursor.
          final r.a_2<String, HashSet<LocalPostTag>> _collectionTags = new r.a_2<String, HashSet<LocalPostTag>>();
          final r.a_2<String, HashSet<LocalPostRecipientRole>> _collectionRecipientRole = new r.a_2<String, HashSet<LocalPostRecipientRole>>();
          // Give every post id an empty relation set before the relations are loaded into them
          while (_cursor.moveToNext()) {
            final String _key = _cursor.getString(_cursorIndexOfId);
            HashSet<LocalPostTag> _tmpTagsCollection = _collectionTags.get(_key);
            if (_tmpTagsCollection == null) {
              _tmpTagsCollection = new HashSet<LocalPostTag>();
              _collectionTags.put(_key, _tmpTagsCollection);
            }
            // The id is read a second time for the recipient-role map. Both maps therefore get an
            // entry for every row, including a row whose id is null.
            final String _key_1 = _cursor.getString(_cursorIndexOfId);
            HashSet<LocalPostRecipientRole> _tmpRecipientRoleCollection = _collectionRecipientRole.get(_key_1);
            if (_tmpRecipientRoleCollection == null) {
              _tmpRecipientRoleCollection = new HashSet<LocalPostRecipientRole>();
              _collectionRecipientRole.put(_key_1, _tmpRecipientRoleCollection);
            }
          }
          // This rewinds the cursor after the key-collecting pass. The moveToFirst below also
          // repositions it, but this keeps any later row walk starting from the first row.
          _cursor.moveToPosition(-1);
          // Both relation loads must run before the result is built. Otherwise the sets attached
          // to the result would still be empty.
          fillTags(_collectionTags);
          fillRecipientRoles(_collectionRecipientRole);
          final LocalCompletePost _result;
          // Only the first row is mapped. An empty cursor, from an unknown, deleted or null id,
          // yields a null result rather than an exception.
          if(_cursor.moveToFirst()) {
            final LocalPost _tmpPost;
            // The embedded post is null only when every one of its columns is null
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCydadorId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfPosted) && _cursor.isNull(_cursorIndexOfEffectiveDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorDisplayName) && _cursor.isNull(_cursorIndexOfAuthorAvatarUri) && _cursor.isNull(_cursorIndexOfRecipients) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDeletable) && _cursor.isNull(_cursorIndexOfCanLike) && _cursor.isNull(_cursorIndexOfCanDislike) && _cursor.isNull(_cursorIndexOfCanComment) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfDislikeCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsContributor) && _cursor.isNull(_cursorIndexOfIsAdmin) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfLinks) && _cursor.isNull(_cursorIndexOfMentions) && _cursor.isNull(_cursorIndexOfReplyLocation) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfReaction) && _cursor.isNull(_cursorIndexOfActionType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfStructuredContent) && _cursor.isNull(_cursorIndexOfActionReplies) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsPinned) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfStatusMessageKey) && _cursor.isNull(_cursorIndexOfShareUris) && _cursor.isNull(_cursorIndexOfPartnerDetails) && _cursor.isNull(_cursorIndexOfDisplayOptions) && _cursor.isNull(_cursorIndexOfMetadataJson) && _cursor.isNull(_cursorIndexOfFormattedText) && _cursor.isNull(_cursorIndexOfNavigationAction) && _cursor.isNull(_cursorIndexOfMetaPrice) && _cursor.isNull(_cursorIndexOfMetaCreateMillis) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfShowInFeed))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpCydadorId;
              _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final long _tmpPosted;
              _tmpPosted = _cursor.getLong(_cursorIndexOfPosted);
              final Date _tmpPosted_1;
              // Posted, effective and modified dates are stored as long epoch milliseconds and
              // turned back into Date objects by dateConverter_4.
              _tmpPosted_1 = dateConverter_4.fromEpochMillis(_tmpPosted);
              final long _tmpEffectiveDate;
              _tmpEffectiveDate = _cursor.getLong(_cursorIndexOfEffectiveDate);
              final Date _tmpEffectiveDate_1;
              _tmpEffectiveDate_1 = dateConverter_4.fromEpochMillis(_tmpEffectiveDate);
              final long _tmpModifiedDate;
              _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
              final Date _tmpModifiedDate_1;
              _tmpModifiedDate_1 = dateConverter_4.fromEpochMillis(_tmpModifiedDate);
              final String _tmpUri;
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
              final String _tmpAuthorId;
              _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
              final String _tmpAuthorDisplayName;
              _tmpAuthorDisplayName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
              final String _tmpAuthorAvatarUri;
              _tmpAuthorAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfRecipients);
              final List<String> _tmpRecipients;
              // Recipients, mentions and share_uris are stored as single text columns and parsed
              // back into lists of strings with the same converter.
              _tmpRecipients = stringListConverter_4.toStringList(_tmp);
              final boolean _tmpEditable;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfEditable);
              // Booleans are stored as integers. Any non-zero value reads as true, and only 0
              // reads as false.
              _tmpEditable = _tmp_1 != 0;
              final boolean _tmpDeletable;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeletable);
              _tmpDeletable = _tmp_2 != 0;
              final boolean _tmpCanLike;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfCanLike);
              _tmpCanLike = _tmp_3 != 0;
              final boolean _tmpCanDislike;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfCanDislike);
              _tmpCanDislike = _tmp_4 != 0;
              final boolean _tmpCanComment;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfCanComment);
              _tmpCanComment = _tmp_5 != 0;
              final int _tmpLikeCount;
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              final int _tmpDislikeCount;
              _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
              final int _tmpCommentCount;
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
              final boolean _tmpIsNew;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp_6 != 0;
              final boolean _tmpIsContributor;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsContributor);
              _tmpIsContributor = _tmp_7 != 0;
              final boolean _tmpIsAdmin;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsAdmin);
              _tmpIsAdmin = _tmp_8 != 0;
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfLinks);
              final List<MediaItem> _tmpLinks;
              _tmpLinks = linkListConverter_4.toMediaItems(_tmp_9);
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfMentions);
              final List<String> _tmpMentions;
              _tmpMentions = stringListConverter_4.toStringList(_tmp_10);
              final String _tmpReplyLocation;
              _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfAttachments);
              final List _tmpAttachments;
              // Attachments come back as a raw List. This is what the class-wide unchecked
              // suppression covers when the list is passed to the LocalPost constructor.
              _tmpAttachments = attachmentConverter_4.parseJsonList(_tmp_11);
              final Rating _tmpReaction;
              final String _tmp_12 = _cursor.getString(_cursorIndexOfReaction);
              Objects.requireNonNull(reactionConverter_4);
              _tmpReaction = Rating.valueOf(_tmp_12);
              final String _tmpActionType;
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfSummary);
              final ApiReplySummary _tmpSummary;
              _tmpSummary = replySummaryConverter_4.toReplySummary(_tmp_13);
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfStructuredContent);
              final ApiStructuredContent _tmpStructuredContent;
              _tmpStructuredContent = structuredContentConverter_4.parseContent(_tmp_14);
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfActionReplies);
              final LocalPostActions _tmpActionReplies;
              _tmpActionReplies = actionsConverter_4.toPostActions(_tmp_15);
              final Integer _tmpScore;
              // isNull is checked first so that a missing score stays null instead of being read
              // as 0. meta_price and meta_create_millis are handled the same way below.
              if (_cursor.isNull(_cursorIndexOfScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
              }
              final boolean _tmpIsPinned;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfIsPinned);
              _tmpIsPinned = _tmp_16 != 0;
              final String _tmp_17;
              _tmp_17 = _cursor.getString(_cursorIndexOfAction);
              final LocalPostAction _tmpAction;
              _tmpAction = actionConverter_4.toPostAction(_tmp_17);
              final String _tmpStatusMessageKey;
              _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
              final String _tmp_18;
              _tmp_18 = _cursor.getString(_cursorIndexOfShareUris);
              final List<String> _tmpShareUris;
              _tmpShareUris = stringListConverter_4.toStringList(_tmp_18);
              final String _tmp_19;
              _tmp_19 = _cursor.getString(_cursorIndexOfPartnerDetails);
              final ApiPartnerDetails _tmpPartnerDetails;
              // partner_details, display_options and navigation_action are stored as text and each
              // parsed by its own converter. metadata_json is kept as the raw string.
              _tmpPartnerDetails = partnerDetailsConverter_4.toPartnerDetails(_tmp_19);
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfDisplayOptions);
              final FeatureFlags _tmpDisplayOptions;
              _tmpDisplayOptions = displayOptionsConverter_4.toFeatureFlags(_tmp_20);
              final String _tmpMetadataJson;
              _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
              final String _tmpFormattedText;
              _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfNavigationAction);
              final ApiNavigationAction _tmpNavigationAction;
              _tmpNavigationAction = navigationActionConverter_4.toNavigationAction(_tmp_21);
              final Integer _tmpMetaPrice;
              if (_cursor.isNull(_cursorIndexOfMetaPrice)) {
                _tmpMetaPrice = null;
              } else {
                _tmpMetaPrice = _cursor.getInt(_cursorIndexOfMetaPrice);
              }
              final Long _tmpMetaCreateMillis;
              if (_cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                _tmpMetaCreateMillis = null;
              } else {
                _tmpMetaCreateMillis = _cursor.getLong(_cursorIndexOfMetaCreateMillis);
              }
              final String _tmpExternalId;
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
              final String _tmpSubType;
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
              final boolean _tmpShowInFeed;
              final int _tmp_22;
              _tmp_22 = _cursor.getInt(_cursorIndexOfShowInFeed);
              _tmpShowInFeed = _tmp_22 != 0;
              // The arguments are positional and must stay in the order of LocalPost's constructor
              // parameters. A new column needs a matching index lookup, a term in the all-null
              // check, a read, and an argument here.
              _tmpPost = new LocalPost(_tmpId,_tmpCydadorId,_tmpTitle,_tmpText,_tmpType,_tmpPosted_1,_tmpEffectiveDate_1,_tmpModifiedDate_1,_tmpUri,_tmpAuthorId,_tmpAuthorDisplayName,_tmpAuthorAvatarUri,_tmpRecipients,_tmpEditable,_tmpDeletable,_tmpCanLike,_tmpCanDislike,_tmpCanComment,_tmpLikeCount,_tmpDislikeCount,_tmpCommentCount,_tmpIsNew,_tmpIsContributor,_tmpIsAdmin,_tmpVersion,_tmpLinks,_tmpMentions,_tmpReplyLocation,_tmpAttachments,_tmpReaction,_tmpActionType,_tmpStatus,_tmpSummary,_tmpStructuredContent,_tmpActionReplies,_tmpScore,_tmpIsPinned,_tmpAction,_tmpStatusMessageKey,_tmpShareUris,_tmpPartnerDetails,_tmpDisplayOptions,_tmpMetadataJson,_tmpFormattedText,_tmpNavigationAction,_tmpMetaPrice,_tmpMetaCreateMillis,_tmpExternalId,_tmpSubType,_tmpShowInFeed);
            } else {
              _tmpPost = null;
            }
            // This looks the sets up again by the row's id. A fresh empty set stands in when the
            // map has no entry, so the result never carries a null collection.
            HashSet<LocalPostTag> _tmpTagsCollection_1 = _collectionTags.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpTagsCollection_1 == null) {
              _tmpTagsCollection_1 = new HashSet<LocalPostTag>();
            }
            HashSet<LocalPostRecipientRole> _tmpRecipientRoleCollection_1 = _collectionRecipientRole.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpRecipientRoleCollection_1 == null) {
              _tmpRecipientRoleCollection_1 = new HashSet<LocalPostRecipientRole>();
            }
            // The post may be null here while the two sets are still present. This happens when
            // every column of the row was null.
            _result = new LocalCompletePost(_tmpPost,_tmpTagsCollection_1,_tmpRecipientRoleCollection_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when a converter or constructor above throws part way
          // through a row.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        statement.release();
      }
    };
    return new px.i_2<>(_callable);
  }

  // Loads the non-deleted posts with the given ids, each together with its tags and recipient roles.
  @Override
  public v_2<List<LocalCompletePost>> getCompletePostsByIds(final List<String> ids) {
    // The SQL is rebuilt on every call because the number of IN placeholders depends on
    // ids.size().
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM posts WHERE id IN (");
    final int _inputSize = ids.size();
    m1.c_2.a(_stringBuilder, _inputSize);
    // A row whose type is NULL is excluded as well, since NULL != 'DELETED' is not true in SQL.
    _stringBuilder.append(") AND type != 'DELETED'");
    final String _sql = _stringBuilder.toString();
    // The statement takes exactly one argument per id and no others, so a list of three ids gives
    // an argument count of 3.
    final int _argCount = 0 + _inputSize;
    final k1.h_2 _statement = k1.h_2.d(_sql, _argCount);
    // Arguments are bound in list order from index 1. A null id is bound as NULL, and because id
    // IN (NULL) never matches, it adds no row. A repeated id still matches its row only once.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is built and bound here, outside call(). Every run of the Callable therefore
    // reuses the same ids, and later changes to the ids list have no effect.
    return h_2.b(new Callable<List<LocalCompletePost>>() {
      @Override
      public List<LocalCompletePost> call() throws Exception {
        // Everything from here on runs inside try, so the cursor is closed even when a column read
        // or a converter throws.
        final Cursor _cursor = b_2.b(database, _statement, true, null);
        try {
          // All column indices are taken once per run, before either pass over the cursor.
          final int _cursorIndexOfId = g_2.g(_cursor, "id");
          final int _cursorIndexOfCydadorId = g_2.g(_cursor, "cydador_id");
          final int _cursorIndexOfTitle = g_2.g(_cursor, "title");
          final int _cursorIndexOfText = g_2.g(_cursor, "text");
          final int _cursorIndexOfType = g_2.g(_cursor, "type");
          final int _cursorIndexOfPosted = g_2.g(_cursor, "posted");
          final int _cursorIndexOfEffectiveDate = g_2.g(_cursor, "effective_date");
          final int _cursorIndexOfModifiedDate = g_2.g(_cursor, "modified_date");
          final int _cursorIndexOfUri = g_2.g(_cursor, "uri");
          final int _cursorIndexOfAuthorId = g_2.g(_cursor, "author_id");
          final int _cursorIndexOfAuthorDisplayName = g_2.g(_cursor, "author_display_name");
          final int _cursorIndexOfAuthorAvatarUri = g_2.g(_cursor, "author_avatar_uri");
          final int _cursorIndexOfRecipients = g_2.g(_cursor, "recipients");
          final int _cursorIndexOfEditable = g_2.g(_cursor, "editable");
          final int _cursorIndexOfDeletable = g_2.g(_cursor, "deletable");
          final int _cursorIndexOfCanLike = g_2.g(_cursor, "can_like");
          final int _cursorIndexOfCanDislike = g_2.g(_cursor, "can_dislike");
          final int _cursorIndexOfCanComment = g_2.g(_cursor, "can_comment");
          final int _cursorIndexOfLikeCount = g_2.g(_cursor, "like_count");
          final int _cursorIndexOfDislikeCount = g_2.g(_cursor, "dislike_count");
          final int _cursorIndexOfCommentCount = g_2.g(_cursor, "comment_count");
          final int _cursorIndexOfIsNew = g_2.g(_cursor, "isNew");
          final int _cursorIndexOfIsContributor = g_2.g(_cursor, "isContributor");
          final int _cursorIndexOfIsAdmin = g_2.g(_cursor, "isAdmin");
          final int _cursorIndexOfVersion = g_2.g(_cursor, "version");
          final int _cursorIndexOfLinks = g_2.g(_cursor, "links");
          final int _cursorIndexOfMentions = g_2.g(_cursor, "mentions");
          final int _cursorIndexOfReplyLocation = g_2.g(_cursor, "replyLocation");
          final int _cursorIndexOfAttachments = g_2.g(_cursor, "attachments");
          final int _cursorIndexOfReaction = g_2.g(_cursor, "reaction");
          final int _cursorIndexOfActionType = g_2.g(_cursor, "action_type");
          final int _cursorIndexOfStatus = g_2.g(_cursor, "status");
          final int _cursorIndexOfSummary = g_2.g(_cursor, "summary");
          final int _cursorIndexOfStructuredContent = g_2.g(_cursor, "structuredContent");
          final int _cursorIndexOfActionReplies = g_2.g(_cursor, "action_replies");
          final int _cursorIndexOfScore = g_2.g(_cursor, "score");
          final int _cursorIndexOfIsPinned = g_2.g(_cursor, "isPinned");
          final int _cursorIndexOfAction = g_2.g(_cursor, "action");
          final int _cursorIndexOfStatusMessageKey = g_2.g(_cursor, "status_message_key");
          final int _cursorIndexOfShareUris = g_2.g(_cursor, "share_uris");
          final int _cursorIndexOfPartnerDetails = g_2.g(_cursor, "partner_details");
          final int _cursorIndexOfDisplayOptions = g_2.g(_cursor, "display_options");
          final int _cursorIndexOfMetadataJson = g_2.g(_cursor, "metadata_json");
          final int _cursorIndexOfFormattedText = g_2.g(_cursor, "formatted_text");
          final int _cursorIndexOfNavigationAction = g_2.g(_cursor, "navigation_action");
          final int _cursorIndexOfMetaPrice = g_2.g(_cursor, "meta_price");
          final int _cursorIndexOfMetaCreateMillis = g_2.g(_cursor, "meta_create_millis");
          final int _cursorIndexOfExternalId = g_2.g(_cursor, "external_id");
          final int _cursorIndexOfSubType = g_2.g(_cursor, "sub_type");
          final int _cursorIndexOfShowInFeed = g_2.g(_cursor, "show_in_feed");
          // One to many
          final a_2<String, HashSet<LocalPostTag>> _collectionTags = new a_2<>();
          final a_2<String, HashSet<LocalPostRecipientRole>> _collectionRecipientRole = new a_2<>();
          // The first pass only collects keys. It creates one empty set per distinct post id, so
          // rows that share an id also share one set.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (_collectionTags.get(_tmpKey) == null) {
                  _collectionTags.put(_tmpKey, new HashSet<LocalPostTag>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (_collectionRecipientRole.get(_tmpKey_1) == null) {
                  _collectionRecipientRole.put(_tmpKey_1, new HashSet<LocalPostRecipientRole>());
            }
          }
          // This rewinds to before the first row, so the next moveToNext lands on row 0. Without
          // it the second loop would read no rows and the result would be empty.
          _cursor.moveToPosition(-1);
          // Both maps are handed over before any post is built. The second pass reads these same
          // set objects, so whatever these calls add to them appears in each post.
          fillTags(_collectionTags);
          fillRecipientRoles(_collectionRecipientRole);
          // The list is sized to the row count, with one entry per row. There is no ORDER BY, so
          // the order follows the cursor and need not match the order of ids.
          final List<LocalCompletePost> _result = new ArrayList<LocalCompletePost>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalPost _tmpPost;
            // The post is null only when every column of the row is NULL. Any single non-NULL
            // column produces a full LocalPost, with NULLs in the other columns handled field by
            // field below.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCydadorId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfPosted) && _cursor.isNull(_cursorIndexOfEffectiveDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorDisplayName) && _cursor.isNull(_cursorIndexOfAuthorAvatarUri) && _cursor.isNull(_cursorIndexOfRecipients) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDeletable) && _cursor.isNull(_cursorIndexOfCanLike) && _cursor.isNull(_cursorIndexOfCanDislike) && _cursor.isNull(_cursorIndexOfCanComment) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfDislikeCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsContributor) && _cursor.isNull(_cursorIndexOfIsAdmin) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfLinks) && _cursor.isNull(_cursorIndexOfMentions) && _cursor.isNull(_cursorIndexOfReplyLocation) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfReaction) && _cursor.isNull(_cursorIndexOfActionType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfStructuredContent) && _cursor.isNull(_cursorIndexOfActionReplies) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsPinned) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfStatusMessageKey) && _cursor.isNull(_cursorIndexOfShareUris) && _cursor.isNull(_cursorIndexOfPartnerDetails) && _cursor.isNull(_cursorIndexOfDisplayOptions) && _cursor.isNull(_cursorIndexOfMetadataJson) && _cursor.isNull(_cursorIndexOfFormattedText) && _cursor.isNull(_cursorIndexOfNavigationAction) && _cursor.isNull(_cursorIndexOfMetaPrice) && _cursor.isNull(_cursorIndexOfMetaCreateMillis) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfShowInFeed)) {
              _tmpPost = null;
            } else {
              final String _tmpId;
              // Id is read without an isNull check because a row only gets here when it matched
              // the IN list.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpCydadorId;
              if (_cursor.isNull(_cursorIndexOfCydadorId)) {
                _tmpCydadorId = null;
              } else {
                _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              // The three date columns are read with getLong and no isNull check, so the Date
              // comes only from the converter's result for that long.
              final Date _tmpPosted;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfPosted);
              _tmpPosted = __dateConverter_5.fromEpochMillis(_tmp);
              final Date _tmpEffectiveDate;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfEffectiveDate);
              _tmpEffectiveDate = __dateConverter_5.fromEpochMillis(_tmp_2);
              final Date _tmpModifiedDate;
              final long _tmp_4;
              _tmp_4 = _cursor.getLong(_cursorIndexOfModifiedDate);
              _tmpModifiedDate = __dateConverter_5.fromEpochMillis(_tmp_4);
              final String _tmpUri;
              if (_cursor.isNull(_cursorIndexOfUri)) {
                _tmpUri = null;
              } else {
                _tmpUri = _cursor.getString(_cursorIndexOfUri);
              }
              final String _tmpAuthorId;
              if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                _tmpAuthorId = null;
              } else {
                _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
              }
              final String _tmpAuthorDisplayName;
              if (_cursor.isNull(_cursorIndexOfAuthorDisplayName)) {
                _tmpAuthorDisplayName = null;
              } else {
                _tmpAuthorDisplayName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
              }
              final String _tmpAuthorAvatarUri;
              if (_cursor.isNull(_cursorIndexOfAuthorAvatarUri)) {
                _tmpAuthorAvatarUri = null;
              } else {
                _tmpAuthorAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
              }
              // A NULL text column reaches the converter as null rather than being skipped. The
              // same applies to every converted column below.
              final List<String> _tmpRecipients;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfRecipients)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfRecipients);
              }
              // Recipients, mentions and share URIs are all decoded by this one converter, so a
              // change to its format affects all three columns.
              _tmpRecipients = __stringListConverter_5.toStringList(_tmp_6);
              // Flag columns follow the integer rule: any nonzero value is true and 0 is false. A
              // value of 2 or -1 also reads as true.
              final boolean _tmpEditable;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfEditable);
              _tmpEditable = _tmp_8 != 0;
              final boolean _tmpDeletable;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfDeletable);
              _tmpDeletable = _tmp_9 != 0;
              final boolean _tmpCanLike;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfCanLike);
              _tmpCanLike = _tmp_10 != 0;
              final boolean _tmpCanDislike;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfCanDislike);
              _tmpCanDislike = _tmp_11 != 0;
              final boolean _tmpCanComment;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfCanComment);
              _tmpCanComment = _tmp_12 != 0;
              // Counts and version are read as plain ints with no isNull check, so they can never
              // be null here.
              final int _tmpLikeCount;
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              final int _tmpDislikeCount;
              _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
              final int _tmpCommentCount;
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
              final boolean _tmpIsNew;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp_13 != 0;
              final boolean _tmpIsContributor;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsContributor);
              _tmpIsContributor = _tmp_14 != 0;
              final boolean _tmpIsAdmin;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsAdmin);
              _tmpIsAdmin = _tmp_15 != 0;
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final List<MediaItem> _tmpLinks;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfLinks)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfLinks);
              }
              // Links use their own list converter, so their stored format need not match the
              // plain string lists.
              _tmpLinks = __linkListConverter_5.toMediaItems(_tmp_16);
              final List<String> _tmpMentions;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfMentions)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfMentions);
              }
              _tmpMentions = __stringListConverter_5.toStringList(_tmp_18);
              final String _tmpReplyLocation;
              if (_cursor.isNull(_cursorIndexOfReplyLocation)) {
                _tmpReplyLocation = null;
              } else {
                _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
              }
              final List _tmpAttachments;
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getString(_cursorIndexOfAttachments);
              }
              _tmpAttachments = __attachmentConverter.parseJsonList(_tmp_20);
              final Rating _tmpReaction;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfReaction)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfReaction);
              }
              Objects.requireNonNull(__ratingConverter);
              _tmpReaction = Rating.valueOf(_tmp_22);
              final String _tmpActionType;
              if (_cursor.isNull(_cursorIndexOfActionType)) {
                _tmpActionType = null;
              } else {
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final ApiReplySummary _tmpSummary;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfSummary)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfSummary);
              }
              _tmpSummary = __replySummaryConverter_5.toReplySummary(_tmp_24);
              final ApiStructuredContent _tmpStructuredContent;
              final String _tmp_25;
              if (_cursor.isNull(_cursorIndexOfStructuredContent)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = _cursor.getString(_cursorIndexOfStructuredContent);
              }
              _tmpStructuredContent = __structuredContentConverter.parseContent(_tmp_25);
              final LocalPostActions _tmpActionReplies;
              final String _tmp_26;
              if (_cursor.isNull(_cursorIndexOfActionReplies)) {
                _tmp_26 = null;
              } else {
                _tmp_26 = _cursor.getString(_cursorIndexOfActionReplies);
              }
              _tmpActionReplies = __postActionsConverter.toPostActions(_tmp_26);
              // Score checks isNull first, so a NULL stays null in the Integer instead of becoming
              // a number. Meta price and meta create millis follow the same rule.
              final Integer _tmpScore;
              if (_cursor.isNull(_cursorIndexOfScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
              }
              // Pinned uses the same nonzero-is-true rule as the other flags.
              final boolean _tmpIsPinned;
              final int _tmp_28;
              _tmp_28 = _cursor.getInt(_cursorIndexOfIsPinned);
              _tmpIsPinned = _tmp_28 != 0;
              final LocalPostAction _tmpAction;
              final String _tmp_29;
              if (_cursor.isNull(_cursorIndexOfAction)) {
                _tmp_29 = null;
              } else {
                _tmp_29 = _cursor.getString(_cursorIndexOfAction);
              }
              _tmpAction = __postActionConverter.toPostAction(_tmp_29);
              final String _tmpStatusMessageKey;
              if (_cursor.isNull(_cursorIndexOfStatusMessageKey)) {
                _tmpStatusMessageKey = null;
              } else {
                _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
              }
              final List<String> _tmpShareUris;
              final String _tmp_30;
              if (_cursor.isNull(_cursorIndexOfShareUris)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getString(_cursorIndexOfShareUris);
              }
              _tmpShareUris = __stringListConverter_5.toStringList(_tmp_30);
              final ApiPartnerDetails _tmpPartnerDetails;
              final String _tmp_32;
              if (_cursor.isNull(_cursorIndexOfPartnerDetails)) {
                _tmp_32 = null;
              } else {
                _tmp_32 = _cursor.getString(_cursorIndexOfPartnerDetails);
              }
              _tmpPartnerDetails = __apiPartnerDetailsConverter.toPartnerDetails(_tmp_32);
              final FeatureFlags _tmpDisplayOptions;
              final String _tmp_33;
              if (_cursor.isNull(_cursorIndexOfDisplayOptions)) {
                _tmp_33 = null;
              } else {
                _tmp_33 = _cursor.getString(_cursorIndexOfDisplayOptions);
              }
              _tmpDisplayOptions = __displayOptionsConverter.toFeatureFlags(_tmp_33);
              // Metadata and formatted text are copied as raw strings, with no converter.
              final String _tmpMetadataJson;
              if (_cursor.isNull(_cursorIndexOfMetadataJson)) {
                _tmpMetadataJson = null;
              } else {
                _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
              }
              final String _tmpFormattedText;
              if (_cursor.isNull(_cursorIndexOfFormattedText)) {
                _tmpFormattedText = null;
              } else {
                _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
              }
              final ApiNavigationAction _tmpNavigationAction;
              final String _tmp_34;
              if (_cursor.isNull(_cursorIndexOfNavigationAction)) {
                _tmp_34 = null;
              } else {
                _tmp_34 = _cursor.getString(_cursorIndexOfNavigationAction);
              }
              _tmpNavigationAction = __apiNavigationActionConverter.toNavigationAction(_tmp_34);
              // Meta price keeps NULL as null, unlike the plain int counts above.
              final Integer _tmpMetaPrice;
              if (_cursor.isNull(_cursorIndexOfMetaPrice)) {
                _tmpMetaPrice = null;
              } else {
                _tmpMetaPrice = _cursor.getInt(_cursorIndexOfMetaPrice);
              }
              // Meta create millis is read as a long, so values beyond the int range are kept in
              // full.
              final Long _tmpMetaCreateMillis;
              if (_cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                _tmpMetaCreateMillis = null;
              } else {
                _tmpMetaCreateMillis = _cursor.getLong(_cursorIndexOfMetaCreateMillis);
              }
              final String _tmpExternalId;
              if (_cursor.isNull(_cursorIndexOfExternalId)) {
                _tmpExternalId = null;
              } else {
                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
              }
              final String _tmpSubType;
              if (_cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSubType = null;
              } else {
                _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
              }
              // Show-in-feed follows the same nonzero-is-true rule as the other flags.
              final boolean _tmpShowInFeed;
              final int _tmp_35;
              _tmp_35 = _cursor.getInt(_cursorIndexOfShowInFeed);
              _tmpShowInFeed = _tmp_35 != 0;
              _tmpPost = new LocalPost(_tmpId,_tmpCydadorId,_tmpTitle,_tmpText,_tmpType,_tmpPosted,_tmpEffectiveDate,_tmpModifiedDate,_tmpUri,_tmpAuthorId,_tmpAuthorDisplayName,_tmpAuthorAvatarUri,_tmpRecipients,_tmpEditable,_tmpDeletable,_tmpCanLike,_tmpCanDislike,_tmpCanComment,_tmpLikeCount,_tmpDislikeCount,_tmpCommentCount,_tmpIsNew,_tmpIsContributor,_tmpIsAdmin,_tmpVersion,_tmpLinks,_tmpMentions,_tmpReplyLocation,_tmpAttachments,_tmpReaction,_tmpActionType,_tmpStatus,_tmpSummary,_tmpStructuredContent,_tmpActionReplies,_tmpScore,_tmpIsPinned,_tmpAction,_tmpStatusMessageKey,_tmpShareUris,_tmpPartnerDetails,_tmpDisplayOptions,_tmpMetadataJson,_tmpFormattedText,_tmpNavigationAction,_tmpMetaPrice,_tmpMetaCreateMillis,_tmpExternalId,_tmpSubType,_tmpShowInFeed);
            }
            // The second pass looks up the set by this row's id. A fresh empty set is the
            // fallback, so every result has non-null tag and role sets even if the key is absent.
            final HashSet<LocalPostTag> _tmpTagsCollection;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpTagsCollection = _collectionTags.get(_tmpKey_2);
            final HashSet<LocalPostTag> _tmpTags;
            if (_tmpTagsCollection == null) {
              _tmpTags = new HashSet<LocalPostTag>();
            } else {
              _tmpTags = _tmpTagsCollection;
            }
            // Roles are looked up the same way as tags, keyed by the row's id.
            final HashSet<LocalPostRecipientRole> _tmpRecipientRolesCollection;
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpRecipientRolesCollection = _collectionRecipientRole.get(_tmpKey_3);
            final HashSet<LocalPostRecipientRole> _tmpRecipientRoles;
            if (_tmpRecipientRolesCollection == null) {
              _tmpRecipientRoles = new HashSet<LocalPostRecipientRole>();
            } else {
              _tmpRecipientRoles = _tmpRecipientRolesCollection;
            }
            final LocalCompletePost _item_1;
            // _tmpPost can be null here when every column was NULL. The sets are still attached in
            // that case.
            _item_1 = new LocalCompletePost(_tmpPost,_tmpTags,_tmpRecipientRoles);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when this Callable is finalized, not at the end of
        // call(). This is because the same bound statement serves every run.
        _statement.release();
      }
    });
  }

    @Override
    public v_2<List<LocalCompletePost>> getCompletePostsByQuery(SupportSQLiteQuery query) {
        return androidx.room.h_2.b(() -> {
            List<LocalCompletePost> list;
            final Cursor _cursor = b_2.b(getDatabase(this), query, true, null);
            try {
                final int _cursorIndexOfId = g_2.f(_cursor, "id");
                final int _cursorIndexOfCydadorId = g_2.f(_cursor, "cydador_id");
                final int _cursorIndexOfTitle = g_2.f(_cursor, "title");
                final int _cursorIndexOfText = g_2.f(_cursor, "text");
                final int _cursorIndexOfType = g_2.f(_cursor, "type");
                final int _cursorIndexOfPosted = g_2.f(_cursor, "posted");
                final int _cursorIndexOfEffectiveDate = g_2.f(_cursor, "effective_date");
                final int _cursorIndexOfModifiedDate = g_2.f(_cursor, "modified_date");
                final int _cursorIndexOfUri = g_2.f(_cursor, "uri");
                final int _cursorIndexOfAuthorId = g_2.f(_cursor, "author_id");
                final int _cursorIndexOfAuthorDisplayName = g_2.f(_cursor, "author_display_name");
                final int _cursorIndexOfAuthorAvatarUri = g_2.f(_cursor, "author_avatar_uri");
                final int _cursorIndexOfRecipients = g_2.f(_cursor, "recipients");
                final int _cursorIndexOfEditable = g_2.f(_cursor, "editable");
                final int _cursorIndexOfDeletable = g_2.f(_cursor, "deletable");
                final int _cursorIndexOfCanLike = g_2.f(_cursor, "can_like");
                final int _cursorIndexOfCanDislike = g_2.f(_cursor, "can_dislike");
                final int _cursorIndexOfCanComment = g_2.f(_cursor, "can_comment");
                final int _cursorIndexOfLikeCount = g_2.f(_cursor, "like_count");
                final int _cursorIndexOfDislikeCount = g_2.f(_cursor, "dislike_count");
                final int _cursorIndexOfCommentCount = g_2.f(_cursor, "comment_count");
                final int _cursorIndexOfIsNew = g_2.f(_cursor, "isNew");
                final int _cursorIndexOfIsContributor = g_2.f(_cursor, "isContributor");
                final int _cursorIndexOfIsAdmin = g_2.f(_cursor, "isAdmin");
                final int _cursorIndexOfVersion = g_2.f(_cursor, "version");
                final int _cursorIndexOfLinks = g_2.f(_cursor, "links");
                final int _cursorIndexOfMentions = g_2.f(_cursor, "mentions");
                final int _cursorIndexOfReplyLocation = g_2.f(_cursor, "replyLocation");
                final int _cursorIndexOfAttachments = g_2.f(_cursor, "attachments");
                final int _cursorIndexOfReaction = g_2.f(_cursor, "reaction");
                final int _cursorIndexOfActionType = g_2.f(_cursor, "action_type");
                final int _cursorIndexOfStatus = g_2.f(_cursor, "status");
                final int _cursorIndexOfSummary = g_2.f(_cursor, "summary");
                final int _cursorIndexOfStructuredContent = g_2.f(_cursor, "structuredContent");
                final int _cursorIndexOfActionReplies = g_2.f(_cursor, "action_replies");
                final int _cursorIndexOfScore = g_2.f(_cursor, "score");
                final int _cursorIndexOfIsPinned = g_2.f(_cursor, "isPinned");
                final int _cursorIndexOfAction = g_2.f(_cursor, "action");
                final int _cursorIndexOfStatusMessageKey = g_2.f(_cursor, "status_message_key");
                final int _cursorIndexOfShareUris = g_2.f(_cursor, "share_uris");
                final int _cursorIndexOfPartnerDetails = g_2.f(_cursor, "partner_details");
                final int _cursorIndexOfDisplayOptions = g_2.f(_cursor, "display_options");
                final int _cursorIndexOfMetadataJson = g_2.f(_cursor, "metadata_json");
                final int _cursorIndexOfFormattedText = g_2.f(_cursor, "formatted_text");
                final int _cursorIndexOfNavigationAction = g_2.f(_cursor, "navigation_action");
                final int _cursorIndexOfMetaPriceCents = g_2.f(_cursor, "meta_price");
                final int _cursorIndexOfMetaCreateMillis = g_2.f(_cursor, "meta_create_millis");
                final int _cursorIndexOfExternalId = g_2.f(_cursor, "external_id");
                final int _cursorIndexOfSubType = g_2.f(_cursor, "sub_type");
                final int _cursorIndexOfShowInFeed = g_2.f(_cursor, "show_in_feed");
                // Both maps are keyed by post id. Each value is the set later attached to every
                // row carrying that id.
                a_2 tagMap = new a_2<>();
                a_2 recipientRoleMap = new a_2<>();
                // Collect the post ids first so their related sets can be loaded in bulk.
                while (_cursor.moveToNext()) {
                    // Only the first row with a given id creates its set. Later rows with the same
                    // id reuse it, so duplicate ids in the query share one set, and it is loaded
                    // once.
                    String k1 = _cursor.getString(_cursorIndexOfId);
                    if ((HashSet) tagMap.get(k1) == null) {
                        tagMap.put(k1, new HashSet<>());
                    }

                    // The id is read again for the second map. It is the same row and column, so
                    // both maps end up with the same keys.
                    k1 = _cursor.getString(_cursorIndexOfId);
                    if ((HashSet) recipientRoleMap.get(k1) == null) {
                        recipientRoleMap.put(k1, new HashSet<>());
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row one. Without it, the first loop leaves the cursor past the last row and the
                // result would always be empty, even though the maps were filled.
                _cursor.moveToPosition(-1);
                // These two calls run once for the whole result, after both maps hold every id
                // seen in the query and before any row is turned into an object. Moving them into
                // the second loop would make them run once per row, and moving them after it would
                // hand out sets before they are filled.
                fillTagsFor(this, tagMap);
                fillRecipientRolesFor(this, recipientRoleMap);
                // Sized to the row count because exactly one LocalCompletePost is added per row.
                final List<LocalCompletePost> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final LocalPost _item;
                    // A post is built only when at least one of its columns holds a value. A
                    // column the query did not return (index -1) counts as null here. A row where
                    // everything is null gets a null post but still yields a LocalCompletePost
                    // below, so callers must handle a null post inside a non-null wrapper.
                    if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfCydadorId == -1 || _cursor.isNull(_cursorIndexOfCydadorId)) && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) && (_cursorIndexOfPosted == -1 || _cursor.isNull(_cursorIndexOfPosted)) && (_cursorIndexOfEffectiveDate == -1 || _cursor.isNull(_cursorIndexOfEffectiveDate)) && (_cursorIndexOfModifiedDate == -1 || _cursor.isNull(_cursorIndexOfModifiedDate)) && (_cursorIndexOfUri == -1 || _cursor.isNull(_cursorIndexOfUri)) && (_cursorIndexOfAuthorId == -1 || _cursor.isNull(_cursorIndexOfAuthorId)) && (_cursorIndexOfAuthorDisplayName == -1 || _cursor.isNull(_cursorIndexOfAuthorDisplayName)) && (_cursorIndexOfAuthorAvatarUri == -1 || _cursor.isNull(_cursorIndexOfAuthorAvatarUri)) && (_cursorIndexOfRecipients == -1 || _cursor.isNull(_cursorIndexOfRecipients)) && (_cursorIndexOfEditable == -1 || _cursor.isNull(_cursorIndexOfEditable)) && (_cursorIndexOfDeletable == -1 || _cursor.isNull(_cursorIndexOfDeletable)) && (_cursorIndexOfCanLike == -1 || _cursor.isNull(_cursorIndexOfCanLike)) && (_cursorIndexOfCanDislike == -1 || _cursor.isNull(_cursorIndexOfCanDislike)) && (_cursorIndexOfCanComment == -1 || _cursor.isNull(_cursorIndexOfCanComment)) && (_cursorIndexOfLikeCount == -1 || _cursor.isNull(_cursorIndexOfLikeCount)) && (_cursorIndexOfDislikeCount == -1 || _cursor.isNull(_cursorIndexOfDislikeCount)) && (_cursorIndexOfCommentCount == -1 || _cursor.isNull(_cursorIndexOfCommentCount)) && (_cursorIndexOfIsNew == -1 || _cursor.isNull(_cursorIndexOfIsNew)) && (_cursorIndexOfIsContributor == -1 || _cursor.isNull(_cursorIndexOfIsContributor)) && (_cursorIndexOfIsAdmin == -1 || _cursor.isNull(_cursorIndexOfIsAdmin)) && (_cursorIndexOfVersion == -1 || _cursor.isNull(_cursorIndexOfVersion)) && (_cursorIndexOfLinks == -1 || _cursor.isNull(_cursorIndexOfLinks)) && (_cursorIndexOfMentions == -1 || _cursor.isNull(_cursorIndexOfMentions)) && (_cursorIndexOfReplyLocation == -1 || _cursor.isNull(_cursorIndexOfReplyLocation)) && (_cursorIndexOfAttachments == -1 || _cursor.isNull(_cursorIndexOfAttachments)) && (_cursorIndexOfReaction == -1 || _cursor.isNull(_cursorIndexOfReaction)) && (_cursorIndexOfActionType == -1 || _cursor.isNull(_cursorIndexOfActionType)) && (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) && (_cursorIndexOfSummary == -1 || _cursor.isNull(_cursorIndexOfSummary)) && (_cursorIndexOfStructuredContent == -1 || _cursor.isNull(_cursorIndexOfStructuredContent)) && (_cursorIndexOfActionReplies == -1 || _cursor.isNull(_cursorIndexOfActionReplies)) && (_cursorIndexOfScore == -1 || _cursor.isNull(_cursorIndexOfScore)) && (_cursorIndexOfIsPinned == -1 || _cursor.isNull(_cursorIndexOfIsPinned)) && (_cursorIndexOfAction == -1 || _cursor.isNull(_cursorIndexOfAction)) && (_cursorIndexOfStatusMessageKey == -1 || _cursor.isNull(_cursorIndexOfStatusMessageKey)) && (_cursorIndexOfShareUris == -1 || _cursor.isNull(_cursorIndexOfShareUris)) && (_cursorIndexOfPartnerDetails == -1 || _cursor.isNull(_cursorIndexOfPartnerDetails)) && (_cursorIndexOfDisplayOptions == -1 || _cursor.isNull(_cursorIndexOfDisplayOptions)) && (_cursorIndexOfMetadataJson == -1 || _cursor.isNull(_cursorIndexOfMetadataJson)) && (_cursorIndexOfFormattedText == -1 || _cursor.isNull(_cursorIndexOfFormattedText)) && (_cursorIndexOfNavigationAction == -1 || _cursor.isNull(_cursorIndexOfNavigationAction)) && (_cursorIndexOfMetaPriceCents == -1 || _cursor.isNull(_cursorIndexOfMetaPriceCents)) && (_cursorIndexOfMetaCreateMillis == -1 || _cursor.isNull(_cursorIndexOfMetaCreateMillis)) && (_cursorIndexOfExternalId == -1 || _cursor.isNull(_cursorIndexOfExternalId)) && (_cursorIndexOfSubType == -1 || _cursor.isNull(_cursorIndexOfSubType)) && (_cursorIndexOfShowInFeed == -1 || _cursor.isNull(_cursorIndexOfShowInFeed)))) {
                        final String _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpCydadorId;
                        if (_cursorIndexOfCydadorId == -1) {
                            _tmpCydadorId = null;
                        } else {
                            _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                        }
                        final String _tmpTitle;
                        if (_cursorIndexOfTitle == -1) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursorIndexOfText == -1) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpType;
                        if (_cursorIndexOfType == -1) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final Date _tmpPosted;
                        if (_cursorIndexOfPosted == -1) {
                            _tmpPosted = null;
                        } else {
                            // The column is stored as a long and converted to a Date through the
                            // shared converter. The same conversion is repeated for effective_date
                            // and modified_date.
                            final long _tmp_6;
                            _tmp_6 = _cursor.getLong(_cursorIndexOfPosted);
                            _tmpPosted = getDateConverter(this).fromEpochMillis(_tmp_6);
                        }
                        final Date _tmpEffectiveDate;
                        if (_cursorIndexOfEffectiveDate == -1) {
                            _tmpEffectiveDate = null;
                        } else {
                            final long _tmp_7;
                            _tmp_7 = _cursor.getLong(_cursorIndexOfEffectiveDate);
                            _tmpEffectiveDate = getDateConverter(this).fromEpochMillis(_tmp_7);
                        }
                        final Date _tmpModifiedDate;
                        if (_cursorIndexOfModifiedDate == -1) {
                            _tmpModifiedDate = null;
                        } else {
                            final long _tmp_8;
                            _tmp_8 = _cursor.getLong(_cursorIndexOfModifiedDate);
                            _tmpModifiedDate = getDateConverter(this).fromEpochMillis(_tmp_8);
                        }
                        final String _tmpUri;
                        if (_cursorIndexOfUri == -1) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final String _tmpAuthorId;
                        if (_cursorIndexOfAuthorId == -1) {
                            _tmpAuthorId = null;
                        } else {
                            _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                        }
                        final String _tmpAuthorDisplayName;
                        if (_cursorIndexOfAuthorDisplayName == -1) {
                            _tmpAuthorDisplayName = null;
                        } else {
                            _tmpAuthorDisplayName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
                        }
                        final String _tmpAuthorAvatarUri;
                        if (_cursorIndexOfAuthorAvatarUri == -1) {
                            _tmpAuthorAvatarUri = null;
                        } else {
                            _tmpAuthorAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
                        }
                        // The recipients column is decoded with toStringList, the same decoder
                        // used for mentions and share_uris. The resulting list is passed in the
                        // position LocalPost's constructor expects after the author avatar.
                        final List<String> _tmpTags;
                        if (_cursorIndexOfRecipients == -1) {
                            _tmpTags = null;
                        } else {
                            final String _tmp_9;
                            _tmp_9 = _cursor.getString(_cursorIndexOfRecipients);
                            _tmpTags = getStringListConverter(this).toStringList(_tmp_9);
                        }
                        final boolean _tmpEditable;
                        if (_cursorIndexOfEditable == -1) {
                            _tmpEditable = false;
                        } else {
                            // Booleans are stored as integers, and any nonzero value reads as
                            // true. A stored 2 gives true, and only 0 gives false.
                            _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
                        }
                        final boolean _tmpDeletable;
                        if (_cursorIndexOfDeletable == -1) {
                            _tmpDeletable = false;
                        } else {
                            _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable) != 0;
                        }
                        final boolean _tmpCanLike;
                        if (_cursorIndexOfCanLike == -1) {
                            _tmpCanLike = false;
                        } else {
                            _tmpCanLike = _cursor.getInt(_cursorIndexOfCanLike) != 0;
                        }
                        final boolean _tmpCanDislike;
                        if (_cursorIndexOfCanDislike == -1) {
                            _tmpCanDislike = false;
                        } else {
                            _tmpCanDislike = _cursor.getInt(_cursorIndexOfCanDislike) != 0;
                        }
                        final boolean _tmpCanComment;
                        if (_cursorIndexOfCanComment == -1) {
                            _tmpCanComment = false;
                        } else {
                            _tmpCanComment = _cursor.getInt(_cursorIndexOfCanComment) != 0;
                        }
                        // A missing count column reads as 0, so no count is ever null here.
                        final int _tmpLikeCount;
                        if (_cursorIndexOfLikeCount == -1) {
                            _tmpLikeCount = 0;
                        } else {
                            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                        }
                        final int _tmpDislikeCount;
                        if (_cursorIndexOfDislikeCount == -1) {
                            _tmpDislikeCount = 0;
                        } else {
                            _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                        }
                        final int _tmpCommentCount;
                        if (_cursorIndexOfCommentCount == -1) {
                            _tmpCommentCount = 0;
                        } else {
                            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                        }
                        final boolean _tmpIsNew;
                        if (_cursorIndexOfIsNew == -1) {
                            _tmpIsNew = false;
                        } else {
                            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
                        }
                        final boolean _tmpIsContributor;
                        if (_cursorIndexOfIsContributor == -1) {
                            _tmpIsContributor = false;
                        } else {
                            _tmpIsContributor = _cursor.getInt(_cursorIndexOfIsContributor) != 0;
                        }
                        final boolean _tmpIsAdmin;
                        if (_cursorIndexOfIsAdmin == -1) {
                            _tmpIsAdmin = false;
                        } else {
                            _tmpIsAdmin = _cursor.getInt(_cursorIndexOfIsAdmin) != 0;
                        }
                        // version falls back to 0 like the counts when the column is absent.
                        final int _tmpVersion;
                        if (_cursorIndexOfVersion == -1) {
                            _tmpVersion = 0;
                        } else {
                            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        }
                        // The links text is decoded into MediaItem objects. The attachments,
                        // reaction, summary, structuredContent, action_replies, action,
                        // partner_details, display_options and navigation_action columns below are
                        // each decoded from a stored string by their own converter.
                        final List<MediaItem> _tmpLinks;
                        if (_cursorIndexOfLinks == -1) {
                            _tmpLinks = null;
                        } else {
                            final String _tmp_10;
                            _tmp_10 = _cursor.getString(_cursorIndexOfLinks);
                            _tmpLinks = getLinkListConverter(this).toMediaItems(_tmp_10);
                        }
                        final List<String> _tmpMentions;
                        if (_cursorIndexOfMentions == -1) {
                            _tmpMentions = null;
                        } else {
                            final String _tmp_11;
                            _tmp_11 = _cursor.getString(_cursorIndexOfMentions);
                            _tmpMentions = getStringListConverter(this).toStringList(_tmp_11);
                        }
                        final String _tmpReplyLocation;
                        if (_cursorIndexOfReplyLocation == -1) {
                            _tmpReplyLocation = null;
                        } else {
                            _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
                        }
                        final List _tmpAttachments;
                        if (_cursorIndexOfAttachments == -1) {
                            _tmpAttachments = null;
                        } else {
                            final String _tmp_12;
                            _tmp_12 = _cursor.getString(_cursorIndexOfAttachments);
                            _tmpAttachments = getAttachmentConverter(this).parseJsonList(_tmp_12);
                        }
                        final Rating _tmpReaction;
                        if (_cursorIndexOfReaction == -1) {
                            _tmpReaction = null;
                        } else {
                            final String _tmp_13;
                            _tmp_13 = _cursor.getString(_cursorIndexOfReaction);
                            // The stored string is mapped to a Rating value. It stays null only
                            // when the column is absent from the query.
                            _tmpReaction = getReactionConverter(this).toReaction(_tmp_13);
                        }
                        final String _tmpActionType;
                        if (_cursorIndexOfActionType == -1) {
                            _tmpActionType = null;
                        } else {
                            _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                        }
                        final String _tmpStatus;
                        if (_cursorIndexOfStatus == -1) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final ApiReplySummary _tmpReplySummary;
                        if (_cursorIndexOfSummary == -1) {
                            _tmpReplySummary = null;
                        } else {
                            final String _tmp_14;
                            _tmp_14 = _cursor.getString(_cursorIndexOfSummary);
                            _tmpReplySummary = getReplySummaryConverter(this).toReplySummary(_tmp_14);
                        }
                        final ApiStructuredContent _tmpStructuredContent;
                        if (_cursorIndexOfStructuredContent == -1) {
                            _tmpStructuredContent = null;
                        } else {
                            final String _tmp_15;
                            _tmp_15 = _cursor.getString(_cursorIndexOfStructuredContent);
                            _tmpStructuredContent = getStructuredContentConverter(this).parseContent(_tmp_15);
                        }
                        final LocalPostActions _tmpActions;
                        if (_cursorIndexOfActionReplies == -1) {
                            _tmpActions = null;
                        } else {
                            final String _tmp_16;
                            _tmp_16 = _cursor.getString(_cursorIndexOfActionReplies);
                            _tmpActions = getActionsConverter(this).toPostActions(_tmp_16);
                        }
                        final Integer _tmpScore;
                        // score, meta_price and meta_create_millis are boxed and check isNull, so
                        // a stored NULL reaches LocalPost as null. The primitive columns around
                        // them have no such check and always pass on a plain number.
                        if (_cursorIndexOfScore == -1 || _cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        final boolean _tmpIsPinned;
                        if (_cursorIndexOfIsPinned == -1) {
                            _tmpIsPinned = false;
                        } else {
                            _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                        }
                        final LocalPostAction _tmpPostAction;
                        if (_cursorIndexOfAction == -1) {
                            _tmpPostAction = null;
                        } else {
                            final String _tmp_17;
                            _tmp_17 = _cursor.getString(_cursorIndexOfAction);
                            _tmpPostAction = getActionConverter(this).toPostAction(_tmp_17);
                        }
                        final String _tmpStatusMessageKey;
                        if (_cursorIndexOfStatusMessageKey == -1) {
                            _tmpStatusMessageKey = null;
                        } else {
                            _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
                        }
                        final List<String> _tmpShareUris;
                        if (_cursorIndexOfShareUris == -1) {
                            _tmpShareUris = null;
                        } else {
                            final String _tmp_18;
                            _tmp_18 = _cursor.getString(_cursorIndexOfShareUris);
                            _tmpShareUris = getStringListConverter(this).toStringList(_tmp_18);
                        }
                        final ApiPartnerDetails _tmpPartnerDetails;
                        if (_cursorIndexOfPartnerDetails == -1) {
                            _tmpPartnerDetails = null;
                        } else {
                            final String _tmp_19;
                            _tmp_19 = _cursor.getString(_cursorIndexOfPartnerDetails);
                            _tmpPartnerDetails = getPartnerDetailsConverter(this).toPartnerDetails(_tmp_19);
                        }
                        final FeatureFlags _tmpDisplayOptions;
                        if (_cursorIndexOfDisplayOptions == -1) {
                            _tmpDisplayOptions = null;
                        } else {
                            final String _tmp_20;
                            _tmp_20 = _cursor.getString(_cursorIndexOfDisplayOptions);
                            _tmpDisplayOptions = getDisplayOptionsConverter(this).toFeatureFlags(_tmp_20);
                        }
                        final String _tmpMetadataJson;
                        if (_cursorIndexOfMetadataJson == -1) {
                            _tmpMetadataJson = null;
                        } else {
                            _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
                        }
                        final String _tmpFormattedText;
                        if (_cursorIndexOfFormattedText == -1) {
                            _tmpFormattedText = null;
                        } else {
                            _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
                        }
                        final ApiNavigationAction _tmpNavigationAction;
                        if (_cursorIndexOfNavigationAction == -1) {
                            _tmpNavigationAction = null;
                        } else {
                            final String _tmp_21;
                            _tmp_21 = _cursor.getString(_cursorIndexOfNavigationAction);
                            _tmpNavigationAction = getNavigationActionConverter(this).toNavigationAction(_tmp_21);
                        }
                        final Integer _tmpMetaPriceCents;
                        if (_cursorIndexOfMetaPriceCents == -1 || _cursor.isNull(_cursorIndexOfMetaPriceCents)) {
                            _tmpMetaPriceCents = null;
                        } else {
                            _tmpMetaPriceCents = _cursor.getInt(_cursorIndexOfMetaPriceCents);
                        }
                        final Long _tmpMetaCreateMillis;
                        if (_cursorIndexOfMetaCreateMillis == -1 || _cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                            _tmpMetaCreateMillis = null;
                        } else {
                            // Read as a long because millisecond counts overflow an int. For
                            // example, 1,700,000,000,000 is far above the int limit of
                            // 2,147,483,647.
                            _tmpMetaCreateMillis = _cursor.getLong(_cursorIndexOfMetaCreateMillis);
                        }
                        final String _tmpExternalId;
                        if (_cursorIndexOfExternalId == -1) {
                            _tmpExternalId = null;
                        } else {
                            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                        }
                        final String _tmpSubType;
                        if (_cursorIndexOfSubType == -1) {
                            _tmpSubType = null;
                        } else {
                            _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
                        }
                        final boolean _tmpShowInFeed;
                        if (_cursorIndexOfShowInFeed == -1) {
                            _tmpShowInFeed = false;
                        } else {
                            _tmpShowInFeed = _cursor.getInt(_cursorIndexOfShowInFeed) != 0;
                        }
                        // The arguments are positional and must follow the LocalPost constructor's
                        // order exactly. Adding a column means adding a -1 check above, a term in
                        // the all-null test and an argument in the matching slot.
                        _item = new LocalPost(_tmpId,_tmpCydadorId,_tmpTitle,_tmpText,_tmpType,_tmpPosted,_tmpEffectiveDate,_tmpModifiedDate,_tmpUri,_tmpAuthorId,_tmpAuthorDisplayName,_tmpAuthorAvatarUri,_tmpTags,_tmpEditable,_tmpDeletable,_tmpCanLike,_tmpCanDislike,_tmpCanComment,_tmpLikeCount,_tmpDislikeCount,_tmpCommentCount,_tmpIsNew,_tmpIsContributor,_tmpIsAdmin,_tmpVersion,_tmpLinks,_tmpMentions,_tmpReplyLocation,_tmpAttachments,_tmpReaction,_tmpActionType,_tmpStatus,_tmpReplySummary,_tmpStructuredContent,_tmpActions,_tmpScore,_tmpIsPinned,_tmpPostAction,_tmpStatusMessageKey,_tmpShareUris,_tmpPartnerDetails,_tmpDisplayOptions,_tmpMetadataJson,_tmpFormattedText,_tmpNavigationAction,_tmpMetaPriceCents,_tmpMetaCreateMillis,_tmpExternalId,_tmpSubType,_tmpShowInFeed);
                    } else {
                        // A row whose post columns are all null carries no post.
                        _item = null;
                    }
                    // The null check makes sure LocalCompletePost never receives a null set. Every
                    // id was put into the map in the first pass, so a fallback set only appears if
                    // the id read here differs from the one read earlier.
                    HashSet _tmpTagsSet=(HashSet) tagMap.get(_cursor.getString(_cursorIndexOfId));
                    if (_tmpTagsSet == null) {
                        _tmpTagsSet=new HashSet<>();
                    }
                    HashSet _tmpRolesSet=(HashSet) recipientRoleMap.get(_cursor.getString(_cursorIndexOfId));
                    if (_tmpRolesSet == null) {
                        _tmpRolesSet=new HashSet<>();
                    }
                    // One entry is added per cursor row, including rows whose post is null, so the
                    // result size always equals the row count. Two rows with the same id get the
                    // same set instances from the maps.
                    final LocalCompletePost _item_1=new LocalCompletePost(_item,_tmpTagsSet,_tmpRolesSet);
                    _result.add(_item_1);
                }
                // list is assigned only after every row is read. If anything throws, nothing is
                // returned and the exception propagates after the cursor is closed.
                list = _result;
            } finally {
                _cursor.close();
            }
            return list;
        });
    }

    /**
     * Returns the complete posts of one cydador whose id is in postIds, leaving out rows whose type
     * is 'DELETED'. A null cydadorId is bound as NULL, and cydador_id = NULL is never true in SQL, so
     * it matches no row. A null entry in postIds likewise matches nothing.
     */
    @Override
    public cx.v_2<List<LocalCompletePost>> getCompletePostsFiltered(String cydadorId, Set<String> postIds) {
        final StringBuilder stringBuilder = k0.d_2.a("SELECT ", "*", " FROM posts WHERE cydador_id = ", "?", " AND type != 'DELETED' AND id IN (");
        final int inputSize = postIds.size();
        m1.c_2.a(stringBuilder, inputSize);
        stringBuilder.append(")");
        // One argument for cydadorId plus one per post id. With three ids the statement takes four:
        // cydadorId at index 1 and the ids at 2, 3 and 4, since SQL arguments are 1-based.
        final int _argCount = 1 + inputSize;
        final String _sql = stringBuilder.toString();
        final k1.h_2 _statement = k1.h_2.d(_sql, _argCount);
        int _argIndex = 1;
        if (cydadorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cydadorId);
        }
        // Post ids start at 2 because index 1 holds cydadorId. They follow the set's iteration
        // order, which does not matter inside an IN list.
        _argIndex = 2;
        for (String _item : postIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // All arguments are bound before this Callable exists, so each run uses the cydadorId and
        // postIds held when the method was called. Later changes to the set are not seen.
        return androidx.room.h_2.b(new Callable<List<LocalCompletePost>>() {
            @Override
            public List<LocalCompletePost> call() throws Exception {
                final Cursor _cursor = m1.b_2.b(PostDaoImpl.this.database, _statement, true, null);
                // The finally block closes the cursor even when a converter throws partway through
                // a row.
                try {
                    final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
                    final int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
                    final int _cursorIndexOfTitle = e.g_2.g(_cursor, "title");
                    final int _cursorIndexOfText = e.g_2.g(_cursor, "text");
                    final int _cursorIndexOfType = e.g_2.g(_cursor, "type");
                    final int _cursorIndexOfPosted = e.g_2.g(_cursor, "posted");
                    final int _cursorIndexOfEffectiveDate = e.g_2.g(_cursor, "effective_date");
                    final int _cursorIndexOfModifiedDate = e.g_2.g(_cursor, "modified_date");
                    final int _cursorIndexOfUri = e.g_2.g(_cursor, "uri");
                    final int _cursorIndexOfAuthorId = e.g_2.g(_cursor, "author_id");
                    final int _cursorIndexOfAuthorDisplayName = e.g_2.g(_cursor, "author_display_name");
                    final int _cursorIndexOfAuthorUri = e.g_2.g(_cursor, "author_avatar_uri");
                    final int _cursorIndexOfRecipients = e.g_2.g(_cursor, "recipients");
                    final int _cursorIndexOfEditable = e.g_2.g(_cursor, "editable");
                    final int _cursorIndexOfDeletable = e.g_2.g(_cursor, "deletable");
                    final int _cursorIndexOfCanLike = e.g_2.g(_cursor, "can_like");
                    final int _cursorIndexOfCanDislike = e.g_2.g(_cursor, "can_dislike");
                    final int _cursorIndexOfCanComment = e.g_2.g(_cursor, "can_comment");
                    final int _cursorIndexOfLikeCount = e.g_2.g(_cursor, "like_count");
                    final int _cursorIndexOfDislikeCount = e.g_2.g(_cursor, "dislike_count");
                    final int _cursorIndexOfCommentCount = e.g_2.g(_cursor, "comment_count");
                    final int _cursorIndexOfIsNew = e.g_2.g(_cursor, "isNew");
                    final int _cursorIndexOfIsContributor = e.g_2.g(_cursor, "isContributor");
                    final int _cursorIndexOfIsAdmin = e.g_2.g(_cursor, "isAdmin");
                    final int _cursorIndexOfVersion = e.g_2.g(_cursor, "version");
                    final int _cursorIndexOfLinks = e.g_2.g(_cursor, "links");
                    final int _cursorIndexOfMentions = e.g_2.g(_cursor, "mentions");
                    final int _cursorIndexOfReplyLocation = e.g_2.g(_cursor, "replyLocation");
                    final int _cursorIndexOfAttachments = e.g_2.g(_cursor, "attachments");
                    final int _cursorIndexOfReaction = e.g_2.g(_cursor, "reaction");
                    final int _cursorIndexOfActionType = e.g_2.g(_cursor, "action_type");
                    final int _cursorIndexOfStatus = e.g_2.g(_cursor, "status");
                    final int _cursorIndexOfSummary = e.g_2.g(_cursor, "summary");
                    final int _cursorIndexOfStructuredContent = e.g_2.g(_cursor, "structuredContent");
                    final int _cursorIndexOfActionReplies = e.g_2.g(_cursor, "action_replies");
                    final int _cursorIndexOfScore = e.g_2.g(_cursor, "score");
                    final int _cursorIndexOfIsPinned = e.g_2.g(_cursor, "isPinned");
                    final int _cursorIndexOfAction = e.g_2.g(_cursor, "action");
                    final int _cursorIndexOfStatusMessageKey = e.g_2.g(_cursor, "status_message_key");
                    final int _cursorIndexOfShareUris = e.g_2.g(_cursor, "share_uris");
                    final int _cursorIndexOfPartnerDetails = e.g_2.g(_cursor, "partner_details");
                    final int _cursorIndexOfDisplayOptions = e.g_2.g(_cursor, "display_options");
                    final int _cursorIndexOfMetadataJson = e.g_2.g(_cursor, "metadata_json");
                    final int _cursorIndexOfFormattedText = e.g_2.g(_cursor, "formatted_text");
                    final int _cursorIndexOfNavigationAction = e.g_2.g(_cursor, "navigation_action");
                    final int _cursorIndexOfMetaPrice = e.g_2.g(_cursor, "meta_price");
                    final int _cursorIndexOfMetaCreateMillis = e.g_2.g(_cursor, "meta_create_millis");
                    final int _cursorIndexOfExternalId = e.g_2.g(_cursor, "external_id");
                    final int _cursorIndexOfSubType = e.g_2.g(_cursor, "sub_type");
                    final int _cursorIndexOfShowInFeed = e.g_2.g(_cursor, "show_in_feed");
                    // Keyed by post id. After the first pass both maps hold exactly the ids the
                    // cursor returned.
                    final r.a_2<String, HashSet<LocalPostTag>> _collectionTags = new r.a_2<>();
                    final r.a_2<String, HashSet<LocalPostRecipientRole>> _collectionRecipientRoles = new r.a_2<>();
                    // First pass: one empty tag set and role set per post id, filled in bulk afterwards.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                        // A repeated id keeps the set created first, so rows sharing an id share
                        // one set.
                        if (_collectionTags.get(_tmpKey) == null) {
                            _collectionTags.put(_tmpKey, new HashSet<LocalPostTag>());
                        }
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        if (_collectionRecipientRoles.get(_tmpKey_1) == null) {
                            _collectionRecipientRoles.put(_tmpKey_1, new HashSet<LocalPostRecipientRole>());
                        }
                    }
                    // Rewinds to before the first row. Without it, the second loop's first
                    // moveToNext would fail and the result would always be empty.
                    _cursor.moveToPosition(-1);
                    // Fills the sets between the two passes, so they are complete before any
                    // LocalCompletePost receives them. The second pass hands these same set
                    // objects to LocalCompletePost.
                    PostDaoImpl.this.fillTags(_collectionTags);
                    PostDaoImpl.this.fillRecipientRoles(_collectionRecipientRoles);
                    // Sized to the row count. Every row adds one entry, including rows whose post
                    // is null.
                    final List<LocalCompletePost> _result = new ArrayList<LocalCompletePost>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalPost _tmpPost;
                        // A LocalPost is built unless every column is null. Only an all-null row
                        // yields a null post, and that row still gets a LocalCompletePost with its
                        // tag and role sets.
                        if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfCydadorId) || !_cursor.isNull(_cursorIndexOfTitle) || !_cursor.isNull(_cursorIndexOfText) || !_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfPosted) || !_cursor.isNull(_cursorIndexOfEffectiveDate) || !_cursor.isNull(_cursorIndexOfModifiedDate) || !_cursor.isNull(_cursorIndexOfUri) || !_cursor.isNull(_cursorIndexOfAuthorId) || !_cursor.isNull(_cursorIndexOfAuthorDisplayName) || !_cursor.isNull(_cursorIndexOfAuthorUri) || !_cursor.isNull(_cursorIndexOfRecipients) || !_cursor.isNull(_cursorIndexOfEditable) || !_cursor.isNull(_cursorIndexOfDeletable) || !_cursor.isNull(_cursorIndexOfCanLike) || !_cursor.isNull(_cursorIndexOfCanDislike) || !_cursor.isNull(_cursorIndexOfCanComment) || !_cursor.isNull(_cursorIndexOfLikeCount) || !_cursor.isNull(_cursorIndexOfDislikeCount) || !_cursor.isNull(_cursorIndexOfCommentCount) || !_cursor.isNull(_cursorIndexOfIsNew) || !_cursor.isNull(_cursorIndexOfIsContributor) || !_cursor.isNull(_cursorIndexOfIsAdmin) || !_cursor.isNull(_cursorIndexOfVersion) || !_cursor.isNull(_cursorIndexOfLinks) || !_cursor.isNull(_cursorIndexOfMentions) || !_cursor.isNull(_cursorIndexOfReplyLocation) || !_cursor.isNull(_cursorIndexOfAttachments) || !_cursor.isNull(_cursorIndexOfReaction) || !_cursor.isNull(_cursorIndexOfActionType) || !_cursor.isNull(_cursorIndexOfStatus) || !_cursor.isNull(_cursorIndexOfSummary) || !_cursor.isNull(_cursorIndexOfStructuredContent) || !_cursor.isNull(_cursorIndexOfActionReplies) || !_cursor.isNull(_cursorIndexOfScore) || !_cursor.isNull(_cursorIndexOfIsPinned) || !_cursor.isNull(_cursorIndexOfAction) || !_cursor.isNull(_cursorIndexOfStatusMessageKey) || !_cursor.isNull(_cursorIndexOfShareUris) || !_cursor.isNull(_cursorIndexOfPartnerDetails) || !_cursor.isNull(_cursorIndexOfDisplayOptions) || !_cursor.isNull(_cursorIndexOfMetadataJson) || !_cursor.isNull(_cursorIndexOfFormattedText) || !_cursor.isNull(_cursorIndexOfNavigationAction) || !_cursor.isNull(_cursorIndexOfMetaPrice) || !_cursor.isNull(_cursorIndexOfMetaCreateMillis) || !_cursor.isNull(_cursorIndexOfExternalId) || !_cursor.isNull(_cursorIndexOfSubType) || !_cursor.isNull(_cursorIndexOfShowInFeed)) {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpCydadorId;
                            _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            final String _tmpText;
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                            final String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            final long _tmp;
                            // posted, effective_date and modified_date are stored as longs and all
                            // pass through the same dateConverter_7.
                            _tmp = _cursor.getLong(_cursorIndexOfPosted);
                            final Date _tmpPosted;
                            _tmpPosted = PostDaoImpl.this.dateConverter.fromEpochMillis(_tmp);
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfEffectiveDate);
                            final Date _tmpEffectiveDate;
                            _tmpEffectiveDate = PostDaoImpl.this.dateConverter.fromEpochMillis(_tmp_1);
                            final long _tmp_2;
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
                            final Date _tmpModifiedDate;
                            _tmpModifiedDate = PostDaoImpl.this.dateConverter.fromEpochMillis(_tmp_2);
                            final String _tmpUri;
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                            final String _tmpAuthorId;
                            _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                            final String _tmpAuthorDisplayName;
                            _tmpAuthorDisplayName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
                            final String _tmpAuthorUri;
                            _tmpAuthorUri = _cursor.getString(_cursorIndexOfAuthorUri);
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfRecipients);
                            final List<String> _tmpRecipients;
                            _tmpRecipients = PostDaoImpl.this.stringListConverter.toStringList(_tmp_3);
                            final boolean _tmpEditable;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfEditable);
                            // Booleans are stored as integers: any nonzero value reads as true and
                            // only 0 reads as false.
                            _tmpEditable = _tmp_4 != 0;
                            final boolean _tmpDeletable;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletable);
                            _tmpDeletable = _tmp_5 != 0;
                            final boolean _tmpCanLike;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfCanLike);
                            _tmpCanLike = _tmp_6 != 0;
                            final boolean _tmpCanDislike;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfCanDislike);
                            _tmpCanDislike = _tmp_7 != 0;
                            final boolean _tmpCanComment;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfCanComment);
                            _tmpCanComment = _tmp_8 != 0;
                            final int _tmpLikeCount;
                            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                            final int _tmpDislikeCount;
                            _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                            final int _tmpCommentCount;
                            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                            final boolean _tmpIsNew;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfIsNew);
                            _tmpIsNew = _tmp_9 != 0;
                            final boolean _tmpIsContributor;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsContributor);
                            _tmpIsContributor = _tmp_10 != 0;
                            final boolean _tmpIsAdmin;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfIsAdmin);
                            _tmpIsAdmin = _tmp_11 != 0;
                            final int _tmpVersion;
                            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                            final String _tmp_12;
                            _tmp_12 = _cursor.getString(_cursorIndexOfLinks);
                            final List<MediaItem> _tmpLinks;
                            _tmpLinks = PostDaoImpl.this.linkListConverter.toMediaItems(_tmp_12);
                            final String _tmp_13;
                            _tmp_13 = _cursor.getString(_cursorIndexOfMentions);
                            final List<String> _tmpMentions;
                            _tmpMentions = PostDaoImpl.this.stringListConverter.toStringList(_tmp_13);
                            final String _tmpReplyLocation;
                            _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
                            final String _tmp_14;
                            _tmp_14 = _cursor.getString(_cursorIndexOfAttachments);
                            final List _tmpAttachments;
                            _tmpAttachments = PostDaoImpl.this.attachmentConverter.parseJsonList(_tmp_14);
                            final String _tmp_15;
                            _tmp_15 = _cursor.getString(_cursorIndexOfReaction);
                            final Rating _tmpReaction;
                            Objects.requireNonNull(PostDaoImpl.this.reactionConverter);
                            _tmpReaction = Rating.valueOf(_tmp_15);
                            final String _tmpActionType;
                            _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                            final String _tmpStatus;
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            final String _tmp_16;
                            _tmp_16 = _cursor.getString(_cursorIndexOfSummary);
                            final ApiReplySummary _tmpSummary;
                            _tmpSummary = PostDaoImpl.this.replySummaryConverter.toReplySummary(_tmp_16);
                            final String _tmp_17;
                            _tmp_17 = _cursor.getString(_cursorIndexOfStructuredContent);
                            final ApiStructuredContent _tmpStructuredContent;
                            _tmpStructuredContent = PostDaoImpl.this.structuredContentConverter.parseContent(_tmp_17);
                            final String _tmp_18;
                            _tmp_18 = _cursor.getString(_cursorIndexOfActionReplies);
                            final LocalPostActions _tmpActionReplies;
                            _tmpActionReplies = PostDaoImpl.this.actionsConverter.toPostActions(_tmp_18);
                            final Integer _tmpScore;
                            // score is nullable. The isNull check keeps a missing score as null
                            // instead of reading it as 0.
                            if (_cursor.isNull(_cursorIndexOfScore)) {
                                _tmpScore = null;
                            } else {
                                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                            }
                            final boolean _tmpIsPinned;
                            final int _tmp_19;
                            _tmp_19 = _cursor.getInt(_cursorIndexOfIsPinned);
                            _tmpIsPinned = _tmp_19 != 0;
                            final String _tmp_20;
                            _tmp_20 = _cursor.getString(_cursorIndexOfAction);
                            final LocalPostAction _tmpAction;
                            _tmpAction = PostDaoImpl.this.actionConverter.toPostAction(_tmp_20);
                            final String _tmpStatusMessageKey;
                            _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
                            final String _tmp_21;
                            _tmp_21 = _cursor.getString(_cursorIndexOfShareUris);
                            final List<String> _tmpShareUris;
                            _tmpShareUris = PostDaoImpl.this.stringListConverter.toStringList(_tmp_21);
                            final String _tmp_22;
                            _tmp_22 = _cursor.getString(_cursorIndexOfPartnerDetails);
                            final ApiPartnerDetails _tmpPartnerDetails;
                            _tmpPartnerDetails = PostDaoImpl.this.partnerDetailsConverter.toPartnerDetails(_tmp_22);
                            final String _tmp_23;
                            _tmp_23 = _cursor.getString(_cursorIndexOfDisplayOptions);
                            final FeatureFlags _tmpDisplayOptions;
                            _tmpDisplayOptions = PostDaoImpl.this.displayOptionsConverter.toFeatureFlags(_tmp_23);
                            final String _tmpMetadataJson;
                            _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
                            final String _tmpFormattedText;
                            _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
                            final String _tmp_24;
                            _tmp_24 = _cursor.getString(_cursorIndexOfNavigationAction);
                            final ApiNavigationAction _tmpNavigationAction;
                            _tmpNavigationAction = PostDaoImpl.this.navigationActionConverter.toNavigationAction(_tmp_24);
                            final Integer _tmpMetaPrice;
                            // Same rule as score: a missing meta_price stays null rather than 0.
                            if (_cursor.isNull(_cursorIndexOfMetaPrice)) {
                                _tmpMetaPrice = null;
                            } else {
                                _tmpMetaPrice = _cursor.getInt(_cursorIndexOfMetaPrice);
                            }
                            final Long _tmpMetaCreateMillis;
                            // Read as a long so millisecond values beyond the int range keep their
                            // full value.
                            if (_cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                                _tmpMetaCreateMillis = null;
                            } else {
                                _tmpMetaCreateMillis = _cursor.getLong(_cursorIndexOfMetaCreateMillis);
                            }
                            final String _tmpExternalId;
                            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                            final String _tmpSubType;
                            _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
                            final boolean _tmpShowInFeed;
                            final int _tmp_25;
                            _tmp_25 = _cursor.getInt(_cursorIndexOfShowInFeed);
                            _tmpShowInFeed = _tmp_25 != 0;
                            // Argument order must match the LocalPost constructor. A new column
                            // needs an index lookup above, a read here and an entry in the
                            // all-null check.
                            _tmpPost = new LocalPost(_tmpId,_tmpCydadorId,_tmpTitle,_tmpText,_tmpType,_tmpPosted,_tmpEffectiveDate,_tmpModifiedDate,_tmpUri,_tmpAuthorId,_tmpAuthorDisplayName,_tmpAuthorUri,_tmpRecipients,_tmpEditable,_tmpDeletable,_tmpCanLike,_tmpCanDislike,_tmpCanComment,_tmpLikeCount,_tmpDislikeCount,_tmpCommentCount,_tmpIsNew,_tmpIsContributor,_tmpIsAdmin,_tmpVersion,_tmpLinks,_tmpMentions,_tmpReplyLocation,_tmpAttachments,_tmpReaction,_tmpActionType,_tmpStatus,_tmpSummary,_tmpStructuredContent,_tmpActionReplies,_tmpScore,_tmpIsPinned,_tmpAction,_tmpStatusMessageKey,_tmpShareUris,_tmpPartnerDetails,_tmpDisplayOptions,_tmpMetadataJson,_tmpFormattedText,_tmpNavigationAction,_tmpMetaPrice,_tmpMetaCreateMillis,_tmpExternalId,_tmpSubType,_tmpShowInFeed);
                        }  else  {
                            _tmpPost = null;
                        }
                        final HashSet<LocalPostTag> _tmpTagsCollection;
                        final String _tmpKey_2;
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        // Looked up by the row's id. The empty fallback set is only reached if the
                        // id got no entry in the first pass.
                        final HashSet<LocalPostTag> _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_2);
                        if (_tmpTagsCollection_1 != null) {
                            _tmpTagsCollection = _tmpTagsCollection_1;
                        } else {
                            _tmpTagsCollection = new HashSet<LocalPostTag>();
                        }
                        final HashSet<LocalPostRecipientRole> _tmpRecipientRolesCollection;
                        final String _tmpKey_3;
                        _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        final HashSet<LocalPostRecipientRole> _tmpRecipientRolesCollection_1 = _collectionRecipientRoles.get(_tmpKey_3);
                        if (_tmpRecipientRolesCollection_1 != null) {
                            _tmpRecipientRolesCollection = _tmpRecipientRolesCollection_1;
                        } else {
                            _tmpRecipientRolesCollection = new HashSet<LocalPostRecipientRole>();
                        }
                        _result.add(new LocalCompletePost(_tmpPost,_tmpTagsCollection,_tmpRecipientRolesCollection));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Only finalize releases _statement, so it stays bound for every run of call()
                // until the Callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    public void updatePostTag(String postId, String tag) {
        database.c();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostTag.acquire();
        if (tag == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, tag);
        }
        if (postId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, postId);
        }
        // Parameters are bound before d(). The update and o() sit inside the try, so o() is
        // skipped whenever the update throws.
        database.d();
        try {
            _stmt.executeUpdateDelete();
            database.o();
        } finally {
            // Runs on success and failure alike, so j() and i(_stmt) always follow d() and the
            // statement goes back to __preparedStmtOfUpdatePostTag.
            database.j();
            __preparedStmtOfUpdatePostTag.release(_stmt);
        }
    }

    @Override
    public void insertPosts(List<LocalPost> posts) {
        database.c();
        database.d();
        try {
            __insertionAdapterOfLocalPost_1.insert(posts);
            database.o();
        } finally {
            database.j();
        }
    }

    @Override
    public void savePosts(List<LocalPost> posts, Set<LocalPostTag> tags) {
        database.d();
        try {
            insertPosts(posts);
            deleteTagsForPosts(tags);
            database.o();
        } finally {
            database.j();
        }
    }

    // Strict variant: a tag row that already exists aborts the insert.
    
    public void replacePostTagsOrAbort(Set<LocalPostTag> tags) {
        database.c();
        database.d();
        try {
            __insertionAdapterOfLocalPostTag_1.insert(tags);
            database.o();
        } finally {
            database.j();
        }
    }

  @Override
  public void upsertPosts(final List<LocalPost> posts) {
    // Blocking writes must not run inside a suspending transaction, so this call fails fast
    // instead of risking a deadlock.
    database.assertNotSuspendingTransaction();
    // All rows in the list go in as one unit, so a failure partway through leaves none of them
    // stored.
    database.beginTransaction();
    try {
      // An empty list inserts nothing, and the empty transaction still commits.
      __insertionAdapterOfLocalPost.insert(posts);
      // This line is reached only if every insert succeeded. Without it, endTransaction rolls the
      // whole batch back.
      database.setTransactionSuccessful();
    } finally {
      // This runs even when insert throws, so the transaction is always closed and the exception
      // still reaches the caller.
      database.endTransaction();
    }
  }

  
  @Override
  public void replacePostTags(final Set<LocalPostTag> tags) {
    // Same transaction pattern as upsertPosts: either the whole set is written or none of it is.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfLocalPostTag.insert(tags);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replacePostRecipientRoles(final Set<LocalPostRecipientRole> roles) {
    // Same transaction pattern as upsertPosts: either the whole set is written or none of it is.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfLocalPostRecipientRole.insert(roles);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public cx.g_2<LocalCompletePost> getPostById(final String id) {
    // Rows whose type is NULL are also excluded, because NULL != 'DELETED' is not true in SQL.
    // LIMIT 1 means at most one row reaches the cursor.
    final String _sql = "SELECT * FROM posts WHERE id = ? AND type != 'DELETED' LIMIT 1";
    // The 1 is the number of ? placeholders in the SQL above. The statement comes from a shared
    // pool and must be released once (see finalize).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since id = NULL never matches, the query then returns no row
    // and the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query re-runs whenever posts, post_tags or post_recipient_roles change. Listing all
    // three tables is what lets a tag or role change alone refresh the emitted post. The statement
    // is bound once here and reused on every re-run.
    return RxRoom.createFlowable(database, false, new String[] {"post_tags","post_recipient_roles","posts"}, new Callable<LocalCompletePost>() {
      @Override
      public LocalCompletePost call() throws Exception {
        // The cursor is walked twice (once to collect ids, once to build the result), so it must
        // support moving back to the start.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          // Each lookup throws if the column is absent. Renaming a column in the schema without
          // renaming it here breaks every read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCydadorId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydador_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "posted");
          final int _cursorIndexOfEffectiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_date");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_display_name");
          final int _cursorIndexOfAuthorAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar_uri");
          final int _cursorIndexOfRecipients = CursorUtil.getColumnIndexOrThrow(_cursor, "recipients");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
          final int _cursorIndexOfCanLike = CursorUtil.getColumnIndexOrThrow(_cursor, "can_like");
          final int _cursorIndexOfCanDisLike = CursorUtil.getColumnIndexOrThrow(_cursor, "can_dislike");
          final int _cursorIndexOfCanComment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_comment");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
          final int _cursorIndexOfDisLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_count");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
          final int _cursorIndexOfIsNewPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfIsContributor = CursorUtil.getColumnIndexOrThrow(_cursor, "isContributor");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
          final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
          final int _cursorIndexOfReplyLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "replyLocation");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "reaction");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfStructuredContent = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredContent");
          final int _cursorIndexOfActionReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "action_replies");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfStatusMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "status_message_key");
          final int _cursorIndexOfShareUris = CursorUtil.getColumnIndexOrThrow(_cursor, "share_uris");
          final int _cursorIndexOfPartnerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_details");
          final int _cursorIndexOfDisplayOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "display_options");
          final int _cursorIndexOfMetadataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_json");
          final int _cursorIndexOfFormattedText = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_text");
          final int _cursorIndexOfNavigationAction = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_action");
          final int _cursorIndexOfMetaPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_price");
          final int _cursorIndexOfMetaCreateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_create_millis");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfShowInFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_feed");
          // These maps are keyed by post id. Each map gets one empty set per row so the relation
          // fetches can fill them with a single query each.
          final ArrayMap<String, HashSet<LocalPostTag>> _collectionTags = new ArrayMap<String, HashSet<LocalPostTag>>();
          final ArrayMap<String, HashSet<LocalPostRecipientRole>> _collectionRecipientRoles = new ArrayMap<String, HashSet<LocalPostRecipientRole>>();
          while(_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            // Duplicate ids share one set rather than replacing an earlier one.
            if (_collectionTags.get(_tmpKey) == null) {
              _collectionTags.put(_tmpKey, new HashSet<LocalPostTag>());
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (_collectionRecipientRoles.get(_tmpKey_1) == null) {
              _collectionRecipientRoles.put(_tmpKey_1, new HashSet<LocalPostRecipientRole>());
            }
          }
          // This rewinds to before the first row, so the later moveToFirst starts from a known
          // position after the collection pass.
          _cursor.moveToPosition(-1);
          // Tags and roles must be loaded before the result is built, because the result takes the
          // sets straight out of these maps.
          fillTags(_collectionTags);
          fillRecipientRoles(_collectionRecipientRoles);
          final LocalCompletePost _result;
          // Only the first row is used. With LIMIT 1 there is never a second one. With no matching
          // row the result is null.
          if(_cursor.moveToFirst()) {
            final HashSet<LocalPostTag> _tmpTagsCollection;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpTagsCollection = _collectionTags.get(_tmpKey_2);
            final HashSet<LocalPostTag> _tmpTagsCollection_1;
            // A post with no tags still gets an empty set, so LocalCompletePost never holds a null
            // tag collection.
            if (_tmpTagsCollection == null) {
              _tmpTagsCollection_1 = new HashSet<LocalPostTag>();
            } else {
              _tmpTagsCollection_1 = _tmpTagsCollection;
            }
            final HashSet<LocalPostRecipientRole> _tmpRecipientRolesCollection;
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpRecipientRolesCollection = _collectionRecipientRoles.get(_tmpKey_3);
            final HashSet<LocalPostRecipientRole> _tmpRecipientRolesCollection_1;
            // Same rule for roles: a missing entry becomes an empty set, never null.
            if (_tmpRecipientRolesCollection == null) {
              _tmpRecipientRolesCollection_1 = new HashSet<LocalPostRecipientRole>();
            } else {
              _tmpRecipientRolesCollection_1 = _tmpRecipientRolesCollection;
            }
            final LocalPost _tmpPost;
            // The post is null only when every column is NULL. A matched row has a non-null id
            // equal to the bound argument, so for this query a post is always built whenever a row
            // exists.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCydadorId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfPosted) && _cursor.isNull(_cursorIndexOfEffectiveDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorDisplayName) && _cursor.isNull(_cursorIndexOfAuthorAvatarUri) && _cursor.isNull(_cursorIndexOfRecipients) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDeletable) && _cursor.isNull(_cursorIndexOfCanLike) && _cursor.isNull(_cursorIndexOfCanDisLike) && _cursor.isNull(_cursorIndexOfCanComment) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfDisLikeCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfIsNewPost) && _cursor.isNull(_cursorIndexOfIsContributor) && _cursor.isNull(_cursorIndexOfIsAdmin) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfLinks) && _cursor.isNull(_cursorIndexOfMentions) && _cursor.isNull(_cursorIndexOfReplyLocation) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfReaction) && _cursor.isNull(_cursorIndexOfActionType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfStructuredContent) && _cursor.isNull(_cursorIndexOfActionReplies) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsPinned) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfStatusMessageKey) && _cursor.isNull(_cursorIndexOfShareUris) && _cursor.isNull(_cursorIndexOfPartnerDetails) && _cursor.isNull(_cursorIndexOfDisplayOptions) && _cursor.isNull(_cursorIndexOfMetadataJson) && _cursor.isNull(_cursorIndexOfFormattedText) && _cursor.isNull(_cursorIndexOfNavigationAction) && _cursor.isNull(_cursorIndexOfMetaPrice) && _cursor.isNull(_cursorIndexOfMetaCreateMillis) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfShowInFeed))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpCydadorId;
              _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final Date _tmpPosted;
              final long _tmp;
              // A NULL column reads as 0 through getLong. The converter then receives 0, not null,
              // for a missing date.
              _tmp = _cursor.getLong(_cursorIndexOfPosted);
              _tmpPosted = dateConverter_8.fromEpochMillis(_tmp);
              final Date _tmpEffectiveDate;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfEffectiveDate);
              _tmpEffectiveDate = dateConverter_8.fromEpochMillis(_tmp_1);
              final Date _tmpModifiedDate;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
              _tmpModifiedDate = dateConverter_8.fromEpochMillis(_tmp_2);
              final String _tmpUri;
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
              final String _tmpAuthorId;
              _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
              final String _tmpAuthorDisplayName;
              _tmpAuthorDisplayName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
              final String _tmpAuthorAvatarUri;
              _tmpAuthorAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
              final List<String> _tmpRecipients;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfRecipients);
              // Recipients, mentions and share URIs share one list converter, so they must all be
              // stored in the same text format.
              _tmpRecipients = stringListConverter_8.toStringList(_tmp_3);
              final boolean _tmpEditable;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEditable);
              // Booleans are stored as integers: any non-zero value is true, and 0 or NULL is
              // false.
              _tmpEditable = _tmp_4 != 0;
              final boolean _tmpDeletable;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDeletable);
              _tmpDeletable = _tmp_5 != 0;
              final boolean _tmpCanLike;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfCanLike);
              _tmpCanLike = _tmp_6 != 0;
              final boolean _tmpCanDisLike;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfCanDisLike);
              _tmpCanDisLike = _tmp_7 != 0;
              final boolean _tmpCanComment;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfCanComment);
              _tmpCanComment = _tmp_8 != 0;
              final int _tmpLikeCount;
              // A NULL count reads as 0 here, with no separate null check.
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              final int _tmpDisLikeCount;
              _tmpDisLikeCount = _cursor.getInt(_cursorIndexOfDisLikeCount);
              final int _tmpCommentCount;
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
              final boolean _tmpIsNewPost;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsNewPost);
              _tmpIsNewPost = _tmp_9 != 0;
              final boolean _tmpIsContributor;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsContributor);
              _tmpIsContributor = _tmp_10 != 0;
              final boolean _tmpIsAdmin;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsAdmin);
              _tmpIsAdmin = _tmp_11 != 0;
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final List<MediaItem> _tmpLinks;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfLinks);
              _tmpLinks = linkListConverter_8.toMediaItems(_tmp_12);
              final List<String> _tmpMentions;
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfMentions);
              _tmpMentions = stringListConverter_8.toStringList(_tmp_13);
              final String _tmpReplyLocation;
              _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
              final List _tmpAttachments;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = attachmentConverter_8.parseJsonList(_tmp_14);
              final Rating _tmpReaction;
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfReaction);
              Objects.requireNonNull(reactionConverter_8);
              // The stored text goes directly to Rating.valueOf, so its accepted input depends on
              // Rating, not on reactionConverter_8.
              _tmpReaction = Rating.valueOf(_tmp_15);
              final String _tmpActionType;
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final ApiReplySummary _tmpSummary;
              final String _tmp_16;
              _tmp_16 = _cursor.getString(_cursorIndexOfSummary);
              _tmpSummary = replySummaryConverter_8.toReplySummary(_tmp_16);
              final ApiStructuredContent _tmpStructuredContent;
              final String _tmp_17;
              _tmp_17 = _cursor.getString(_cursorIndexOfStructuredContent);
              _tmpStructuredContent = structuredContentConverter_8.parseContent(_tmp_17);
              final LocalPostActions _tmpActionReplies;
              final String _tmp_18;
              _tmp_18 = _cursor.getString(_cursorIndexOfActionReplies);
              _tmpActionReplies = actionsConverter_8.toPostActions(_tmp_18);
              final Integer _tmpScore;
              // Score keeps NULL distinct from 0 by checking isNull first. Calling getInt alone
              // would turn a missing score into 0.
              if (_cursor.isNull(_cursorIndexOfScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
              }
              final boolean _tmpIsPinned;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfIsPinned);
              _tmpIsPinned = _tmp_19 != 0;
              final LocalPostAction _tmpAction;
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfAction);
              _tmpAction = actionConverter_8.toPostAction(_tmp_20);
              final String _tmpStatusMessageKey;
              _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
              final List<String> _tmpShareUris;
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfShareUris);
              _tmpShareUris = stringListConverter_8.toStringList(_tmp_21);
              final ApiPartnerDetails _tmpPartnerDetails;
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfPartnerDetails);
              _tmpPartnerDetails = partnerDetailsConverter_8.toPartnerDetails(_tmp_22);
              final FeatureFlags _tmpDisplayOptions;
              final String _tmp_23;
              _tmp_23 = _cursor.getString(_cursorIndexOfDisplayOptions);
              _tmpDisplayOptions = displayOptionsConverter_8.toFeatureFlags(_tmp_23);
              final String _tmpMetadataJson;
              _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
              final String _tmpFormattedText;
              _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
              final ApiNavigationAction _tmpNavigationAction;
              final String _tmp_24;
              _tmp_24 = _cursor.getString(_cursorIndexOfNavigationAction);
              _tmpNavigationAction = navigationActionConverter_8.toNavigationAction(_tmp_24);
              final Integer _tmpMetaPrice;
              // Same NULL-preserving read as score. A missing price stays null instead of becoming
              // 0.
              if (_cursor.isNull(_cursorIndexOfMetaPrice)) {
                _tmpMetaPrice = null;
              } else {
                _tmpMetaPrice = _cursor.getInt(_cursorIndexOfMetaPrice);
              }
              final Long _tmpMetaCreateMillis;
              // Same NULL-preserving read. A missing timestamp stays null instead of becoming 0L.
              if (_cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                _tmpMetaCreateMillis = null;
              } else {
                _tmpMetaCreateMillis = _cursor.getLong(_cursorIndexOfMetaCreateMillis);
              }
              final String _tmpExternalId;
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
              final String _tmpSubType;
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
              final boolean _tmpShowInFeed;
              final int _tmp_25;
              _tmp_25 = _cursor.getInt(_cursorIndexOfShowInFeed);
              _tmpShowInFeed = _tmp_25 != 0;
              // The arguments are positional and must follow the LocalPost constructor order
              // exactly. Several adjacent ones share a type (String, boolean, int), so a swap
              // would still compile but store values in the wrong fields.
              _tmpPost = new LocalPost(_tmpId,_tmpCydadorId,_tmpTitle,_tmpText,_tmpType,_tmpPosted,_tmpEffectiveDate,_tmpModifiedDate,_tmpUri,_tmpAuthorId,_tmpAuthorDisplayName,_tmpAuthorAvatarUri,_tmpRecipients,_tmpEditable,_tmpDeletable,_tmpCanLike,_tmpCanDisLike,_tmpCanComment,_tmpLikeCount,_tmpDisLikeCount,_tmpCommentCount,_tmpIsNewPost,_tmpIsContributor,_tmpIsAdmin,_tmpVersion,_tmpLinks,_tmpMentions,_tmpReplyLocation,_tmpAttachments,_tmpReaction,_tmpActionType,_tmpStatus,_tmpSummary,_tmpStructuredContent,_tmpActionReplies,_tmpScore,_tmpIsPinned,_tmpAction,_tmpStatusMessageKey,_tmpShareUris,_tmpPartnerDetails,_tmpDisplayOptions,_tmpMetadataJson,_tmpFormattedText,_tmpNavigationAction,_tmpMetaPrice,_tmpMetaCreateMillis,_tmpExternalId,_tmpSubType,_tmpShowInFeed);
            } else {
              _tmpPost = null;
            }
            _result = new LocalCompletePost(_tmpPost,_tmpTagsCollection_1,_tmpRecipientRolesCollection_1);
          } else {
            _result = null;
          }
          // Returning null means no post matched the id, or its type is DELETED or NULL.
          return _result;
        } finally {
          // The cursor is closed on every run, including when a converter or column lookup throws.
          _cursor.close();
        }
      }

      // The pooled statement is shared by every re-run of the query, so it can only be released
      // when the callable itself is discarded, not after each call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Emits the complete posts for a caller-supplied query, then emits again whenever posts,
     * post_tags or post_recipient_roles change.
     */
    @Override
    public cx.g_2<List<LocalCompletePost>> observeCompletePostsByQuery(SupportSQLiteQuery query) {
        // Every table the query or the tag and role loads read must be listed here, or a change to
        // it will not trigger a new emission. The false argument means the read is not run inside
        // a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"post_tags", "post_recipient_roles", "posts"}, new Callable<List<LocalCompletePost>>() {
            @Override
            public List<LocalCompletePost> call() throws Exception {
                // The cursor is read twice, once to collect ids and once to build rows, so it must
                // allow moving back to the start.
                Cursor c = DBUtil.query(PostDaoImpl.getDatabase(PostDaoImpl.this), query, true, null);
                try {
                    // The query can be any SQL, so any column may be absent; getColumnIndex then
                    // returns -1. Every read below checks for -1 and uses null, 0 or false
                    // instead.
                    int id = CursorUtil.getColumnIndex(c, "id");
                    int cydador_id = CursorUtil.getColumnIndex(c, "cydador_id");
                    int title = CursorUtil.getColumnIndex(c, "title");
                    int text = CursorUtil.getColumnIndex(c, "text");
                    int type = CursorUtil.getColumnIndex(c, "type");
                    int posted = CursorUtil.getColumnIndex(c, "posted");
                    int effective_date = CursorUtil.getColumnIndex(c, "effective_date");
                    int modified_date = CursorUtil.getColumnIndex(c, "modified_date");
                    int uri = CursorUtil.getColumnIndex(c, "uri");
                    int author_id = CursorUtil.getColumnIndex(c, "author_id");
                    int author_display_name = CursorUtil.getColumnIndex(c, "author_display_name");
                    int author_avatar_uri = CursorUtil.getColumnIndex(c, "author_avatar_uri");
                    int recipients = CursorUtil.getColumnIndex(c, "recipients");
                    int editable = CursorUtil.getColumnIndex(c, "editable");
                    int deletable = CursorUtil.getColumnIndex(c, "deletable");
                    int can_like = CursorUtil.getColumnIndex(c, "can_like");
                    int can_dislike = CursorUtil.getColumnIndex(c, "can_dislike");
                    int can_comment = CursorUtil.getColumnIndex(c, "can_comment");
                    int like_count = CursorUtil.getColumnIndex(c, "like_count");
                    int dislike_count = CursorUtil.getColumnIndex(c, "dislike_count");
                    int comment_count = CursorUtil.getColumnIndex(c, "comment_count");
                    // Some column names are camelCase (isNew, isContributor, isAdmin,
                    // replyLocation, structuredContent, score, isPinned). A query must use these
                    // exact names, or the column counts as absent.
                    int is_new = CursorUtil.getColumnIndex(c, "isNew");
                    int is_contributor = CursorUtil.getColumnIndex(c, "isContributor");
                    int is_admin = CursorUtil.getColumnIndex(c, "isAdmin");
                    int version = CursorUtil.getColumnIndex(c, "version");
                    int links = CursorUtil.getColumnIndex(c, "links");
                    int mentions = CursorUtil.getColumnIndex(c, "mentions");
                    int reply_location = CursorUtil.getColumnIndex(c, "replyLocation");
                    int attachments = CursorUtil.getColumnIndex(c, "attachments");
                    int reaction = CursorUtil.getColumnIndex(c, "reaction");
                    int action_type = CursorUtil.getColumnIndex(c, "action_type");
                    int status = CursorUtil.getColumnIndex(c, "status");
                    int summary = CursorUtil.getColumnIndex(c, "summary");
                    int structured_content = CursorUtil.getColumnIndex(c, "structuredContent");
                    int action_replies = CursorUtil.getColumnIndex(c, "action_replies");
                    int post_score = CursorUtil.getColumnIndex(c, "score");
                    int is_pinned = CursorUtil.getColumnIndex(c, "isPinned");
                    int action = CursorUtil.getColumnIndex(c, "action");
                    int status_message_key = CursorUtil.getColumnIndex(c, "status_message_key");
                    int share_uris = CursorUtil.getColumnIndex(c, "share_uris");
                    int partner_details = CursorUtil.getColumnIndex(c, "partner_details");
                    int display_options = CursorUtil.getColumnIndex(c, "display_options");
                    int metadata_json = CursorUtil.getColumnIndex(c, "metadata_json");
                    int formatted_text = CursorUtil.getColumnIndex(c, "formatted_text");
                    int navigation_action = CursorUtil.getColumnIndex(c, "navigation_action");
                    int meta_price = CursorUtil.getColumnIndex(c, "meta_price");
                    int meta_create_millis = CursorUtil.getColumnIndex(c, "meta_create_millis");
                    int external_id = CursorUtil.getColumnIndex(c, "external_id");
                    int sub_type = CursorUtil.getColumnIndex(c, "sub_type");
                    int show_in_feed = CursorUtil.getColumnIndex(c, "show_in_feed");
                    // Both maps are keyed by post id. Each value starts as an empty set that the
                    // fill calls add to, so every row of the same post shares one set.
                    final ArrayMap<String, HashSet> tags = new ArrayMap<>();
                    final ArrayMap<String, HashSet<LocalPostRecipientRole>> roles = new ArrayMap<>();
                    // Collect the post ids first so tags and recipient roles can be loaded in bulk.
                    while (c.moveToNext()) {
                        {
                            final String string = c.getString(id);
                            // The check stops a repeated id, such as one from a join, from
                            // replacing a set that is already there.
                            if (!(tags.get(string) != null)) {
                                {
                                    tags.put(c.getString(id), new HashSet());
                                }
                            }
                        }
                        {
                            final String string = c.getString(id);
                            if (!(roles.get(string) != null)) {
                                {
                                    roles.put(c.getString(id), new HashSet<LocalPostRecipientRole>());
                                }
                            }
                        }
                    }
                    // Moves the cursor back to before the first row. Without this the second
                    // loop's first moveToNext returns false and the result is always empty.
                    c.moveToPosition(-1);
                    // Tags and roles are filled into the sets already in the maps. This must
                    // finish before the second loop, which reads those sets row by row.
                    PostDaoImpl.fillTagsFor(PostDaoImpl.this, tags);
                    PostDaoImpl.fillRecipientRolesFor(PostDaoImpl.this, roles);
                    // Sized to the row count because every row adds exactly one entry, including
                    // rows with no post.
                    final List<LocalCompletePost> _result = new ArrayList<LocalCompletePost>(c.getCount());
                    while (c.moveToNext()) {
                        final LocalPost _tmpPost;
                        // A row whose post columns are all missing or null yields no post.
                        if (!((id == -1 || c.isNull(id)) && (cydador_id == -1 || c.isNull(cydador_id)) && (title == -1 || c.isNull(title)) && (text == -1 || c.isNull(text)) && (type == -1 || c.isNull(type)) && (posted == -1 || c.isNull(posted)) && (effective_date == -1 || c.isNull(effective_date)) && (modified_date == -1 || c.isNull(modified_date)) && (uri == -1 || c.isNull(uri)) && (author_id == -1 || c.isNull(author_id)) && (author_display_name == -1 || c.isNull(author_display_name)) && (author_avatar_uri == -1 || c.isNull(author_avatar_uri)) && (recipients == -1 || c.isNull(recipients)) && (editable == -1 || c.isNull(editable)) && (deletable == -1 || c.isNull(deletable)) && (can_like == -1 || c.isNull(can_like)) && (can_dislike == -1 || c.isNull(can_dislike)) && (can_comment == -1 || c.isNull(can_comment)) && (like_count == -1 || c.isNull(like_count)) && (dislike_count == -1 || c.isNull(dislike_count)) && (comment_count == -1 || c.isNull(comment_count)) && (is_new == -1 || c.isNull(is_new)) && (is_contributor == -1 || c.isNull(is_contributor)) && (is_admin == -1 || c.isNull(is_admin)) && (version == -1 || c.isNull(version)) && (links == -1 || c.isNull(links)) && (mentions == -1 || c.isNull(mentions)) && (reply_location == -1 || c.isNull(reply_location)) && (attachments == -1 || c.isNull(attachments)) && (reaction == -1 || c.isNull(reaction)) && (action_type == -1 || c.isNull(action_type)) && (status == -1 || c.isNull(status)) && (summary == -1 || c.isNull(summary)) && (structured_content == -1 || c.isNull(structured_content)) && (action_replies == -1 || c.isNull(action_replies)) && (post_score == -1 || c.isNull(post_score)) && (is_pinned == -1 || c.isNull(is_pinned)) && (action == -1 || c.isNull(action)) && (status_message_key == -1 || c.isNull(status_message_key)) && (share_uris == -1 || c.isNull(share_uris)) && (partner_details == -1 || c.isNull(partner_details)) && (display_options == -1 || c.isNull(display_options)) && (metadata_json == -1 || c.isNull(metadata_json)) && (formatted_text == -1 || c.isNull(formatted_text)) && (navigation_action == -1 || c.isNull(navigation_action)) && (meta_price == -1 || c.isNull(meta_price)) && (meta_create_millis == -1 || c.isNull(meta_create_millis)) && (external_id == -1 || c.isNull(external_id)) && (sub_type == -1 || c.isNull(sub_type)) && (show_in_feed == -1 || c.isNull(show_in_feed)))) {
                            // A missing column gives null here. A column that is present but holds
                            // SQL NULL gives whatever getString returns for NULL.
                            final String _tmpIdx;
                            if (id == -1) {
                                _tmpIdx = null;
                            } else {
                                _tmpIdx = c.getString(id);
                            }
                            final String _tmpCydador_id;
                            if (cydador_id == -1) {
                                _tmpCydador_id = null;
                            } else {
                                _tmpCydador_id = c.getString(cydador_id);
                            }
                            final String _tmpTitle;
                            if (title == -1) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = c.getString(title);
                            }
                            final String _tmpText;
                            if (text == -1) {
                                _tmpText = null;
                            } else {
                                _tmpText = c.getString(text);
                            }
                            final String _tmpType;
                            if (type == -1) {
                                _tmpType = null;
                            } else {
                                _tmpType = c.getString(type);
                            }
                            final Date _tmpPosted;
                            if (posted == -1) {
                                _tmpPosted = null;
                            } else {
                                // Unlike score, meta_price and meta_create_millis, the date
                                // columns are not checked for SQL NULL. Whatever getLong returns
                                // for NULL goes to the date converter.
                                _tmpPosted = PostDaoImpl.getDateConverter(PostDaoImpl.this).fromEpochMillis(c.getLong(posted));
                            }
                            final Date _tmpEffective_date;
                            if (effective_date == -1) {
                                _tmpEffective_date = null;
                            } else {
                                _tmpEffective_date = PostDaoImpl.getDateConverter(PostDaoImpl.this).fromEpochMillis(c.getLong(effective_date));
                            }
                            final Date _tmpModified_date;
                            if (modified_date == -1) {
                                _tmpModified_date = null;
                            } else {
                                _tmpModified_date = PostDaoImpl.getDateConverter(PostDaoImpl.this).fromEpochMillis(c.getLong(modified_date));
                            }
                            final String _tmpUri;
                            if (uri == -1) {
                                _tmpUri = null;
                            } else {
                                _tmpUri = c.getString(uri);
                            }
                            final String _tmpAuthor_id;
                            if (author_id == -1) {
                                _tmpAuthor_id = null;
                            } else {
                                _tmpAuthor_id = c.getString(author_id);
                            }
                            final String _tmpAuthor_display_name;
                            if (author_display_name == -1) {
                                _tmpAuthor_display_name = null;
                            } else {
                                _tmpAuthor_display_name = c.getString(author_display_name);
                            }
                            final String _tmpAuthor_avatar_uri;
                            if (author_avatar_uri == -1) {
                                _tmpAuthor_avatar_uri = null;
                            } else {
                                _tmpAuthor_avatar_uri = c.getString(author_avatar_uri);
                            }
                            final List<String> _tmpRecipients;
                            if (recipients == -1) {
                                _tmpRecipients = null;
                            } else {
                                final String _tmp;
                                _tmp = c.getString(recipients);
                                // The stored text goes to the converter as it is, which may be
                                // null. What a null or malformed value becomes depends on the
                                // converter.
                                _tmpRecipients = PostDaoImpl.getStringListConverter(PostDaoImpl.this).toStringList(_tmp);
                            }
                            // Booleans are stored as integers. A missing column gives false, and
                            // any nonzero value gives true: 1 and 2 both become true, 0 becomes
                            // false.
                            final boolean _tmpEditable;
                            final int _tmp_1;
                            if (editable == -1) {
                                _tmp_1 = 0;
                            } else {
                                _tmp_1 = c.getInt(editable);
                            }
                            _tmpEditable = _tmp_1 != 0;
                            final boolean _tmpDeletable;
                            final int _tmp_2;
                            if (deletable == -1) {
                                _tmp_2 = 0;
                            } else {
                                _tmp_2 = c.getInt(deletable);
                            }
                            _tmpDeletable = _tmp_2 != 0;
                            final boolean _tmpCan_like;
                            final int _tmp_3;
                            if (can_like == -1) {
                                _tmp_3 = 0;
                            } else {
                                _tmp_3 = c.getInt(can_like);
                            }
                            _tmpCan_like = _tmp_3 != 0;
                            final boolean _tmpCan_dislike;
                            final int _tmp_4;
                            if (can_dislike == -1) {
                                _tmp_4 = 0;
                            } else {
                                _tmp_4 = c.getInt(can_dislike);
                            }
                            _tmpCan_dislike = _tmp_4 != 0;
                            final boolean _tmpCan_comment;
                            final int _tmp_5;
                            if (can_comment == -1) {
                                _tmp_5 = 0;
                            } else {
                                _tmp_5 = c.getInt(can_comment);
                            }
                            _tmpCan_comment = _tmp_5 != 0;
                            // A missing count column gives 0, so an absent count cannot be told
                            // apart from a real zero.
                            final int _tmpLike_count;
                            if (like_count == -1) {
                                _tmpLike_count = 0;
                            } else {
                                _tmpLike_count = c.getInt(like_count);
                            }
                            final int _tmpDislike_count;
                            if (dislike_count == -1) {
                                _tmpDislike_count = 0;
                            } else {
                                _tmpDislike_count = c.getInt(dislike_count);
                            }
                            final int _tmpComment_count;
                            if (comment_count == -1) {
                                _tmpComment_count = 0;
                            } else {
                                _tmpComment_count = c.getInt(comment_count);
                            }
                            final boolean _tmpIsNew;
                            final int _tmp_6;
                            if (is_new == -1) {
                                _tmp_6 = 0;
                            } else {
                                _tmp_6 = c.getInt(is_new);
                            }
                            _tmpIsNew = _tmp_6 != 0;
                            final boolean _tmpIsContributor;
                            final int _tmp_7;
                            if (is_contributor == -1) {
                                _tmp_7 = 0;
                            } else {
                                _tmp_7 = c.getInt(is_contributor);
                            }
                            _tmpIsContributor = _tmp_7 != 0;
                            final boolean _tmpIsAdmin;
                            final int _tmp_8;
                            if (is_admin == -1) {
                                _tmp_8 = 0;
                            } else {
                                _tmp_8 = c.getInt(is_admin);
                            }
                            _tmpIsAdmin = _tmp_8 != 0;
                            // A missing version column gives 0, the same as a stored version of 0.
                            final int _tmpVersion;
                            if (version == -1) {
                                _tmpVersion = 0;
                            } else {
                                _tmpVersion = c.getInt(version);
                            }
                            // Links, attachments, reaction, summary, structured content, actions,
                            // partner details, display options and navigation action are all
                            // stored as text and parsed here, one converter per field.
                            final List<MediaItem> _tmpLinks;
                            if (links == -1) {
                                _tmpLinks = null;
                            } else {
                                final String _tmp_9;
                                _tmp_9 = c.getString(links);
                                _tmpLinks = PostDaoImpl.getLinkListConverter(PostDaoImpl.this).toMediaItems(_tmp_9);
                            }
                            final List<String> _tmpMentions;
                            if (mentions == -1) {
                                _tmpMentions = null;
                            } else {
                                final String _tmp_10;
                                _tmp_10 = c.getString(mentions);
                                // Mentions and share_uris use the same string-list converter as
                                // recipients, so all three share one storage format.
                                _tmpMentions = PostDaoImpl.getStringListConverter(PostDaoImpl.this).toStringList(_tmp_10);
                            }
                            final String _tmpReplyLocation;
                            if (reply_location == -1) {
                                _tmpReplyLocation = null;
                            } else {
                                _tmpReplyLocation = c.getString(reply_location);
                            }
                            final List _tmpAttachments;
                            if (attachments == -1) {
                                _tmpAttachments = null;
                            } else {
                                final String _tmp_11;
                                _tmp_11 = c.getString(attachments);
                                _tmpAttachments = PostDaoImpl.getAttachmentConverter(PostDaoImpl.this).parseJsonList(_tmp_11);
                            }
                            final Rating _tmpReaction;
                            if (reaction == -1) {
                                _tmpReaction = null;
                            } else {
                                final String _tmp_12;
                                _tmp_12 = c.getString(reaction);
                                _tmpReaction = PostDaoImpl.getReactionConverter(PostDaoImpl.this).toReaction(_tmp_12);
                            }
                            final String _tmpAction_type;
                            if (action_type == -1) {
                                _tmpAction_type = null;
                            } else {
                                _tmpAction_type = c.getString(action_type);
                            }
                            final String _tmpStatus;
                            if (status == -1) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = c.getString(status);
                            }
                            final ApiReplySummary _tmpSummary;
                            if (summary == -1) {
                                _tmpSummary = null;
                            } else {
                                final String _tmp_13;
                                _tmp_13 = c.getString(summary);
                                _tmpSummary = PostDaoImpl.getReplySummaryConverter(PostDaoImpl.this).toReplySummary(_tmp_13);
                            }
                            final ApiStructuredContent _tmpStructuredContent;
                            if (structured_content == -1) {
                                _tmpStructuredContent = null;
                            } else {
                                final String _tmp_14;
                                _tmp_14 = c.getString(structured_content);
                                _tmpStructuredContent = PostDaoImpl.getStructuredContentConverter(PostDaoImpl.this).parseContent(_tmp_14);
                            }
                            final LocalPostActions _tmpReplies_actions;
                            if (action_replies == -1) {
                                _tmpReplies_actions = null;
                            } else {
                                final String _tmp_15;
                                _tmp_15 = c.getString(action_replies);
                                _tmpReplies_actions = PostDaoImpl.getActionsConverter(PostDaoImpl.this).toPostActions(_tmp_15);
                            }
                            // Score is a nullable Integer, so SQL NULL is checked explicitly and
                            // stays null. Without the check it would become whatever getInt
                            // returns for NULL, usually 0.
                            final Integer _tmpScore;
                            if (post_score == -1 || c.isNull(post_score)) {
                                _tmpScore = null;
                            } else {
                                _tmpScore = c.getInt(post_score);
                            }
                            final boolean _tmpPinned;
                            final int _tmp_16;
                            if (is_pinned == -1) {
                                _tmp_16 = 0;
                            } else {
                                _tmp_16 = c.getInt(is_pinned);
                            }
                            _tmpPinned = _tmp_16 != 0;
                            final LocalPostAction _tmpAction;
                            if (action == -1) {
                                _tmpAction = null;
                            } else {
                                final String _tmp_17;
                                _tmp_17 = c.getString(action);
                                _tmpAction = PostDaoImpl.getActionConverter(PostDaoImpl.this).toPostAction(_tmp_17);
                            }
                            // The status_message_key column fills the localized status message
                            // field; the names differ on purpose.
                            final String _tmpLocalized_status_message;
                            if (status_message_key == -1) {
                                _tmpLocalized_status_message = null;
                            } else {
                                _tmpLocalized_status_message = c.getString(status_message_key);
                            }
                            final List<String> _tmpShare_uris;
                            if (share_uris == -1) {
                                _tmpShare_uris = null;
                            } else {
                                final String _tmp_18;
                                _tmp_18 = c.getString(share_uris);
                                _tmpShare_uris = PostDaoImpl.getStringListConverter(PostDaoImpl.this).toStringList(_tmp_18);
                            }
                            final ApiPartnerDetails _tmpPartner;
                            if (partner_details == -1) {
                                _tmpPartner = null;
                            } else {
                                final String _tmp_19;
                                _tmp_19 = c.getString(partner_details);
                                _tmpPartner = PostDaoImpl.getPartnerDetailsConverter(PostDaoImpl.this).toPartnerDetails(_tmp_19);
                            }
                            final FeatureFlags _tmpDisplayOptions;
                            if (display_options == -1) {
                                _tmpDisplayOptions = null;
                            } else {
                                final String _tmp_20;
                                _tmp_20 = c.getString(display_options);
                                _tmpDisplayOptions = PostDaoImpl.getDisplayOptionsConverter(PostDaoImpl.this).toFeatureFlags(_tmp_20);
                            }
                            final String _tmpMetadataJson;
                            if (metadata_json == -1) {
                                _tmpMetadataJson = null;
                            } else {
                                _tmpMetadataJson = c.getString(metadata_json);
                            }
                            final String _tmpFormattedText;
                            if (formatted_text == -1) {
                                _tmpFormattedText = null;
                            } else {
                                _tmpFormattedText = c.getString(formatted_text);
                            }
                            final ApiNavigationAction _tmpNavigationAction;
                            if (navigation_action == -1) {
                                _tmpNavigationAction = null;
                            } else {
                                final String _tmp_21;
                                _tmp_21 = c.getString(navigation_action);
                                _tmpNavigationAction = PostDaoImpl.getNavigationActionConverter(PostDaoImpl.this).toNavigationAction(_tmp_21);
                            }
                            // meta_price and meta_create_millis are nullable like score, so a
                            // stored NULL comes back as null, not 0.
                            final Integer _tmpMetaPrice;
                            if (meta_price == -1 || c.isNull(meta_price)) {
                                _tmpMetaPrice = null;
                            } else {
                                _tmpMetaPrice = c.getInt(meta_price);
                            }
                            // Read with getLong because a millisecond timestamp is too large for
                            // an int: 1,700,000,000,000 is far above 2,147,483,647.
                            final Long _tmpMetaCreateMillis;
                            if (meta_create_millis == -1 || c.isNull(meta_create_millis)) {
                                _tmpMetaCreateMillis = null;
                            } else {
                                _tmpMetaCreateMillis = c.getLong(meta_create_millis);
                            }
                            final String _tmpExternalId;
                            if (external_id == -1) {
                                _tmpExternalId = null;
                            } else {
                                _tmpExternalId = c.getString(external_id);
                            }
                            final String _tmpSubType;
                            if (sub_type == -1) {
                                _tmpSubType = null;
                            } else {
                                _tmpSubType = c.getString(sub_type);
                            }
                            // A missing show_in_feed column gives false, so such rows read as not
                            // shown in the feed.
                            final boolean _tmpShowInFeed;
                            final int _tmp_22;
                            if (show_in_feed == -1) {
                                _tmp_22 = 0;
                            } else {
                                _tmp_22 = c.getInt(show_in_feed);
                            }
                            _tmpShowInFeed = _tmp_22 != 0;
                            // All arguments are positional. Their order must match LocalPost's
                            // constructor exactly; swapping two values of the same type, such as
                            // two Strings or two booleans, still compiles but fills the wrong
                            // fields.
                            _tmpPost = new LocalPost(_tmpIdx, _tmpCydador_id, _tmpTitle, _tmpText, _tmpType, _tmpPosted, _tmpEffective_date, _tmpModified_date, _tmpUri, _tmpAuthor_id, _tmpAuthor_display_name, _tmpAuthor_avatar_uri, _tmpRecipients, _tmpEditable, _tmpDeletable, _tmpCan_like, _tmpCan_dislike, _tmpCan_comment, _tmpLike_count, _tmpDislike_count, _tmpComment_count, _tmpIsNew, _tmpIsContributor, _tmpIsAdmin, _tmpVersion, _tmpLinks, _tmpMentions, _tmpReplyLocation, _tmpAttachments, _tmpReaction, _tmpAction_type, _tmpStatus, _tmpSummary, _tmpStructuredContent, _tmpReplies_actions, _tmpScore, _tmpPinned, _tmpAction, _tmpLocalized_status_message, _tmpShare_uris, _tmpPartner, _tmpDisplayOptions, _tmpMetadataJson, _tmpFormattedText, _tmpNavigationAction, _tmpMetaPrice, _tmpMetaCreateMillis, _tmpExternalId, _tmpSubType, _tmpShowInFeed);
                        } else {
                            // A row with no post data still adds an entry, with a null post, so
                            // callers must allow for a null post inside LocalCompletePost.
                            _tmpPost = null;
                        }
                        // Tags are looked up by this row's id. If the id is not in the map, an
                        // empty set is used, so the tag set is never null.
                        HashSet _tmpRelatedTags = tags.get(c.getString(id));
                        if (_tmpRelatedTags == null) {
                            _tmpRelatedTags = new HashSet();
                        }
                        // Roles follow the same rule as tags: a missing entry gives an empty set,
                        // never null.
                        HashSet<LocalPostRecipientRole> _tmpRoles = roles.get(c.getString(id));
                        if (_tmpRoles == null) {
                            _tmpRoles = new HashSet<>();
                        }
                        // The result keeps cursor order and has one entry per row. Rows of the
                        // same post share the same tag and role sets.
                        _result.add(new LocalCompletePost(_tmpPost, _tmpRelatedTags, _tmpRoles));
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is released even if a converter throws
                    // partway through a row.
                    c.close();
                }
            }
        });
    }

    /**
     * Emits the group's posts whose text matches the LIKE pattern, again whenever they change.
     */
    @Override
    public cx.g_2<List<LocalCompletePost>> searchPosts(String cydadorId, String pattern) {
        return observeCompletePostsByQuery(new androidx.sqlite.db.SimpleSQLiteQuery(
                "SELECT * FROM posts WHERE cydador_id = ? AND text LIKE ?", new Object[]{cydadorId, pattern}));
    }

    /**
     * Emits the user's posts, excluding type 'DELETED', each with its tags and recipient roles. A
     * new list is emitted after any change to the three backing tables.
     */
    @Override
    public cx.g_2<List<LocalCompletePost>> observeCompletePosts(String userId) {
        // In SQL, author_id = NULL is never true, so a null userId matches no rows and emits an
        // empty list. A row whose type is NULL also fails type != 'DELETED' and is left out.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM posts WHERE author_id = ? AND type != 'DELETED'", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        Callable<List<LocalCompletePost>> callable = new Callable<List<LocalCompletePost>>() {
            @Override
            public List<LocalCompletePost> call() throws Exception {
                Cursor _cursor = DBUtil.query(PostDaoImpl.this.database, query, true, null);
                try {
                    int _cursorIndexOfId = e.g_2.g(_cursor, "id");
                    int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
                    int _cursorIndexOfTitle = e.g_2.g(_cursor, "title");
                    int _cursorIndexOfText = e.g_2.g(_cursor, "text");
                    int _cursorIndexOfType = e.g_2.g(_cursor, "type");
                    int _cursorIndexOfPosted = e.g_2.g(_cursor, "posted");
                    int _cursorIndexOfEffectiveDate = e.g_2.g(_cursor, "effective_date");
                    int _cursorIndexOfModifiedDate = e.g_2.g(_cursor, "modified_date");
                    int _cursorIndexOfUri = e.g_2.g(_cursor, "uri");
                    int _cursorIndexOfAuthorId = e.g_2.g(_cursor, "author_id");
                    int _cursorIndexOfAuthorDisplayName = e.g_2.g(_cursor, "author_display_name");
                    int _cursorIndexOfAuthorAvatarUri = e.g_2.g(_cursor, "author_avatar_uri");
                    int _cursorIndexOfRecipients = e.g_2.g(_cursor, "recipients");
                    int _cursorIndexOfEditable = e.g_2.g(_cursor, "editable");
                    int _cursorIndexOfDeletable = e.g_2.g(_cursor, "deletable");
                    int _cursorIndexOfCanLike = e.g_2.g(_cursor, "can_like");
                    int _cursorIndexOfCanDislike = e.g_2.g(_cursor, "can_dislike");
                    int _cursorIndexOfCanComment = e.g_2.g(_cursor, "can_comment");
                    int _cursorIndexOfLikeCount = e.g_2.g(_cursor, "like_count");
                    int _cursorIndexOfDislikeCount = e.g_2.g(_cursor, "dislike_count");
                    int _cursorIndexOfCommentCount = e.g_2.g(_cursor, "comment_count");
                    int _cursorIndexOfIsNew = e.g_2.g(_cursor, "isNew");
                    int _cursorIndexOfContributor = e.g_2.g(_cursor, "isContributor");
                    int _cursorIndexOfAdmin = e.g_2.g(_cursor, "isAdmin");
                    int _cursorIndexOfVersion = e.g_2.g(_cursor, "version");
                    int _cursorIndexOfLinks = e.g_2.g(_cursor, "links");
                    int _cursorIndexOfMentions = e.g_2.g(_cursor, "mentions");
                    int _cursorIndexOfReplyLocation = e.g_2.g(_cursor, "replyLocation");
                    int _cursorIndexOfAttachments = e.g_2.g(_cursor, "attachments");
                    int _cursorIndexOfReaction = e.g_2.g(_cursor, "reaction");
                    int _cursorIndexOfActionType = e.g_2.g(_cursor, "action_type");
                    int _cursorIndexOfStatus = e.g_2.g(_cursor, "status");
                    int _cursorIndexOfSummary = e.g_2.g(_cursor, "summary");
                    int _cursorIndexOfStructuredContent = e.g_2.g(_cursor, "structuredContent");
                    int _cursorIndexOfActionReplies = e.g_2.g(_cursor, "action_replies");
                    int _cursorIndexOfScore = e.g_2.g(_cursor, "score");
                    int _cursorIndexOfIsPinned = e.g_2.g(_cursor, "isPinned");
                    int _cursorIndexOfAction = e.g_2.g(_cursor, "action");
                    int _cursorIndexOfStatusMessageKey = e.g_2.g(_cursor, "status_message_key");
                    int _cursorIndexOfShareUris = e.g_2.g(_cursor, "share_uris");
                    int _cursorIndexOfPartnerDetails = e.g_2.g(_cursor, "partner_details");
                    int _cursorIndexOfDisplayOptions = e.g_2.g(_cursor, "display_options");
                    int _cursorIndexOfMetadataJson = e.g_2.g(_cursor, "metadata_json");
                    int _cursorIndexOfFormattedText = e.g_2.g(_cursor, "formatted_text");
                    int _cursorIndexOfNavigationAction = e.g_2.g(_cursor, "navigation_action");
                    int _cursorIndexOfMetaPrice = e.g_2.g(_cursor, "meta_price");
                    int _cursorIndexOfMetaCreateMillis = e.g_2.g(_cursor, "meta_create_millis");
                    int _cursorIndexOfExternalId = e.g_2.g(_cursor, "external_id");
                    int _cursorIndexOfSubType = e.g_2.g(_cursor, "sub_type");
                    int _cursorIndexOfShowInFeed = e.g_2.g(_cursor, "show_in_feed");
                    // The first pass gathers every post id into these maps, so tags and roles can
                    // be loaded for all rows at once rather than with one lookup per row.
                    ArrayMap<String, HashSet<LocalPostTag>> _collectionTags = new ArrayMap<>();
                    ArrayMap<String, HashSet<LocalPostRecipientRole>> _collectionRoles = new ArrayMap<>();
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(_cursorIndexOfId);
                        // An id seen on an earlier row keeps its existing set, so a repeated id
                        // gets one shared entry.
                        if (_collectionTags.get(_tmpKey) == null) {
                            _collectionTags.put(_tmpKey, new HashSet<>());
                        }
                        String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        if (_collectionRoles.get(_tmpKey_1) == null) {
                            _collectionRoles.put(_tmpKey_1, new HashSet<>());
                        }
                    }
                    // This rewinds to before the first row so the second pass starts at row 0.
                    // Without it the second loop would find the cursor already exhausted and
                    // return an empty list.
                    _cursor.moveToPosition(-1);
                    // Both maps are filled before the second pass, so each set is complete when it
                    // is attached to a post.
                    PostDaoImpl.this.fillTags(_collectionTags);
                    PostDaoImpl.this.fillRecipientRoles(_collectionRoles);
                    // There is one LocalCompletePost per row, even when its post part is null, so
                    // the list size equals the cursor's row count.
                    List<LocalCompletePost> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        LocalPost _tmpLocalPost;
                        // A row with every post column null carries no post.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCydadorId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfPosted) && _cursor.isNull(_cursorIndexOfEffectiveDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorDisplayName) && _cursor.isNull(_cursorIndexOfAuthorAvatarUri) && _cursor.isNull(_cursorIndexOfRecipients) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDeletable) && _cursor.isNull(_cursorIndexOfCanLike) && _cursor.isNull(_cursorIndexOfCanDislike) && _cursor.isNull(_cursorIndexOfCanComment) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfDislikeCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfContributor) && _cursor.isNull(_cursorIndexOfAdmin) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfLinks) && _cursor.isNull(_cursorIndexOfMentions) && _cursor.isNull(_cursorIndexOfReplyLocation) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfReaction) && _cursor.isNull(_cursorIndexOfActionType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfStructuredContent) && _cursor.isNull(_cursorIndexOfActionReplies) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsPinned) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfStatusMessageKey) && _cursor.isNull(_cursorIndexOfShareUris) && _cursor.isNull(_cursorIndexOfPartnerDetails) && _cursor.isNull(_cursorIndexOfDisplayOptions) && _cursor.isNull(_cursorIndexOfMetadataJson) && _cursor.isNull(_cursorIndexOfFormattedText) && _cursor.isNull(_cursorIndexOfNavigationAction) && _cursor.isNull(_cursorIndexOfMetaPrice) && _cursor.isNull(_cursorIndexOfMetaCreateMillis) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfShowInFeed)) {
                            _tmpLocalPost = null;
                        } else {
                            String _tmpId = _cursor.getString(_cursorIndexOfId);
                            String _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                            String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            String _tmpText = _cursor.getString(_cursorIndexOfText);
                            String _tmpType = _cursor.getString(_cursorIndexOfType);
                            // A NULL date column reads as 0, so the converter gets epoch millis 0
                            // rather than a null.
                            long _tmp = _cursor.getLong(_cursorIndexOfPosted);
                            Date _tmpPosted = PostDaoImpl.this.dateConverter.fromEpochMillis(_tmp);
                            long _tmp_1 = _cursor.getLong(_cursorIndexOfEffectiveDate);
                            Date _tmpEffectiveDate = PostDaoImpl.this.dateConverter.fromEpochMillis(_tmp_1);
                            long _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
                            Date _tmpModifiedDate = PostDaoImpl.this.dateConverter.fromEpochMillis(_tmp_2);
                            String _tmpUri = _cursor.getString(_cursorIndexOfUri);
                            String _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                            String _tmpAuthorDisplayName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
                            String _tmpAuthorAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
                            String _tmp_3 = _cursor.getString(_cursorIndexOfRecipients);
                            List<String> _tmpRecipients = PostDaoImpl.this.stringListConverter.toStringList(_tmp_3);
                            // Flags are stored as integers, and any non-zero value counts as true,
                            // e.g. 2 → true. A NULL reads as 0 and becomes false.
                            boolean _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
                            boolean _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable) != 0;
                            boolean _tmpCanLike = _cursor.getInt(_cursorIndexOfCanLike) != 0;
                            boolean _tmpCanDislike = _cursor.getInt(_cursorIndexOfCanDislike) != 0;
                            boolean _tmpCanComment = _cursor.getInt(_cursorIndexOfCanComment) != 0;
                            // Counts and version have no null check, so a NULL column yields 0.
                            int _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                            int _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                            int _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                            boolean _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
                            boolean _tmpIsContributor = _cursor.getInt(_cursorIndexOfContributor) != 0;
                            boolean _tmpIsAdmin = _cursor.getInt(_cursorIndexOfAdmin) != 0;
                            int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                            String _tmp_4 = _cursor.getString(_cursorIndexOfLinks);
                            List<MediaItem> _tmpLinks = PostDaoImpl.this.linkListConverter.toMediaItems(_tmp_4);
                            String _tmp_5 = _cursor.getString(_cursorIndexOfMentions);
                            List<String> _tmpMentions = PostDaoImpl.this.stringListConverter.toStringList(_tmp_5);
                            String _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
                            String _tmp_6 = _cursor.getString(_cursorIndexOfAttachments);
                            List _tmpAttachments = PostDaoImpl.this.attachmentConverter.parseJsonList(_tmp_6);
                            String _tmp_7 = _cursor.getString(_cursorIndexOfReaction);
                            Objects.requireNonNull(PostDaoImpl.this.reactionConverter);
                            // Rating.valueOf needs the exact name of a constant. A NULL or unknown
                            // reaction value throws here and fails the whole emission, not just
                            // this row.
                            Rating _tmpReaction = Rating.valueOf(_tmp_7);
                            String _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                            String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            String _tmp_8 = _cursor.getString(_cursorIndexOfSummary);
                            ApiReplySummary _tmpSummary = PostDaoImpl.this.replySummaryConverter.toReplySummary(_tmp_8);
                            String _tmp_9 = _cursor.getString(_cursorIndexOfStructuredContent);
                            ApiStructuredContent _tmpStructuredContent = PostDaoImpl.this.structuredContentConverter.parseContent(_tmp_9);
                            String _tmp_10 = _cursor.getString(_cursorIndexOfActionReplies);
                            LocalPostActions _tmpActionReplies = PostDaoImpl.this.actionsConverter.toPostActions(_tmp_10);
                            // The isNull check keeps NULL distinct from a stored 0. getInt alone
                            // would turn a missing score into 0.
                            Integer _tmpScore;
                            if (_cursor.isNull(_cursorIndexOfScore)) {
                                _tmpScore = null;
                            } else {
                                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                            }
                            boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                            String _tmp_11 = _cursor.getString(_cursorIndexOfAction);
                            LocalPostAction _tmpAction = PostDaoImpl.this.actionConverter.toPostAction(_tmp_11);
                            String _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
                            String _tmp_12 = _cursor.getString(_cursorIndexOfShareUris);
                            List<String> _tmpShareUris = PostDaoImpl.this.stringListConverter.toStringList(_tmp_12);
                            String _tmp_13 = _cursor.getString(_cursorIndexOfPartnerDetails);
                            ApiPartnerDetails _tmpPartnerDetails = PostDaoImpl.this.partnerDetailsConverter.toPartnerDetails(_tmp_13);
                            String _tmp_14 = _cursor.getString(_cursorIndexOfDisplayOptions);
                            FeatureFlags _tmpDisplayOptions = PostDaoImpl.this.displayOptionsConverter.toFeatureFlags(_tmp_14);
                            String _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
                            String _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
                            String _tmp_15 = _cursor.getString(_cursorIndexOfNavigationAction);
                            ApiNavigationAction _tmpNavigationAction = PostDaoImpl.this.navigationActionConverter.toNavigationAction(_tmp_15);
                            // meta_price is nullable like score. NULL becomes a null Integer, not
                            // 0.
                            Integer _tmpMetaPrice;
                            if (_cursor.isNull(_cursorIndexOfMetaPrice)) {
                                _tmpMetaPrice = null;
                            } else {
                                _tmpMetaPrice = _cursor.getInt(_cursorIndexOfMetaPrice);
                            }
                            // meta_create_millis is read as a Long only when present, so a NULL
                            // stays null.
                            Long _tmpMetaCreateMillis;
                            if (_cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                                _tmpMetaCreateMillis = null;
                            } else {
                                _tmpMetaCreateMillis = _cursor.getLong(_cursorIndexOfMetaCreateMillis);
                            }
                            String _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                            String _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
                            boolean _tmpShowInFeed = _cursor.getInt(_cursorIndexOfShowInFeed) != 0;
                            _tmpLocalPost = new LocalPost(_tmpId, _tmpCydadorId, _tmpTitle, _tmpText, _tmpType, _tmpPosted, _tmpEffectiveDate, _tmpModifiedDate, _tmpUri, _tmpAuthorId, _tmpAuthorDisplayName, _tmpAuthorAvatarUri, _tmpRecipients, _tmpEditable, _tmpDeletable, _tmpCanLike, _tmpCanDislike, _tmpCanComment, _tmpLikeCount, _tmpDislikeCount, _tmpCommentCount, _tmpIsNew, _tmpIsContributor, _tmpIsAdmin, _tmpVersion, _tmpLinks, _tmpMentions, _tmpReplyLocation, _tmpAttachments, _tmpReaction, _tmpActionType, _tmpStatus, _tmpSummary, _tmpStructuredContent, _tmpActionReplies, _tmpScore, _tmpIsPinned, _tmpAction, _tmpStatusMessageKey, _tmpShareUris, _tmpPartnerDetails, _tmpDisplayOptions, _tmpMetadataJson, _tmpFormattedText, _tmpNavigationAction, _tmpMetaPrice, _tmpMetaCreateMillis, _tmpExternalId, _tmpSubType, _tmpShowInFeed);
                        }
                        // The set handed to LocalCompletePost is the map's own instance. A missing
                        // entry falls back to an empty set, so tags are never null.
                        HashSet<LocalPostTag> _tmpTagsCollection = _collectionTags.get(_cursor.getString(_cursorIndexOfId));
                        if (_tmpTagsCollection == null) {
                            _tmpTagsCollection = new HashSet<>();
                        }
                        // Recipient roles follow the same rule as tags: an empty set when the id
                        // has none.
                        HashSet<LocalPostRecipientRole> _tmpRolesCollection = _collectionRoles.get(_cursor.getString(_cursorIndexOfId));
                        if (_tmpRolesCollection == null) {
                            _tmpRolesCollection = new HashSet<>();
                        }
                        // The tag and role sets are attached even when _tmpLocalPost is null.
                        _result.add(new LocalCompletePost(_tmpLocalPost, _tmpTagsCollection, _tmpRolesCollection));
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including an exception thrown by any
                    // converter.
                    _cursor.close();
                }
            }

            // The query is released only when the callable is collected, not after each call,
            // because every table change runs call() again with the same bound query.
            @Override
            public void finalize() {
                query.release();
            }
        };
        // The Flowable runs the callable again whenever posts, post_tags or post_recipient_roles
        // change. The tag and role tables are listed because fillTags and fillRecipientRoles read
        // them, so an edit to a tag or role alone still emits a new list.
        return RxRoom.createFlowable(this.database, false, new String[]{"post_tags", "post_recipient_roles", "posts"}, callable);
    }

  @Override
  public cx.g_2<List<LocalCompletePost>> observeCompletePostsFiltered(String cydadorId,
      String prefix) {
    // The explicit IS NULL test keeps posts that have no action type. In SQL, NULL !=
    // 'ACCEPT_MEMBER' is NULL rather than true, so without it those posts would be dropped. The
    // type and text filters have no such guard, so rows with a NULL type or NULL text never match.
    final String _sql = "SELECT * FROM posts WHERE cydador_id = ? AND type != 'DELETED' AND (action_type IS NULL OR action_type != 'ACCEPT_MEMBER') AND text LIKE ?";
    // The 2 is the count of ? placeholders in the SQL above. Adding a filter parameter means
    // raising it and binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, cydadorId);
    // A null prefix binds SQL NULL, and text LIKE NULL is never true, so the query then emits an
    // empty list rather than every post. The value reaches LIKE unchanged, so the caller supplies
    // any % or _ wildcards: "sale%" matches texts starting with "sale". SQLite's LIKE ignores
    // ASCII case by default.
    if (prefix == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, prefix);
    }
    // Every table listed here is watched, and a write to any of them re-runs the callable and
    // emits a new list. The tag and role tables are listed because their rows end up inside each
    // LocalCompletePost. Dropping one would leave emitted posts with stale tags or roles. false
    // means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(database, false, new String[] {"post_tags","post_recipient_roles","posts"}, new Callable<List<LocalCompletePost>>() {
      @Override
      public List<LocalCompletePost> call() throws Exception {
        // Every re-run queries the same acquired statement, so it must not be released here. It
        // lives until finalize.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          // Indices are resolved by name once per run, so the column order of SELECT * does not
          // matter. A missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCydadorId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydador_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "posted");
          final int _cursorIndexOfEffectiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_date");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_display_name");
          final int _cursorIndexOfAuthorAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar_uri");
          final int _cursorIndexOfRecipients = CursorUtil.getColumnIndexOrThrow(_cursor, "recipients");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
          final int _cursorIndexOfCanLike = CursorUtil.getColumnIndexOrThrow(_cursor, "can_like");
          final int _cursorIndexOfCanDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "can_dislike");
          final int _cursorIndexOfCanComment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_comment");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
          final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislike_count");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfIsContributor = CursorUtil.getColumnIndexOrThrow(_cursor, "isContributor");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfLinkList = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
          final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
          final int _cursorIndexOfReplyLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "replyLocation");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "reaction");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfStructuredContent = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredContent");
          final int _cursorIndexOfActionReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "action_replies");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfStatusMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "status_message_key");
          final int _cursorIndexOfShareUris = CursorUtil.getColumnIndexOrThrow(_cursor, "share_uris");
          final int _cursorIndexOfPartnerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_details");
          final int _cursorIndexOfDisplayOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "display_options");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_json");
          final int _cursorIndexOfFormattedText = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_text");
          final int _cursorIndexOfNavigationAction = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_action");
          final int _cursorIndexOfMetaPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_price");
          final int _cursorIndexOfMetaCreateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_create_millis");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfShowInFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_feed");
          // One entry per distinct post id, so rows sharing an id share one set.
          final ArrayMap<String, HashSet<LocalPostTag>> _collectionPostTags = new ArrayMap<String, HashSet<LocalPostTag>>();
          final ArrayMap<String, HashSet<LocalPostRecipientRole>> _collectionLocalPostRecipientRoles = new ArrayMap<String, HashSet<LocalPostRecipientRole>>();
          // First pass: collect post ids so the related tags and roles can be loaded in bulk
          while (_cursor.moveToNext()) {
            final String _key;
            _key = _cursor.getString(_cursorIndexOfId);
            HashSet<LocalPostTag> _tmpPostTagsCollection = _collectionPostTags.get(_key);
            if (_tmpPostTagsCollection == null) {
              _tmpPostTagsCollection = new HashSet<LocalPostTag>();
              _collectionPostTags.put(_key, _tmpPostTagsCollection);
            }
            final String _key_1;
            _key_1 = _cursor.getString(_cursorIndexOfId);
            HashSet<LocalPostRecipientRole> _tmpLocalPostRecipientRolesCollection = _collectionLocalPostRecipientRoles.get(_key_1);
            if (_tmpLocalPostRecipientRolesCollection == null) {
              _tmpLocalPostRecipientRolesCollection = new HashSet<LocalPostRecipientRole>();
              _collectionLocalPostRecipientRoles.put(_key_1, _tmpLocalPostRecipientRolesCollection);
            }
          }
          // Rewinds to before the first row so the second loop's moveToNext starts at row 0 again.
          // Without it the second loop would see no rows and the result would always be empty.
          _cursor.moveToPosition(-1);
          // These calls must stay between the two loops. The first pass has put one set per post
          // id into each map, and the second pass reads the sets back from those same maps.
          fillTags(_collectionPostTags);
          fillRecipientRoles(_collectionLocalPostRecipientRoles);
          // Sized to the row count, which is exactly the number of items added: every row yields
          // one item, even when its post is null.
          final List<LocalCompletePost> _result = new ArrayList<LocalCompletePost>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalCompletePost _item;
            final LocalPost _tmpPost;
            // A row whose post columns are all null carries no embedded post
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCydadorId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfPosted) && _cursor.isNull(_cursorIndexOfEffectiveDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorDisplayName) && _cursor.isNull(_cursorIndexOfAuthorAvatarUri) && _cursor.isNull(_cursorIndexOfRecipients) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDeletable) && _cursor.isNull(_cursorIndexOfCanLike) && _cursor.isNull(_cursorIndexOfCanDislike) && _cursor.isNull(_cursorIndexOfCanComment) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfDislikeCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsContributor) && _cursor.isNull(_cursorIndexOfIsAdmin) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfLinkList) && _cursor.isNull(_cursorIndexOfMentions) && _cursor.isNull(_cursorIndexOfReplyLocation) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfReaction) && _cursor.isNull(_cursorIndexOfActionType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfStructuredContent) && _cursor.isNull(_cursorIndexOfActionReplies) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfPinned) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfStatusMessageKey) && _cursor.isNull(_cursorIndexOfShareUris) && _cursor.isNull(_cursorIndexOfPartnerDetails) && _cursor.isNull(_cursorIndexOfDisplayOptions) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfFormattedText) && _cursor.isNull(_cursorIndexOfNavigationAction) && _cursor.isNull(_cursorIndexOfMetaPrice) && _cursor.isNull(_cursorIndexOfMetaCreateMillis) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfShowInFeed)) {
              _tmpPost = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpCydadorId;
              _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final Date _tmpPosted;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfPosted);
              _tmpPosted = dateConverter_11.fromEpochMillis(_tmp);
              final Date _tmpEffectiveDate;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfEffectiveDate);
              _tmpEffectiveDate = dateConverter_11.fromEpochMillis(_tmp_1);
              final Date _tmpModifiedDate;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
              _tmpModifiedDate = dateConverter_11.fromEpochMillis(_tmp_2);
              final String _tmpUri;
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
              final String _tmpAuthorId;
              _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
              final String _tmpAuthorName;
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
              final String _tmpAvatarUri;
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
              final List<String> _tmpRecipients;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfRecipients);
              _tmpRecipients = stringListConverter_11.toStringList(_tmp_3);
              final boolean _tmpEditable;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEditable);
              // Booleans are stored as integers. Any nonzero value reads as true, and 0 reads as
              // false.
              _tmpEditable = _tmp_4 != 0;
              final boolean _tmpDeletable;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDeletable);
              _tmpDeletable = _tmp_5 != 0;
              final boolean _tmpCanLike;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfCanLike);
              _tmpCanLike = _tmp_6 != 0;
              final boolean _tmpCanDislike;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfCanDislike);
              _tmpCanDislike = _tmp_7 != 0;
              final boolean _tmpCanComment;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfCanComment);
              _tmpCanComment = _tmp_8 != 0;
              final int _tmpLikeCount;
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              final int _tmpDislikeCount;
              _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
              final int _tmpCommentCount;
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
              final boolean _tmpIsNew;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp_9 != 0;
              final boolean _tmpIsContributor;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsContributor);
              _tmpIsContributor = _tmp_10 != 0;
              final boolean _tmpIsAdmin;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsAdmin);
              _tmpIsAdmin = _tmp_11 != 0;
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final List<MediaItem> _tmpLinkList;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfLinkList);
              _tmpLinkList = linkListConverter_11.toMediaItems(_tmp_12);
              final List<String> _tmpMentions;
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfMentions);
              _tmpMentions = stringListConverter_11.toStringList(_tmp_13);
              final String _tmpReplyLocation;
              _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
              final List _tmpAttachments;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = attachmentConverter_11.parseJsonList(_tmp_14);
              final Rating _tmpReaction;
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfReaction);
              Objects.requireNonNull(reactionConverter_11);
              _tmpReaction = Rating.valueOf(_tmp_15);
              final String _tmpActionType;
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final ApiReplySummary _tmpSummary;
              final String _tmp_16;
              _tmp_16 = _cursor.getString(_cursorIndexOfSummary);
              _tmpSummary = replySummaryConverter_11.toReplySummary(_tmp_16);
              final ApiStructuredContent _tmpStructuredContent;
              final String _tmp_17;
              _tmp_17 = _cursor.getString(_cursorIndexOfStructuredContent);
              _tmpStructuredContent = structuredContentConverter_11.parseContent(_tmp_17);
              final LocalPostActions _tmpActionReplies;
              final String _tmp_18;
              _tmp_18 = _cursor.getString(_cursorIndexOfActionReplies);
              _tmpActionReplies = actionsConverter_11.toPostActions(_tmp_18);
              final Integer _tmpScore;
              // Checking isNull first keeps a missing score as null. getInt would turn it into 0,
              // indistinguishable from a real zero. meta_price and meta_create_millis below follow
              // the same pattern.
              if (_cursor.isNull(_cursorIndexOfScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
              }
              final boolean _tmpIsPinned;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfPinned);
              _tmpIsPinned = _tmp_19 != 0;
              final LocalPostAction _tmpAction;
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfAction);
              _tmpAction = actionConverter_11.toPostAction(_tmp_20);
              final String _tmpStatusMessageKey;
              _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
              final List<String> _tmpShareUris;
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfShareUris);
              _tmpShareUris = stringListConverter_11.toStringList(_tmp_21);
              final ApiPartnerDetails _tmpPartnerDetails;
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfPartnerDetails);
              _tmpPartnerDetails = partnerDetailsConverter_11.toPartnerDetails(_tmp_22);
              final FeatureFlags _tmpDisplayOptions;
              final String _tmp_23;
              _tmp_23 = _cursor.getString(_cursorIndexOfDisplayOptions);
              _tmpDisplayOptions = displayOptionsConverter_11.toFeatureFlags(_tmp_23);
              final String _tmpMetadata;
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
              final String _tmpFormattedText;
              _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
              final ApiNavigationAction _tmpNavigationAction;
              final String _tmp_24;
              _tmp_24 = _cursor.getString(_cursorIndexOfNavigationAction);
              _tmpNavigationAction = navigationActionConverter_11.toNavigationAction(_tmp_24);
              final Integer _tmpMetaPrice;
              if (_cursor.isNull(_cursorIndexOfMetaPrice)) {
                _tmpMetaPrice = null;
              } else {
                _tmpMetaPrice = _cursor.getInt(_cursorIndexOfMetaPrice);
              }
              final Long _tmpMetaCreateMillis;
              if (_cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                _tmpMetaCreateMillis = null;
              } else {
                _tmpMetaCreateMillis = _cursor.getLong(_cursorIndexOfMetaCreateMillis);
              }
              final String _tmpExternalId;
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
              final String _tmpSubType;
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
              final boolean _tmpShowInFeed;
              final int _tmp_25;
              _tmp_25 = _cursor.getInt(_cursorIndexOfShowInFeed);
              _tmpShowInFeed = _tmp_25 != 0;
              _tmpPost = new LocalPost(_tmpId,_tmpCydadorId,_tmpTitle,_tmpText,_tmpType,_tmpPosted,_tmpEffectiveDate,_tmpModifiedDate,_tmpUri,_tmpAuthorId,_tmpAuthorName,_tmpAvatarUri,_tmpRecipients,_tmpEditable,_tmpDeletable,_tmpCanLike,_tmpCanDislike,_tmpCanComment,_tmpLikeCount,_tmpDislikeCount,_tmpCommentCount,_tmpIsNew,_tmpIsContributor,_tmpIsAdmin,_tmpVersion,_tmpLinkList,_tmpMentions,_tmpReplyLocation,_tmpAttachments,_tmpReaction,_tmpActionType,_tmpStatus,_tmpSummary,_tmpStructuredContent,_tmpActionReplies,_tmpScore,_tmpIsPinned,_tmpAction,_tmpStatusMessageKey,_tmpShareUris,_tmpPartnerDetails,_tmpDisplayOptions,_tmpMetadata,_tmpFormattedText,_tmpNavigationAction,_tmpMetaPrice,_tmpMetaCreateMillis,_tmpExternalId,_tmpSubType,_tmpShowInFeed);
            }
            // Falls back to an empty set so LocalCompletePost never receives a null set, even for
            // an id absent from the map.
            HashSet<LocalPostTag> _tmpPostTagsCollection_1;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            _tmpPostTagsCollection_1 = _collectionPostTags.get(_tmpKey);
            if (_tmpPostTagsCollection_1 == null) {
              _tmpPostTagsCollection_1 = new HashSet<LocalPostTag>();
            }
            HashSet<LocalPostRecipientRole> _tmpLocalPostRecipientRolesCollection_1;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpLocalPostRecipientRolesCollection_1 = _collectionLocalPostRecipientRoles.get(_tmpKey_1);
            if (_tmpLocalPostRecipientRolesCollection_1 == null) {
              _tmpLocalPostRecipientRolesCollection_1 = new HashSet<LocalPostRecipientRole>();
            }
            // Rows with the same id get the same set instances, not copies.
            _item = new LocalCompletePost(_tmpPost,_tmpPostTagsCollection_1,_tmpLocalPostRecipientRolesCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when a converter throws mid-row. The error then reaches the Flowable without
          // leaving the cursor open.
          _cursor.close();
        }
      }

      // The statement stays acquired for as long as the callable is reachable, because every
      // re-run reuses its bindings. It is released only when the callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Emits the posts matched by a caller-built query, one entry per cursor row and in cursor
     * order. Because the query is arbitrary, any post column may be missing from it. A missing
     * column is read as null, 0 or false, never as an error. The tag and recipient-role sets are
     * attached by post id, whatever the query itself joins.
     */
    @Override
    public cx.g_2<List<LocalCompletePost>> observeCompletePostsByFilter(
            final SupportSQLiteQuery query) {
        // RxRoom re-runs the callable and emits a fresh list whenever any listed table is
        // invalidated. post_tags and post_recipient_roles are listed because the attached sets
        // come from them. A new relation loaded below must have its table added here, or changes
        // to it will not re-emit. The false flag means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[] {"post_tags",
            "post_recipient_roles","posts"}, new Callable<List<LocalCompletePost>>() {
            @Override
            public List<LocalCompletePost> call() throws Exception {
                // The cursor is walked twice, once to collect ids and once to build posts. The
                // true flag lets Room copy the result into memory when needed so that the second
                // pass is possible. There is no cancellation signal.
                final Cursor _cursor = DBUtil.query(PostDaoImpl.getDatabase(PostDaoImpl.this), query, true, null);
                try {
                    // Each index is looked up once, before any row is read. A value of -1 means
                    // the query did not select that column, and every read below checks for -1
                    // first.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfCydadorId = CursorUtil.getColumnIndex(_cursor, "cydador_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
                    final int _cursorIndexOfPosted = CursorUtil.getColumnIndex(_cursor, "posted");
                    final int _cursorIndexOfEffectiveDate = CursorUtil.getColumnIndex(_cursor, "effective_date");
                    final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndex(_cursor, "modified_date");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndex(_cursor, "uri");
                    final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndex(_cursor, "author_id");
                    final int _cursorIndexOfAuthorDisplayName = CursorUtil.getColumnIndex(_cursor, "author_display_name");
                    final int _cursorIndexOfAuthorAvatarUri = CursorUtil.getColumnIndex(_cursor, "author_avatar_uri");
                    final int _cursorIndexOfRecipients = CursorUtil.getColumnIndex(_cursor, "recipients");
                    final int _cursorIndexOfEditable = CursorUtil.getColumnIndex(_cursor, "editable");
                    final int _cursorIndexOfDeletable = CursorUtil.getColumnIndex(_cursor, "deletable");
                    final int _cursorIndexOfCanLike = CursorUtil.getColumnIndex(_cursor, "can_like");
                    final int _cursorIndexOfCanDislike = CursorUtil.getColumnIndex(_cursor, "can_dislike");
                    final int _cursorIndexOfCanComment = CursorUtil.getColumnIndex(_cursor, "can_comment");
                    final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndex(_cursor, "like_count");
                    final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndex(_cursor, "dislike_count");
                    final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndex(_cursor, "comment_count");
                    // These three columns use camel-case names, unlike most others here. The
                    // lookups must match the stored column names exactly, or the field silently
                    // reads as false.
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "isNew");
                    // The "isContributor" column is read into the Contributor field; the names
                    // differ on purpose of the schema, not by mistake in lookup.
                    final int _cursorIndexOfContributor = CursorUtil.getColumnIndex(_cursor, "isContributor");
                    // The "isAdmin" column feeds the Admin field and falls back to false when
                    // absent.
                    final int _cursorIndexOfAdmin = CursorUtil.getColumnIndex(_cursor, "isAdmin");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
                    final int _cursorIndexOfLinks = CursorUtil.getColumnIndex(_cursor, "links");
                    final int _cursorIndexOfMentions = CursorUtil.getColumnIndex(_cursor, "mentions");
                    final int _cursorIndexOfReplyLocation = CursorUtil.getColumnIndex(_cursor, "replyLocation");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
                    final int _cursorIndexOfReaction = CursorUtil.getColumnIndex(_cursor, "reaction");
                    final int _cursorIndexOfActionType = CursorUtil.getColumnIndex(_cursor, "action_type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
                    final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(_cursor, "summary");
                    final int _cursorIndexOfStructuredContent = CursorUtil.getColumnIndex(_cursor, "structuredContent");
                    final int _cursorIndexOfActionReplies = CursorUtil.getColumnIndex(_cursor, "action_replies");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndex(_cursor, "score");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndex(_cursor, "isPinned");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndex(_cursor, "action");
                    final int _cursorIndexOfStatusMessageKey = CursorUtil.getColumnIndex(_cursor, "status_message_key");
                    final int _cursorIndexOfShareUris = CursorUtil.getColumnIndex(_cursor, "share_uris");
                    final int _cursorIndexOfPartnerDetails = CursorUtil.getColumnIndex(_cursor, "partner_details");
                    final int _cursorIndexOfDisplayOptions = CursorUtil.getColumnIndex(_cursor, "display_options");
                    final int _cursorIndexOfMetadataJson = CursorUtil.getColumnIndex(_cursor, "metadata_json");
                    final int _cursorIndexOfFormattedText = CursorUtil.getColumnIndex(_cursor, "formatted_text");
                    final int _cursorIndexOfNavigationAction = CursorUtil.getColumnIndex(_cursor, "navigation_action");
                    final int _cursorIndexOfMetaPrice = CursorUtil.getColumnIndex(_cursor, "meta_price");
                    final int _cursorIndexOfMetaCreateMillis = CursorUtil.getColumnIndex(_cursor, "meta_create_millis");
                    final int _cursorIndexOfExternalId = CursorUtil.getColumnIndex(_cursor, "external_id");
                    final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "sub_type");
                    final int _cursorIndexOfShowInFeed = CursorUtil.getColumnIndex(_cursor, "show_in_feed");
                    // Both maps are keyed by post id and hold one set per distinct id. Rows that
                    // repeat an id share the same set instance, so every such row ends up with
                    // identical related data.
                    final ArrayMap<String, HashSet> _collectionPostTags = new ArrayMap<>();
                    // Kept as a separate map from the tags, even though the keys are the same, so
                    // that each relation can be fetched and filled on its own.
                    final ArrayMap<String, HashSet> _collectionPostRecipientRoles = new ArrayMap<>();
                    // Collect every post id first so the related rows can be loaded in one pass.
                    while (_cursor.moveToNext()) {
                        // Only the id column is read in this pass; no post fields are parsed yet.
                        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                        // The empty set is created here, and the same instance is later handed to
                        // the result. Anything added to it by the fetch step shows up in the built
                        // posts.
                        HashSet _tmpTagsCollection = _collectionPostTags.get(_tmpKey);
                        if (_tmpTagsCollection == null) {
                            _tmpTagsCollection = new HashSet<>();
                            _collectionPostTags.put(_tmpKey, _tmpTagsCollection);
                        }
                        // The id is read a second time for the second relation. Both maps
                        // therefore end up with exactly the same key set.
                        final String _tmpKey_1 =  _cursor.getString(_cursorIndexOfId);
                        HashSet _tmpRecipientRolesCollection = _collectionPostRecipientRoles.get(_tmpKey_1);
                        if (_tmpRecipientRolesCollection == null) {
                            _tmpRecipientRolesCollection = new HashSet<>();
                            _collectionPostRecipientRoles.put(_tmpKey_1, _tmpRecipientRolesCollection);
                        }
                    }
                    // Rewinds to before the first row, so the next moveToNext lands on row 0.
                    // Without this the building loop would see no rows and the result would always
                    // be empty.
                    _cursor.moveToPosition(-1);
                    // Must run after every id is collected and before the building loop. It works
                    // on the sets already stored in the map, so whatever it adds is what each
                    // LocalCompletePost receives.
                    PostDaoImpl.fillTagsFor(PostDaoImpl.this, _collectionPostTags);
                    // Same rule as the tags fetch: it fills the recipient-role sets in place,
                    // before any result is built.
                    PostDaoImpl.fillRecipientRolesFor(PostDaoImpl.this, _collectionPostRecipientRoles);
                    // Pre-sized to the row count, because exactly one entry is added per row.
                    final List<LocalCompletePost> _result = new ArrayList<LocalCompletePost>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalPost _item;
                        // A row whose post columns are all absent or null maps to a null post.
                        final boolean _tmpIsNull;
                        // The chain stops at the first column that is present and non-null, which
                        // makes the post non-null. An absent column (-1) counts the same as a NULL
                        // value. Only a row where all fifty columns are absent or NULL gives a
                        // null post.
                        if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
                            if (_cursorIndexOfCydadorId == -1 || _cursor.isNull(_cursorIndexOfCydadorId)) {
                                if (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) {
                                    if (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) {
                                        if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
                                            if (_cursorIndexOfPosted == -1 || _cursor.isNull(_cursorIndexOfPosted)) {
                                                if (_cursorIndexOfEffectiveDate == -1 || _cursor.isNull(_cursorIndexOfEffectiveDate)) {
                                                    if (_cursorIndexOfModifiedDate == -1 || _cursor.isNull(_cursorIndexOfModifiedDate)) {
                                                        if (_cursorIndexOfUri == -1 || _cursor.isNull(_cursorIndexOfUri)) {
                                                            if (_cursorIndexOfAuthorId == -1 || _cursor.isNull(_cursorIndexOfAuthorId)) {
                                                                if (_cursorIndexOfAuthorDisplayName == -1 || _cursor.isNull(_cursorIndexOfAuthorDisplayName)) {
                                                                    if (_cursorIndexOfAuthorAvatarUri == -1 || _cursor.isNull(_cursorIndexOfAuthorAvatarUri)) {
                                                                        if (_cursorIndexOfRecipients == -1 || _cursor.isNull(_cursorIndexOfRecipients)) {
                                                                            if (_cursorIndexOfEditable == -1 || _cursor.isNull(_cursorIndexOfEditable)) {
                                                                                if (_cursorIndexOfDeletable == -1 || _cursor.isNull(_cursorIndexOfDeletable)) {
                                                                                    if (_cursorIndexOfCanLike == -1 || _cursor.isNull(_cursorIndexOfCanLike)) {
                                                                                        if (_cursorIndexOfCanDislike == -1 || _cursor.isNull(_cursorIndexOfCanDislike)) {
                                                                                            if (_cursorIndexOfCanComment == -1 || _cursor.isNull(_cursorIndexOfCanComment)) {
                                                                                                if (_cursorIndexOfLikeCount == -1 || _cursor.isNull(_cursorIndexOfLikeCount)) {
                                                                                                    if (_cursorIndexOfDislikeCount == -1 || _cursor.isNull(_cursorIndexOfDislikeCount)) {
                                                                                                        if (_cursorIndexOfCommentCount == -1 || _cursor.isNull(_cursorIndexOfCommentCount)) {
                                                                                                            if (_cursorIndexOfIsNew == -1 || _cursor.isNull(_cursorIndexOfIsNew)) {
                                                                                                                if (_cursorIndexOfContributor == -1 || _cursor.isNull(_cursorIndexOfContributor)) {
                                                                                                                    if (_cursorIndexOfAdmin == -1 || _cursor.isNull(_cursorIndexOfAdmin)) {
                                                                                                                        if (_cursorIndexOfVersion == -1 || _cursor.isNull(_cursorIndexOfVersion)) {
                                                                                                                            if (_cursorIndexOfLinks == -1 || _cursor.isNull(_cursorIndexOfLinks)) {
                                                                                                                                if (_cursorIndexOfMentions == -1 || _cursor.isNull(_cursorIndexOfMentions)) {
                                                                                                                                    if (_cursorIndexOfReplyLocation == -1 || _cursor.isNull(_cursorIndexOfReplyLocation)) {
                                                                                                                                        if (_cursorIndexOfAttachments == -1 || _cursor.isNull(_cursorIndexOfAttachments)) {
                                                                                                                                            if (_cursorIndexOfReaction == -1 || _cursor.isNull(_cursorIndexOfReaction)) {
                                                                                                                                                if (_cursorIndexOfActionType == -1 || _cursor.isNull(_cursorIndexOfActionType)) {
                                                                                                                                                    if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
                                                                                                                                                        if (_cursorIndexOfSummary == -1 || _cursor.isNull(_cursorIndexOfSummary)) {
                                                                                                                                                            if (_cursorIndexOfStructuredContent == -1 || _cursor.isNull(_cursorIndexOfStructuredContent)) {
                                                                                                                                                                if (_cursorIndexOfActionReplies == -1 || _cursor.isNull(_cursorIndexOfActionReplies)) {
                                                                                                                                                                    if (_cursorIndexOfScore == -1 || _cursor.isNull(_cursorIndexOfScore)) {
                                                                                                                                                                        if (_cursorIndexOfIsPinned == -1 || _cursor.isNull(_cursorIndexOfIsPinned)) {
                                                                                                                                                                            if (_cursorIndexOfAction == -1 || _cursor.isNull(_cursorIndexOfAction)) {
                                                                                                                                                                                if (_cursorIndexOfStatusMessageKey == -1 || _cursor.isNull(_cursorIndexOfStatusMessageKey)) {
                                                                                                                                                                                    if (_cursorIndexOfShareUris == -1 || _cursor.isNull(_cursorIndexOfShareUris)) {
                                                                                                                                                                                        if (_cursorIndexOfPartnerDetails == -1 || _cursor.isNull(_cursorIndexOfPartnerDetails)) {
                                                                                                                                                                                            if (_cursorIndexOfDisplayOptions == -1 || _cursor.isNull(_cursorIndexOfDisplayOptions)) {
                                                                                                                                                                                                if (_cursorIndexOfMetadataJson == -1 || _cursor.isNull(_cursorIndexOfMetadataJson)) {
                                                                                                                                                                                                    if (_cursorIndexOfFormattedText == -1 || _cursor.isNull(_cursorIndexOfFormattedText)) {
                                                                                                                                                                                                        if (_cursorIndexOfNavigationAction == -1 || _cursor.isNull(_cursorIndexOfNavigationAction)) {
                                                                                                                                                                                                            if (_cursorIndexOfMetaPrice == -1 || _cursor.isNull(_cursorIndexOfMetaPrice)) {
                                                                                                                                                                                                                if (_cursorIndexOfMetaCreateMillis == -1 || _cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                                                                                                                                                                                                                    if (_cursorIndexOfExternalId == -1 || _cursor.isNull(_cursorIndexOfExternalId)) {
                                                                                                                                                                                                                        if (_cursorIndexOfSubType == -1 || _cursor.isNull(_cursorIndexOfSubType)) {
                                                                                                                                                                                                                            // The last column alone decides the result once
                                                                                                                                                                                                                            // every earlier column has been found absent or
                                                                                                                                                                                                                            // NULL.
                                                                                                                                                                                                                            _tmpIsNull = (_cursorIndexOfShowInFeed == -1 || _cursor.isNull(_cursorIndexOfShowInFeed));
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            // Any branch reaching an else has found a column
                                                                                                                                                                                                                            // with a value, so the post is built.
                                                                                                                                                                                                                            _tmpIsNull = false;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        _tmpIsNull = false;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    _tmpIsNull = false;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                _tmpIsNull = false;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            _tmpIsNull = false;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        _tmpIsNull = false;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    _tmpIsNull = false;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                _tmpIsNull = false;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            _tmpIsNull = false;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        _tmpIsNull = false;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    _tmpIsNull = false;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                _tmpIsNull = false;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            _tmpIsNull = false;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        _tmpIsNull = false;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    _tmpIsNull = false;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                _tmpIsNull = false;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            _tmpIsNull = false;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        _tmpIsNull = false;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    _tmpIsNull = false;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                _tmpIsNull = false;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            _tmpIsNull = false;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        _tmpIsNull = false;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    _tmpIsNull = false;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                _tmpIsNull = false;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            _tmpIsNull = false;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        _tmpIsNull = false;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    _tmpIsNull = false;
                                                                                                                }
                                                                                                            } else {
                                                                                                                _tmpIsNull = false;
                                                                                                            }
                                                                                                        } else {
                                                                                                            _tmpIsNull = false;
                                                                                                        }
                                                                                                    } else {
                                                                                                        _tmpIsNull = false;
                                                                                                    }
                                                                                                } else {
                                                                                                    _tmpIsNull = false;
                                                                                                }
                                                                                            } else {
                                                                                                _tmpIsNull = false;
                                                                                            }
                                                                                        } else {
                                                                                            _tmpIsNull = false;
                                                                                        }
                                                                                    } else {
                                                                                        _tmpIsNull = false;
                                                                                    }
                                                                                } else {
                                                                                    _tmpIsNull = false;
                                                                                }
                                                                            } else {
                                                                                _tmpIsNull = false;
                                                                            }
                                                                        } else {
                                                                            _tmpIsNull = false;
                                                                        }
                                                                    } else {
                                                                        _tmpIsNull = false;
                                                                    }
                                                                } else {
                                                                    _tmpIsNull = false;
                                                                }
                                                            } else {
                                                                _tmpIsNull = false;
                                                            }
                                                        } else {
                                                            _tmpIsNull = false;
                                                        }
                                                    } else {
                                                        _tmpIsNull = false;
                                                    }
                                                } else {
                                                    _tmpIsNull = false;
                                                }
                                            } else {
                                                _tmpIsNull = false;
                                            }
                                        } else {
                                            _tmpIsNull = false;
                                        }
                                    } else {
                                        _tmpIsNull = false;
                                    }
                                } else {
                                    _tmpIsNull = false;
                                }
                            } else {
                                _tmpIsNull = false;
                            }
                        } else {
                            _tmpIsNull = false;
                        }
                        // A null post still produces a result entry below, with its related sets
                        // attached.
                        if (_tmpIsNull) {
                            _item = null;
                        } else {
                            final String _tmpId;
                            // Text columns give null when the column is absent. When the column is
                            // present, a stored NULL also reads as null through getString.
                            if (_cursorIndexOfId == -1) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpCydadorId;
                            if (_cursorIndexOfCydadorId == -1) {
                                _tmpCydadorId = null;
                            } else {
                                _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                            }
                            final String _tmpTitle;
                            if (_cursorIndexOfTitle == -1) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpText;
                            if (_cursorIndexOfText == -1) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final String _tmpType;
                            if (_cursorIndexOfType == -1) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            // Dates are stored as epoch milliseconds and converted back through
                            // the shared date converter. No isNull check is made here, so a stored
                            // NULL is read through getLong before conversion.
                            final Date _tmpPosted;
                            if (_cursorIndexOfPosted == -1) {
                                _tmpPosted = null;
                            } else {
                                final long _tmp;
                                // On Android cursors getLong returns 0 for a NULL value, so the
                                // converter receives 0 rather than null in that case.
                                _tmp = _cursor.getLong(_cursorIndexOfPosted);
                                _tmpPosted = PostDaoImpl.getDateConverter(PostDaoImpl.this).fromEpochMillis(_tmp);
                            }
                            final Date _tmpEffectiveDate;
                            if (_cursorIndexOfEffectiveDate == -1) {
                                _tmpEffectiveDate = null;
                            } else {
                                final long _tmp_1;
                                _tmp_1 = _cursor.getLong(_cursorIndexOfEffectiveDate);
                                _tmpEffectiveDate = PostDaoImpl.getDateConverter(PostDaoImpl.this).fromEpochMillis(_tmp_1);
                            }
                            final Date _tmpModifiedDate;
                            if (_cursorIndexOfModifiedDate == -1) {
                                _tmpModifiedDate = null;
                            } else {
                                final long _tmp_2;
                                _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
                                _tmpModifiedDate = PostDaoImpl.getDateConverter(PostDaoImpl.this).fromEpochMillis(_tmp_2);
                            }
                            final String _tmpUri;
                            if (_cursorIndexOfUri == -1) {
                                _tmpUri = null;
                            } else {
                                _tmpUri = _cursor.getString(_cursorIndexOfUri);
                            }
                            final String _tmpAuthorId;
                            if (_cursorIndexOfAuthorId == -1) {
                                _tmpAuthorId = null;
                            } else {
                                _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                            }
                            final String _tmpAuthorDisplayName;
                            if (_cursorIndexOfAuthorDisplayName == -1) {
                                _tmpAuthorDisplayName = null;
                            } else {
                                _tmpAuthorDisplayName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
                            }
                            final String _tmpAuthorAvatarUri;
                            if (_cursorIndexOfAuthorAvatarUri == -1) {
                                _tmpAuthorAvatarUri = null;
                            } else {
                                _tmpAuthorAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
                            }
                            // The recipients column holds a serialized string list. The parsing is
                            // left to the list converter, including what an empty or null string
                            // gives.
                            final List<String> _tmpRecipients;
                            if (_cursorIndexOfRecipients == -1) {
                                _tmpRecipients = null;
                            } else {
                                final String _tmp_3;
                                _tmp_3 = _cursor.getString(_cursorIndexOfRecipients);
                                _tmpRecipients = PostDaoImpl.getStringListConverter(PostDaoImpl.this).toStringList(_tmp_3);
                            }
                            // Booleans are stored as integers: 0 is false and any other value is
                            // true. An absent column is treated as 0, that is false.
                            final boolean _tmpEditable;
                            final int _tmp_4;
                            if (_cursorIndexOfEditable == -1) {
                                _tmp_4 = 0;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfEditable);
                            }
                            _tmpEditable = _tmp_4 != 0;
                            final boolean _tmpDeletable;
                            final int _tmp_5;
                            if (_cursorIndexOfDeletable == -1) {
                                _tmp_5 = 0;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfDeletable);
                            }
                            _tmpDeletable = _tmp_5 != 0;
                            final boolean _tmpCanLike;
                            final int _tmp_6;
                            if (_cursorIndexOfCanLike == -1) {
                                _tmp_6 = 0;
                            } else {
                                _tmp_6 = _cursor.getInt(_cursorIndexOfCanLike);
                            }
                            _tmpCanLike = _tmp_6 != 0;
                            final boolean _tmpCanDislike;
                            final int _tmp_7;
                            if (_cursorIndexOfCanDislike == -1) {
                                _tmp_7 = 0;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfCanDislike);
                            }
                            _tmpCanDislike = _tmp_7 != 0;
                            final boolean _tmpCanComment;
                            final int _tmp_8;
                            if (_cursorIndexOfCanComment == -1) {
                                _tmp_8 = 0;
                            } else {
                                _tmp_8 = _cursor.getInt(_cursorIndexOfCanComment);
                            }
                            _tmpCanComment = _tmp_8 != 0;
                            // Counts fall back to 0 when the column is absent. A stored NULL also
                            // reads as 0, since no isNull check is made.
                            final int _tmpLikeCount;
                            if (_cursorIndexOfLikeCount == -1) {
                                _tmpLikeCount = 0;
                            } else {
                                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                            }
                            final int _tmpDislikeCount;
                            if (_cursorIndexOfDislikeCount == -1) {
                                _tmpDislikeCount = 0;
                            } else {
                                _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                            }
                            final int _tmpCommentCount;
                            if (_cursorIndexOfCommentCount == -1) {
                                _tmpCommentCount = 0;
                            } else {
                                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                            }
                            final boolean _tmpIsNew;
                            final int _tmp_9;
                            if (_cursorIndexOfIsNew == -1) {
                                _tmp_9 = 0;
                            } else {
                                _tmp_9 = _cursor.getInt(_cursorIndexOfIsNew);
                            }
                            _tmpIsNew = _tmp_9 != 0;
                            final boolean _tmpContributor;
                            final int _tmp_10;
                            if (_cursorIndexOfContributor == -1) {
                                _tmp_10 = 0;
                            } else {
                                _tmp_10 = _cursor.getInt(_cursorIndexOfContributor);
                            }
                            _tmpContributor = _tmp_10 != 0;
                            final boolean _tmpAdmin;
                            final int _tmp_11;
                            if (_cursorIndexOfAdmin == -1) {
                                _tmp_11 = 0;
                            } else {
                                _tmp_11 = _cursor.getInt(_cursorIndexOfAdmin);
                            }
                            _tmpAdmin = _tmp_11 != 0;
                            // Version follows the same rule as the counts: an absent column or a
                            // NULL value both give 0.
                            final int _tmpVersion;
                            if (_cursorIndexOfVersion == -1) {
                                _tmpVersion = 0;
                            } else {
                                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                            }
                            // Links, mentions, attachments and the other structured fields below
                            // are stored as text and decoded by their own converter. Each
                            // converter decides what an empty or malformed value becomes.
                            final List<MediaItem> _tmpLinks;
                            if (_cursorIndexOfLinks == -1) {
                                _tmpLinks = null;
                            } else {
                                final String _tmp_12;
                                _tmp_12 = _cursor.getString(_cursorIndexOfLinks);
                                _tmpLinks = PostDaoImpl.getLinkListConverter(PostDaoImpl.this).toMediaItems(_tmp_12);
                            }
                            final List<String> _tmpMentions;
                            if (_cursorIndexOfMentions == -1) {
                                _tmpMentions = null;
                            } else {
                                final String _tmp_13;
                                _tmp_13 = _cursor.getString(_cursorIndexOfMentions);
                                _tmpMentions = PostDaoImpl.getStringListConverter(PostDaoImpl.this).toStringList(_tmp_13);
                            }
                            final String _tmpReplyLocation;
                            if (_cursorIndexOfReplyLocation == -1) {
                                _tmpReplyLocation = null;
                            } else {
                                _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
                            }
                            // Attachments use a raw List because the converter's element type is
                            // not fixed here.
                            final List _tmpAttachments;
                            if (_cursorIndexOfAttachments == -1) {
                                _tmpAttachments = null;
                            } else {
                                final String _tmp_14;
                                _tmp_14 = _cursor.getString(_cursorIndexOfAttachments);
                                _tmpAttachments = PostDaoImpl.getAttachmentConverter(PostDaoImpl.this).parseJsonList(_tmp_14);
                            }
                            final Rating _tmpReaction;
                            if (_cursorIndexOfReaction == -1) {
                                _tmpReaction = null;
                            } else {
                                final String _tmp_15;
                                _tmp_15 = _cursor.getString(_cursorIndexOfReaction);
                                _tmpReaction = PostDaoImpl.getReactionConverter(PostDaoImpl.this).toReaction(_tmp_15);
                            }
                            final String _tmpActionType;
                            if (_cursorIndexOfActionType == -1) {
                                _tmpActionType = null;
                            } else {
                                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                            }
                            final String _tmpStatus;
                            if (_cursorIndexOfStatus == -1) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final ApiReplySummary _tmpSummary;
                            if (_cursorIndexOfSummary == -1) {
                                _tmpSummary = null;
                            } else {
                                final String _tmp_16;
                                _tmp_16 = _cursor.getString(_cursorIndexOfSummary);
                                _tmpSummary = PostDaoImpl.getReplySummaryConverter(PostDaoImpl.this).toReplySummary(_tmp_16);
                            }
                            final ApiStructuredContent _tmpStructuredContent;
                            if (_cursorIndexOfStructuredContent == -1) {
                                _tmpStructuredContent = null;
                            } else {
                                final String _tmp_17;
                                _tmp_17 = _cursor.getString(_cursorIndexOfStructuredContent);
                                _tmpStructuredContent = PostDaoImpl.getStructuredContentConverter(PostDaoImpl.this).parseContent(_tmp_17);
                            }
                            final LocalPostActions _tmpActionReplies;
                            if (_cursorIndexOfActionReplies == -1) {
                                _tmpActionReplies = null;
                            } else {
                                final String _tmp_18;
                                _tmp_18 = _cursor.getString(_cursorIndexOfActionReplies);
                                _tmpActionReplies = PostDaoImpl.getActionsConverter(PostDaoImpl.this).toPostActions(_tmp_18);
                            }
                            // Score is a boxed Integer and is checked with isNull, so a stored
                            // NULL stays null instead of becoming 0 as the counts do. Dropping the
                            // isNull check would turn "no score" into 0.
                            final Integer _tmpScore;
                            if (_cursorIndexOfScore == -1 || _cursor.isNull(_cursorIndexOfScore)) {
                                _tmpScore = null;
                            } else {
                                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                            }
                            // The pinned flag has no isNull check. A NULL value reads as 0 and so
                            // becomes false, just like an absent column.
                            final boolean _tmpIsPinned;
                            final int _tmp_19;
                            if (_cursorIndexOfIsPinned == -1) {
                                _tmp_19 = 0;
                            } else {
                                _tmp_19 = _cursor.getInt(_cursorIndexOfIsPinned);
                            }
                            _tmpIsPinned = _tmp_19 != 0;
                            final LocalPostAction _tmpAction;
                            if (_cursorIndexOfAction == -1) {
                                _tmpAction = null;
                            } else {
                                final String _tmp_20;
                                _tmp_20 = _cursor.getString(_cursorIndexOfAction);
                                _tmpAction = PostDaoImpl.getActionConverter(PostDaoImpl.this).toPostAction(_tmp_20);
                            }
                            final String _tmpStatusMessageKey;
                            if (_cursorIndexOfStatusMessageKey == -1) {
                                _tmpStatusMessageKey = null;
                            } else {
                                _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
                            }
                            final List<String> _tmpShareUris;
                            if (_cursorIndexOfShareUris == -1) {
                                _tmpShareUris = null;
                            } else {
                                final String _tmp_21;
                                _tmp_21 = _cursor.getString(_cursorIndexOfShareUris);
                                _tmpShareUris = PostDaoImpl.getStringListConverter(PostDaoImpl.this).toStringList(_tmp_21);
                            }
                            final ApiPartnerDetails _tmpPartnerDetails;
                            if (_cursorIndexOfPartnerDetails == -1) {
                                _tmpPartnerDetails = null;
                            } else {
                                final String _tmp_22;
                                _tmp_22 = _cursor.getString(_cursorIndexOfPartnerDetails);
                                _tmpPartnerDetails = PostDaoImpl.getPartnerDetailsConverter(PostDaoImpl.this).toPartnerDetails(_tmp_22);
                            }
                            final FeatureFlags _tmpDisplayOptions;
                            if (_cursorIndexOfDisplayOptions == -1) {
                                _tmpDisplayOptions = null;
                            } else {
                                final String _tmp_23;
                                _tmp_23 = _cursor.getString(_cursorIndexOfDisplayOptions);
                                _tmpDisplayOptions = PostDaoImpl.getDisplayOptionsConverter(PostDaoImpl.this).toFeatureFlags(_tmp_23);
                            }
                            final String _tmpMetadataJson;
                            if (_cursorIndexOfMetadataJson == -1) {
                                _tmpMetadataJson = null;
                            } else {
                                _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
                            }
                            final String _tmpFormattedText;
                            if (_cursorIndexOfFormattedText == -1) {
                                _tmpFormattedText = null;
                            } else {
                                _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
                            }
                            final ApiNavigationAction _tmpNavigationAction;
                            if (_cursorIndexOfNavigationAction == -1) {
                                _tmpNavigationAction = null;
                            } else {
                                final String _tmp_24;
                                _tmp_24 = _cursor.getString(_cursorIndexOfNavigationAction);
                                _tmpNavigationAction = PostDaoImpl.getNavigationActionConverter(PostDaoImpl.this).toNavigationAction(_tmp_24);
                            }
                            // Like score, the price is boxed and checked with isNull, so that "no
                            // price" and a price of 0 stay distinct.
                            final Integer _tmpMetaPrice;
                            if (_cursorIndexOfMetaPrice == -1 || _cursor.isNull(_cursorIndexOfMetaPrice)) {
                                _tmpMetaPrice = null;
                            } else {
                                _tmpMetaPrice = _cursor.getInt(_cursorIndexOfMetaPrice);
                            }
                            // The creation time is a boxed Long read with getLong, so values
                            // beyond the int range are kept. A NULL value stays null.
                            final Long _tmpMetaCreateMillis;
                            if (_cursorIndexOfMetaCreateMillis == -1 || _cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                                _tmpMetaCreateMillis = null;
                            } else {
                                _tmpMetaCreateMillis = _cursor.getLong(_cursorIndexOfMetaCreateMillis);
                            }
                            final String _tmpExternalId;
                            if (_cursorIndexOfExternalId == -1) {
                                _tmpExternalId = null;
                            } else {
                                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                            }
                            final String _tmpSubType;
                            if (_cursorIndexOfSubType == -1) {
                                _tmpSubType = null;
                            } else {
                                _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
                            }
                            // Absent or NULL both give false, so a post is left out of the feed
                            // unless the column holds a non-zero value.
                            final boolean _tmpShowInFeed;
                            final int _tmp_25;
                            if (_cursorIndexOfShowInFeed == -1) {
                                _tmp_25 = 0;
                            } else {
                                _tmp_25 = _cursor.getInt(_cursorIndexOfShowInFeed);
                            }
                            _tmpShowInFeed = _tmp_25 != 0;
                            // The constructor takes all fifty values by position. The order here
                            // must match LocalPost's parameter order exactly, because several
                            // neighbours share a type (strings, booleans, ints) and a swap would
                            // still compile.
                            _item = new LocalPost(_tmpId,_tmpCydadorId,_tmpTitle,_tmpText,_tmpType,_tmpPosted,_tmpEffectiveDate,_tmpModifiedDate,_tmpUri,_tmpAuthorId,_tmpAuthorDisplayName,_tmpAuthorAvatarUri,_tmpRecipients,_tmpEditable,_tmpDeletable,_tmpCanLike,_tmpCanDislike,_tmpCanComment,_tmpLikeCount,_tmpDislikeCount,_tmpCommentCount,_tmpIsNew,_tmpContributor,_tmpAdmin,_tmpVersion,_tmpLinks,_tmpMentions,_tmpReplyLocation,_tmpAttachments,_tmpReaction,_tmpActionType,_tmpStatus,_tmpSummary,_tmpStructuredContent,_tmpActionReplies,_tmpScore,_tmpIsPinned,_tmpAction,_tmpStatusMessageKey,_tmpShareUris,_tmpPartnerDetails,_tmpDisplayOptions,_tmpMetadataJson,_tmpFormattedText,_tmpNavigationAction,_tmpMetaPrice,_tmpMetaCreateMillis,_tmpExternalId,_tmpSubType,_tmpShowInFeed);
                        }
                        // The related sets are looked up by the row's id even when the post itself
                        // is null.
                        HashSet _tmpTagsCollection_1;
                        final String _tmpKey_2;
                        // Ids read here match the keys from the first pass, since the same column
                        // is read from the same rewound cursor.
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        _tmpTagsCollection_1 = _collectionPostTags.get(_tmpKey_2);
                        // A fresh empty set keeps the field non-null if the id has no entry in the
                        // map. That set is not stored back into the map.
                        if (_tmpTagsCollection_1 == null) {
                            _tmpTagsCollection_1 = new HashSet<>();
                        }
                        HashSet _tmpRecipientRolesCollection_1;
                        final String _tmpKey_3;
                        _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        // Same lookup as for tags. Duplicate ids get the shared set from the first
                        // pass.
                        _tmpRecipientRolesCollection_1 = _collectionPostRecipientRoles.get(_tmpKey_3);
                        // Like the tags fallback, this only guarantees a non-null set; it holds no
                        // rows.
                        if (_tmpRecipientRolesCollection_1 == null) {
                            _tmpRecipientRolesCollection_1 = new HashSet<>();
                        }
                        // One entry per cursor row, so the list length always equals the row
                        // count, including rows whose post is null.
                        _result.add(new LocalCompletePost(_item,_tmpTagsCollection_1,_tmpRecipientRolesCollection_1));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a converter or fetch step throws. The
                    // exception then propagates through the Flowable.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Emits the user's PAYMENT_RQ and EVENT posts, each with its tags and recipient roles. The SQL
     * and all row mapping sit inside the callable, so no rows are read when this method returns.
     */
    @Override
    public cx.g_2<List<LocalCompletePost>> observePostsForUser(final String cydadorId) {
        // The IS NULL branch keeps posts with no action type. In SQL, NULL != 'ACCEPT_MEMBER' is
        // NULL rather than true, so dropping it would silently filter out every post whose
        // action_type is NULL.
        final String _sql = "SELECT * FROM posts WHERE cydador_id = ? AND type != 'DELETED' AND (action_type IS NULL OR action_type != 'ACCEPT_MEMBER') AND (type='PAYMENT_RQ' OR type='EVENT')";
        final k1.h_2 _statement = k1.h_2.d(_sql, 1);
        int _argIndex = 1;
        // A null cydadorId is bound as SQL NULL. The comparison cydador_id = NULL is never true, so a
        // null id gives an empty list rather than an error.
        if (cydadorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cydadorId);
        }
        // The statement is bound once, outside the callable, and released only in finalize. Every
        // run of call() therefore reuses the same bound argument.
        return androidx.room.h_2.a(database, false, new String[] {"post_tags","post_recipient_roles","posts"}, new Callable<List<LocalCompletePost>>() {
            @Override
            public List<LocalCompletePost> call() throws Exception {
                final Cursor _cursor = m1.b_2.b(database, _statement, true, null);
                try {
                    // Each column index is looked up once per run of call() and reused for every
                    // row below.
                    final int _cursorIndexOfId = e.g_2.g(_cursor, "id");
                    final int _cursorIndexOfCydadorId = e.g_2.g(_cursor, "cydador_id");
                    final int _cursorIndexOfTitle = e.g_2.g(_cursor, "title");
                    final int _cursorIndexOfText = e.g_2.g(_cursor, "text");
                    final int _cursorIndexOfType = e.g_2.g(_cursor, "type");
                    final int _cursorIndexOfPosted = e.g_2.g(_cursor, "posted");
                    final int _cursorIndexOfEffectiveDate = e.g_2.g(_cursor, "effective_date");
                    final int _cursorIndexOfModifiedDate = e.g_2.g(_cursor, "modified_date");
                    final int _cursorIndexOfUri = e.g_2.g(_cursor, "uri");
                    final int _cursorIndexOfAuthorId = e.g_2.g(_cursor, "author_id");
                    final int _cursorIndexOfAuthorDisplayName = e.g_2.g(_cursor, "author_display_name");
                    final int _cursorIndexOfAuthorAvatarUri = e.g_2.g(_cursor, "author_avatar_uri");
                    final int _cursorIndexOfRecipients = e.g_2.g(_cursor, "recipients");
                    final int _cursorIndexOfEditable = e.g_2.g(_cursor, "editable");
                    final int _cursorIndexOfDeletable = e.g_2.g(_cursor, "deletable");
                    final int _cursorIndexOfCanLike = e.g_2.g(_cursor, "can_like");
                    final int _cursorIndexOfCanDislike = e.g_2.g(_cursor, "can_dislike");
                    final int _cursorIndexOfCanComment = e.g_2.g(_cursor, "can_comment");
                    final int _cursorIndexOfLikeCount = e.g_2.g(_cursor, "like_count");
                    final int _cursorIndexOfDislikeCount = e.g_2.g(_cursor, "dislike_count");
                    final int _cursorIndexOfCommentCount = e.g_2.g(_cursor, "comment_count");
                    final int _cursorIndexOfIsNew = e.g_2.g(_cursor, "isNew");
                    final int _cursorIndexOfIsContributor = e.g_2.g(_cursor, "isContributor");
                    final int _cursorIndexOfIsAdmin = e.g_2.g(_cursor, "isAdmin");
                    final int _cursorIndexOfVersion = e.g_2.g(_cursor, "version");
                    final int _cursorIndexOfLinks = e.g_2.g(_cursor, "links");
                    final int _cursorIndexOfMentions = e.g_2.g(_cursor, "mentions");
                    final int _cursorIndexOfReplyLocation = e.g_2.g(_cursor, "replyLocation");
                    final int _cursorIndexOfAttachments = e.g_2.g(_cursor, "attachments");
                    final int _cursorIndexOfReaction = e.g_2.g(_cursor, "reaction");
                    final int _cursorIndexOfActionType = e.g_2.g(_cursor, "action_type");
                    final int _cursorIndexOfStatus = e.g_2.g(_cursor, "status");
                    final int _cursorIndexOfSummary = e.g_2.g(_cursor, "summary");
                    final int _cursorIndexOfStructuredContent = e.g_2.g(_cursor, "structuredContent");
                    final int _cursorIndexOfActionReplies = e.g_2.g(_cursor, "action_replies");
                    final int _cursorIndexOfScore = e.g_2.g(_cursor, "score");
                    final int _cursorIndexOfIsPinned = e.g_2.g(_cursor, "isPinned");
                    final int _cursorIndexOfAction = e.g_2.g(_cursor, "action");
                    final int _cursorIndexOfStatusMessageKey = e.g_2.g(_cursor, "status_message_key");
                    final int _cursorIndexOfShareUris = e.g_2.g(_cursor, "share_uris");
                    final int _cursorIndexOfPartnerDetails = e.g_2.g(_cursor, "partner_details");
                    final int _cursorIndexOfDisplayOptions = e.g_2.g(_cursor, "display_options");
                    final int _cursorIndexOfMetadataJson = e.g_2.g(_cursor, "metadata_json");
                    final int _cursorIndexOfFormattedText = e.g_2.g(_cursor, "formatted_text");
                    final int _cursorIndexOfNavigationAction = e.g_2.g(_cursor, "navigation_action");
                    final int _cursorIndexOfMetaPrice = e.g_2.g(_cursor, "meta_price");
                    final int _cursorIndexOfMetaCreateMillis = e.g_2.g(_cursor, "meta_create_millis");
                    final int _cursorIndexOfExternalId = e.g_2.g(_cursor, "external_id");
                    final int _cursorIndexOfSubType = e.g_2.g(_cursor, "sub_type");
                    final int _cursorIndexOfShowInFeed = e.g_2.g(_cursor, "show_in_feed");
                    // Both maps use the post id as the key. Each one gets its own set, so tags and
                    // recipient roles are kept apart for the same post.
                    final r.a_2<String, HashSet<LocalPostTag>> _collectionTags = new r.a_2<String, HashSet<LocalPostTag>>();
                    final r.a_2<String, HashSet<LocalPostRecipientRole>> _collectionRecipientRoles = new r.a_2<String, HashSet<LocalPostRecipientRole>>();
                    // first pass: collect the post ids whose tags and recipient roles are loaded below
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                        // Creating the set only when the key is absent means a post id that
                        // appears twice shares one set. The id also stays in the map even when
                        // that post has no tags.
                        if (_collectionTags.get(_tmpKey) == null) {
                            _collectionTags.put(_tmpKey, new HashSet<LocalPostTag>());
                        }
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        if (_collectionRecipientRoles.get(_tmpKey_1) == null) {
                            _collectionRecipientRoles.put(_tmpKey_1, new HashSet<LocalPostRecipientRole>());
                        }
                    }
                    // This rewinds the cursor to before the first row. Without it, the second loop
                    // would start at the end and return an empty list.
                    _cursor.moveToPosition(-1);
                    // Both maps are filled before any post is built, so the second pass only looks
                    // entries up and never queries per row.
                    fillTags(_collectionTags);
                    fillRecipientRoles(_collectionRecipientRoles);
                    // The list is sized to the row count, because the second pass adds exactly one
                    // item per row.
                    final List<LocalCompletePost> _result = new ArrayList<LocalCompletePost>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalCompletePost _item;
                        final LocalPost _tmpPost;
                        final boolean _tmpIsNull;
                        // The post is null only when every one of these columns is null. A single
                        // non-null column is enough to build a LocalPost, and the columns it
                        // leaves null stay null.
                        _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCydadorId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfPosted) && _cursor.isNull(_cursorIndexOfEffectiveDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorDisplayName) && _cursor.isNull(_cursorIndexOfAuthorAvatarUri) && _cursor.isNull(_cursorIndexOfRecipients) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDeletable) && _cursor.isNull(_cursorIndexOfCanLike) && _cursor.isNull(_cursorIndexOfCanDislike) && _cursor.isNull(_cursorIndexOfCanComment) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfDislikeCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsContributor) && _cursor.isNull(_cursorIndexOfIsAdmin) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfLinks) && _cursor.isNull(_cursorIndexOfMentions) && _cursor.isNull(_cursorIndexOfReplyLocation) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfReaction) && _cursor.isNull(_cursorIndexOfActionType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfStructuredContent) && _cursor.isNull(_cursorIndexOfActionReplies) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsPinned) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfStatusMessageKey) && _cursor.isNull(_cursorIndexOfShareUris) && _cursor.isNull(_cursorIndexOfPartnerDetails) && _cursor.isNull(_cursorIndexOfDisplayOptions) && _cursor.isNull(_cursorIndexOfMetadataJson) && _cursor.isNull(_cursorIndexOfFormattedText) && _cursor.isNull(_cursorIndexOfNavigationAction) && _cursor.isNull(_cursorIndexOfMetaPrice) && _cursor.isNull(_cursorIndexOfMetaCreateMillis) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfShowInFeed);
                        if (_tmpIsNull) {
                            _tmpPost = null;
                        } else {
                            final String _tmpId;
                            // id and cydador_id are read without a null check, unlike the optional
                            // text columns that follow.
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpCydadorId;
                            _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final Date _tmpPosted;
                            final long _tmp;
                            // The three date columns have no null check. Each is read as a long
                            // and always passed to the date converter.
                            _tmp = _cursor.getLong(_cursorIndexOfPosted);
                            _tmpPosted = __dateConverter_13.fromEpochMillis(_tmp);
                            final Date _tmpEffectiveDate;
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfEffectiveDate);
                            _tmpEffectiveDate = __dateConverter_13.fromEpochMillis(_tmp_1);
                            final Date _tmpModifiedDate;
                            final long _tmp_2;
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
                            _tmpModifiedDate = __dateConverter_13.fromEpochMillis(_tmp_2);
                            final String _tmpUri;
                            if (_cursor.isNull(_cursorIndexOfUri)) {
                                _tmpUri = null;
                            } else {
                                _tmpUri = _cursor.getString(_cursorIndexOfUri);
                            }
                            final String _tmpAuthorId;
                            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                _tmpAuthorId = null;
                            } else {
                                _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                            }
                            final String _tmpAuthorDisplayName;
                            if (_cursor.isNull(_cursorIndexOfAuthorDisplayName)) {
                                _tmpAuthorDisplayName = null;
                            } else {
                                _tmpAuthorDisplayName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
                            }
                            final String _tmpAuthorAvatarUri;
                            if (_cursor.isNull(_cursorIndexOfAuthorAvatarUri)) {
                                _tmpAuthorAvatarUri = null;
                            } else {
                                _tmpAuthorAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
                            }
                            // The JSON-like columns are read as raw text first, keeping null as
                            // null, and only then handed to their converter.
                            final List<String> _tmpRecipients;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfRecipients)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfRecipients);
                            }
                            _tmpRecipients = __converter_1.toStringList(_tmp_3);
                            final boolean _tmpEditable;
                            // Flags are stored as integers, and any non-zero value counts as true.
                            // For example, 1 and 2 both give true, and only 0 gives false.
                            _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
                            final boolean _tmpDeletable;
                            _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable) != 0;
                            final boolean _tmpCanLike;
                            _tmpCanLike = _cursor.getInt(_cursorIndexOfCanLike) != 0;
                            final boolean _tmpCanDislike;
                            _tmpCanDislike = _cursor.getInt(_cursorIndexOfCanDislike) != 0;
                            final boolean _tmpCanComment;
                            _tmpCanComment = _cursor.getInt(_cursorIndexOfCanComment) != 0;
                            // The counts and version are plain ints with no null check.
                            final int _tmpLikeCount;
                            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                            final int _tmpDislikeCount;
                            _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                            final int _tmpCommentCount;
                            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                            final boolean _tmpIsNew;
                            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
                            final boolean _tmpIsContributor;
                            _tmpIsContributor = _cursor.getInt(_cursorIndexOfIsContributor) != 0;
                            final boolean _tmpIsAdmin;
                            _tmpIsAdmin = _cursor.getInt(_cursorIndexOfIsAdmin) != 0;
                            final int _tmpVersion;
                            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                            final List<MediaItem> _tmpLinks;
                            final String _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfLinks)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getString(_cursorIndexOfLinks);
                            }
                            _tmpLinks = __converter_3.toMediaItems(_tmp_12);
                            final List<String> _tmpMentions;
                            final String _tmp_13;
                            if (_cursor.isNull(_cursorIndexOfMentions)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 = _cursor.getString(_cursorIndexOfMentions);
                            }
                            _tmpMentions = __converter_1.toStringList(_tmp_13);
                            final String _tmpReplyLocation;
                            if (_cursor.isNull(_cursorIndexOfReplyLocation)) {
                                _tmpReplyLocation = null;
                            } else {
                                _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
                            }
                            final List _tmpAttachments;
                            final String _tmp_14;
                            if (_cursor.isNull(_cursorIndexOfAttachments)) {
                                _tmp_14 = null;
                            } else {
                                _tmp_14 = _cursor.getString(_cursorIndexOfAttachments);
                            }
                            _tmpAttachments = __converter_2.parseJsonList(_tmp_14);
                            final Rating _tmpReaction;
                            final String _tmp_15;
                            if (_cursor.isNull(_cursorIndexOfReaction)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = _cursor.getString(_cursorIndexOfReaction);
                            }
                            // Only the field is checked here. The reaction text, which may be
                            // null, goes straight to Rating.valueOf.
                            Objects.requireNonNull(__converter);
                            _tmpReaction = Rating.valueOf(_tmp_15);
                            final String _tmpActionType;
                            if (_cursor.isNull(_cursorIndexOfActionType)) {
                                _tmpActionType = null;
                            } else {
                                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                            }
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final ApiReplySummary _tmpSummary;
                            final String _tmp_16;
                            if (_cursor.isNull(_cursorIndexOfSummary)) {
                                _tmp_16 = null;
                            } else {
                                _tmp_16 = _cursor.getString(_cursorIndexOfSummary);
                            }
                            _tmpSummary = __converter_4.toReplySummary(_tmp_16);
                            final ApiStructuredContent _tmpStructuredContent;
                            final String _tmp_17;
                            if (_cursor.isNull(_cursorIndexOfStructuredContent)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfStructuredContent);
                            }
                            _tmpStructuredContent = __converter_5.parseContent(_tmp_17);
                            final LocalPostActions _tmpActions;
                            final String _tmp_18;
                            if (_cursor.isNull(_cursorIndexOfActionReplies)) {
                                _tmp_18 = null;
                            } else {
                                _tmp_18 = _cursor.getString(_cursorIndexOfActionReplies);
                            }
                            _tmpActions = __converter_6.toPostActions(_tmp_18);
                            // Score is kept as a boxed Integer so that a missing score stays null
                            // instead of turning into a number.
                            final Integer _tmpScore;
                            if (_cursor.isNull(_cursorIndexOfScore)) {
                                _tmpScore = null;
                            } else {
                                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                            }
                            final boolean _tmpIsPinned;
                            _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                            final LocalPostAction _tmpAction;
                            final String _tmp_20;
                            if (_cursor.isNull(_cursorIndexOfAction)) {
                                _tmp_20 = null;
                            } else {
                                _tmp_20 = _cursor.getString(_cursorIndexOfAction);
                            }
                            _tmpAction = __converter_7.toPostAction(_tmp_20);
                            final String _tmpStatusMessageKey;
                            if (_cursor.isNull(_cursorIndexOfStatusMessageKey)) {
                                _tmpStatusMessageKey = null;
                            } else {
                                _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
                            }
                            final List<String> _tmpShareUris;
                            final String _tmp_21;
                            if (_cursor.isNull(_cursorIndexOfShareUris)) {
                                _tmp_21 = null;
                            } else {
                                _tmp_21 = _cursor.getString(_cursorIndexOfShareUris);
                            }
                            _tmpShareUris = __converter_1.toStringList(_tmp_21);
                            final ApiPartnerDetails _tmpPartnerDetails;
                            final String _tmp_22;
                            if (_cursor.isNull(_cursorIndexOfPartnerDetails)) {
                                _tmp_22 = null;
                            } else {
                                _tmp_22 = _cursor.getString(_cursorIndexOfPartnerDetails);
                            }
                            _tmpPartnerDetails = __converter_8.toPartnerDetails(_tmp_22);
                            final FeatureFlags _tmpDisplayOptions;
                            final String _tmp_23;
                            if (_cursor.isNull(_cursorIndexOfDisplayOptions)) {
                                _tmp_23 = null;
                            } else {
                                _tmp_23 = _cursor.getString(_cursorIndexOfDisplayOptions);
                            }
                            _tmpDisplayOptions = __converter_9.toFeatureFlags(_tmp_23);
                            final String _tmpMetadataJson;
                            if (_cursor.isNull(_cursorIndexOfMetadataJson)) {
                                _tmpMetadataJson = null;
                            } else {
                                _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
                            }
                            final String _tmpFormattedText;
                            if (_cursor.isNull(_cursorIndexOfFormattedText)) {
                                _tmpFormattedText = null;
                            } else {
                                _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
                            }
                            final ApiNavigationAction _tmpNavigationAction;
                            final String _tmp_24;
                            if (_cursor.isNull(_cursorIndexOfNavigationAction)) {
                                _tmp_24 = null;
                            } else {
                                _tmp_24 = _cursor.getString(_cursorIndexOfNavigationAction);
                            }
                            _tmpNavigationAction = __converter_10.toNavigationAction(_tmp_24);
                            // meta_price and meta_create_millis are boxed for the same reason, so
                            // an absent value is never mistaken for 0.
                            final Integer _tmpMetaPrice;
                            if (_cursor.isNull(_cursorIndexOfMetaPrice)) {
                                _tmpMetaPrice = null;
                            } else {
                                _tmpMetaPrice = _cursor.getInt(_cursorIndexOfMetaPrice);
                            }
                            final Long _tmpMetaCreateMillis;
                            if (_cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                                _tmpMetaCreateMillis = null;
                            } else {
                                _tmpMetaCreateMillis = _cursor.getLong(_cursorIndexOfMetaCreateMillis);
                            }
                            final String _tmpExternalId;
                            if (_cursor.isNull(_cursorIndexOfExternalId)) {
                                _tmpExternalId = null;
                            } else {
                                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                            }
                            final String _tmpSubType;
                            if (_cursor.isNull(_cursorIndexOfSubType)) {
                                _tmpSubType = null;
                            } else {
                                _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
                            }
                            final boolean _tmpShowInFeed;
                            _tmpShowInFeed = _cursor.getInt(_cursorIndexOfShowInFeed) != 0;
                            _tmpPost = new LocalPost(_tmpId,_tmpCydadorId,_tmpTitle,_tmpText,_tmpType,_tmpPosted,_tmpEffectiveDate,_tmpModifiedDate,_tmpUri,_tmpAuthorId,_tmpAuthorDisplayName,_tmpAuthorAvatarUri,_tmpRecipients,_tmpEditable,_tmpDeletable,_tmpCanLike,_tmpCanDislike,_tmpCanComment,_tmpLikeCount,_tmpDislikeCount,_tmpCommentCount,_tmpIsNew,_tmpIsContributor,_tmpIsAdmin,_tmpVersion,_tmpLinks,_tmpMentions,_tmpReplyLocation,_tmpAttachments,_tmpReaction,_tmpActionType,_tmpStatus,_tmpSummary,_tmpStructuredContent,_tmpActions,_tmpScore,_tmpIsPinned,_tmpAction,_tmpStatusMessageKey,_tmpShareUris,_tmpPartnerDetails,_tmpDisplayOptions,_tmpMetadataJson,_tmpFormattedText,_tmpNavigationAction,_tmpMetaPrice,_tmpMetaCreateMillis,_tmpExternalId,_tmpSubType,_tmpShowInFeed);
                        }
                        // The id is read again to find this row's sets. It must be the same id
                        // column used as the key in the first pass.
                        final HashSet<LocalPostTag> _tmpTagsCollection;
                        final String _tmpKey_2;
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        _tmpTagsCollection = _collectionTags.get(_tmpKey_2);
                        final HashSet<LocalPostRecipientRole> _tmpRecipientRolesCollection;
                        final String _tmpKey_3;
                        _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        _tmpRecipientRolesCollection = _collectionRecipientRoles.get(_tmpKey_3);
                        // If the map holds no set for the id, an empty set is used instead, so
                        // LocalCompletePost never gets a null collection.
                        _item = new LocalCompletePost(_tmpPost,_tmpTagsCollection != null ? _tmpTagsCollection : new HashSet<LocalPostTag>(),_tmpRecipientRolesCollection != null ? _tmpRecipientRolesCollection : new HashSet<LocalPostRecipientRole>());
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a converter throws partway through a row.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released only here, so it remains usable for every earlier run
                // of call().
                _statement.release();
            }
        });
    }

    @Override
    public void syncPosts(final List<LocalPost> insertPosts, final List<LocalPost> updatePosts,
            final List<LocalPost> deletePosts, final Set<LocalPostTag> insertPostTags,
            final Set<LocalPostTag> deletePostTags, final Set<LocalPostRecipientRole> insertRecipientRoles,
            final Set<LocalPostRecipientRole> deleteRecipientRoles) {
        // the whole sync runs inside one database transaction
        database.d();
        try {
            super.syncPosts(insertPosts, updatePosts, deletePosts, insertPostTags, deletePostTags, insertRecipientRoles, deleteRecipientRoles);
            // This call is reached only when super.syncPosts returns normally. If any insert,
            // update or delete throws, it is skipped.
            database.o();
        } finally {
            // This runs whether or not super.syncPosts threw, and any exception still propagates
            // to the caller afterwards.
            database.j();
        }
    }}
