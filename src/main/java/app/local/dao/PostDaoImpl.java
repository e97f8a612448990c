package app.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cydador.android.data.local.data.model.post.LocalPost;
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole;
import com.cydador.android.data.local.data.model.post.LocalPostTag;
import app.json.converters.StructuredContentConverter;
import dateconv.DateAttachmentConverter;
import displayconv.DisplayOptionsConverter;
import fieldconv.PostFieldConverter;
import java.util.concurrent.atomic.AtomicBoolean;
import linkconv.LinkReactionConverter;
import navconv.PartnerNavigationConverter;
import replyconv.PostActionsConverter;

/**
 * Room access layer for the `posts`, `post_tags` and `post_recipient_roles` tables. Every
 * statement is built once in the constructor against the same database, so all reads and writes
 * through this object share that database's connection handling and transactions.
 */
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

  public final DateAttachmentConverter __dateConverter = new DateAttachmentConverter(9);

  /**
   * One instance encodes three list columns (recipients, mentions and share_uris), so all three
   * are stored in the same text format.
   */
  public final PostFieldConverter __stringListConverter = new PostFieldConverter(10);

  public final LinkReactionConverter __linkListConverter = new LinkReactionConverter(7);

  public final DateAttachmentConverter __attachmentListConverter = new DateAttachmentConverter(11);

  public final LinkReactionConverter __enumConverter = new LinkReactionConverter(9);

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

  public final PostFieldConverter __replySummaryConverter = new PostFieldConverter(9);

  public final StructuredContentConverter __structuredContentConverter = new StructuredContentConverter();

  public final PostActionsConverter __postActionsConverter = new PostActionsConverter();

  public final PostFieldConverter __actionConverter = new PostFieldConverter(8);

  public final PartnerNavigationConverter __partnerDetailsConverter = new PartnerNavigationConverter(6);

  public final DisplayOptionsConverter __displayOptionsConverter = new DisplayOptionsConverter(5);

  public final PartnerNavigationConverter __navigationActionConverter = new PartnerNavigationConverter(7);

  /**
   * The shared statements below each reuse one compiled statement, so each use must acquire it and
   * release it before the next caller can bind fresh arguments.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteTagsByPostId;

  public final SharedSQLiteStatement __preparedStmtOfIncrementCommentCount;

  public final SharedSQLiteStatement __preparedStmtOfDeletePost;

  public final SharedSQLiteStatement __preparedStmtOfUpdateShareUris;

  public PostDaoImpl(RoomDatabase __db) {
    this.__db = __db;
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
        statement.bindLong(6, __dateConverter.toTimestamp(value.getPosted()));
        statement.bindLong(7, __dateConverter.toTimestamp(value.getEffectiveDate()));
        statement.bindLong(8, __dateConverter.toTimestamp(value.getModifiedDate()));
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
        final String _tmp_12 = __linkListConverter.fromLinks(value.getLinks());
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
        final String _tmp_14 = __attachmentListConverter.fromAttachments(value.getAttachments());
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
        final String _tmp_16 = __replySummaryConverter.fromSummary(value.getSummary());
        if (_tmp_16 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_16);
        }
        final String _tmp_17 = __structuredContentConverter.fromStructuredContent(value.getStructuredContent());
        if (_tmp_17 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_17);
        }
        final String _tmp_18 = __postActionsConverter.fromActionReplies(value.getActionReplies());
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
        final String _tmp_20 = __actionConverter.fromAction(value.getAction());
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
        final String _tmp_23 = __displayOptionsConverter.fromDisplayOptions(value.getDisplayOptions());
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
        statement.bindLong(6, __dateConverter.toTimestamp(value.getPosted()));
        statement.bindLong(7, __dateConverter.toTimestamp(value.getEffectiveDate()));
        statement.bindLong(8, __dateConverter.toTimestamp(value.getModifiedDate()));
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
        final String _tmp_12 = __linkListConverter.fromLinks(value.getLinks());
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
        final String _tmp_14 = __attachmentListConverter.fromAttachments(value.getAttachments());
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
        final String _tmp_16 = __replySummaryConverter.fromSummary(value.getSummary());
        if (_tmp_16 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_16);
        }
        final String _tmp_17 = __structuredContentConverter.fromStructuredContent(value.getStructuredContent());
        if (_tmp_17 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_17);
        }
        final String _tmp_18 = __postActionsConverter.fromActionReplies(value.getActionReplies());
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
        final String _tmp_20 = __actionConverter.fromAction(value.getAction());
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
        final String _tmp_23 = __displayOptionsConverter.fromDisplayOptions(value.getDisplayOptions());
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
        statement.bindLong(6, __dateConverter.toTimestamp(value.getPosted()));
        statement.bindLong(7, __dateConverter.toTimestamp(value.getEffectiveDate()));
        statement.bindLong(8, __dateConverter.toTimestamp(value.getModifiedDate()));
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
        final String _tmp_12 = __linkListConverter.fromLinks(value.getLinks());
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
        final String _tmp_14 = __attachmentListConverter.fromAttachments(value.getAttachments());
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
        final String _tmp_16 = __replySummaryConverter.fromSummary(value.getSummary());
        if (_tmp_16 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_16);
        }
        final String _tmp_17 = __structuredContentConverter.fromStructuredContent(value.getStructuredContent());
        if (_tmp_17 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_17);
        }
        final String _tmp_18 = __postActionsConverter.fromActionReplies(value.getActionReplies());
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
        final String _tmp_20 = __actionConverter.fromAction(value.getAction());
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
        final String _tmp_23 = __displayOptionsConverter.fromDisplayOptions(value.getDisplayOptions());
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
  }
}
