package app.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.actions.ActionRepliesConverter;
import app.codec.PayloadCodec;
import app.convert.JsonFieldConverter;
import app.display.DisplayOptionsConverter;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import app.json.converters.StructuredContentConverter;
import app.navigation.NavigationConverter;
import app.post.PostFieldConverter;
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
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import io.reactivex.Flowable;

/**
 * Read access for posts together with their tags and recipient roles. The converter fields below
 * turn stored text columns into typed values and back, one converter per kind of column.
 */
@SuppressWarnings("unchecked")
public final class PostDaoImpl extends PostDaoBase {
  public final PayloadCodec dateConverter = new PayloadCodec(9);

  public final JsonFieldConverter stringListConverter = new JsonFieldConverter(10);

  public final PostFieldConverter linkListConverter = new PostFieldConverter(7);

  public final PayloadCodec attachmentConverter = new PayloadCodec(11);

  public final PostFieldConverter reactionConverter = new PostFieldConverter(9);

  public final JsonFieldConverter replySummaryConverter = new JsonFieldConverter(9);

  public final StructuredContentConverter structuredContentConverter = new StructuredContentConverter();

  public final ActionRepliesConverter actionsConverter = new ActionRepliesConverter();

  public final JsonFieldConverter actionConverter = new JsonFieldConverter(8);

  public final NavigationConverter partnerDetailsConverter = new NavigationConverter(6);

  public final DisplayOptionsConverter displayOptionsConverter = new DisplayOptionsConverter(5);

  public final NavigationConverter navigationActionConverter = new NavigationConverter(7);

  public final RoomDatabase database;

  public final EntityInsertionAdapter<LocalPost> postInsertionAdapter;

  public final EntityInsertionAdapter<LocalPostTag> tagInsertionAdapter;

  public final EntityInsertionAdapter<LocalPostTag> postTagInsertionAdapter;

  public final EntityInsertionAdapter<LocalPostRecipientRole> recipientRoleInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter<LocalPostTag> postTagDeletionOrUpdateAdapter;

  public final EntityDeletionOrUpdateAdapter<LocalPostRecipientRole> recipientRoleDeletionOrUpdateAdapter;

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
      postInsertionAdapter.insert(posts);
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
      tagInsertionAdapter.insert(tags);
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
      recipientRoleInsertionAdapter.insert(roles);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable<LocalCompletePost> getPostById(final String id) {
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
          __fetchRelationshippostTagsAscomCydadorAndroidDataLocalDataModelPostLocalPostTag(_collectionTags);
          __fetchRelationshippostRecipientRolesAscomCydadorAndroidDataLocalDataModelPostLocalPostRecipientRole(_collectionRecipientRoles);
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
              _tmpPosted = dateConverter.toDate(_tmp);
              final Date _tmpEffectiveDate;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfEffectiveDate);
              _tmpEffectiveDate = dateConverter.toDate(_tmp_1);
              final Date _tmpModifiedDate;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
              _tmpModifiedDate = dateConverter.toDate(_tmp_2);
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
              _tmpRecipients = stringListConverter.parseStringList(_tmp_3);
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
              _tmpLinks = linkListConverter.parseLinks(_tmp_12);
              final List<String> _tmpMentions;
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfMentions);
              _tmpMentions = stringListConverter.parseStringList(_tmp_13);
              final String _tmpReplyLocation;
              _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
              final List _tmpAttachments;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = attachmentConverter.parseAttachments(_tmp_14);
              final Rating _tmpReaction;
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfReaction);
              Objects.requireNonNull(reactionConverter);
              // The stored text goes directly to Rating.valueOf, so its accepted input depends on
              // Rating, not on reactionConverter.
              _tmpReaction = Rating.valueOf(_tmp_15);
              final String _tmpActionType;
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final ApiReplySummary _tmpSummary;
              final String _tmp_16;
              _tmp_16 = _cursor.getString(_cursorIndexOfSummary);
              _tmpSummary = replySummaryConverter.parseReplySummary(_tmp_16);
              final ApiStructuredContent _tmpStructuredContent;
              final String _tmp_17;
              _tmp_17 = _cursor.getString(_cursorIndexOfStructuredContent);
              _tmpStructuredContent = structuredContentConverter.parseContent(_tmp_17);
              final LocalPostActions _tmpActionReplies;
              final String _tmp_18;
              _tmp_18 = _cursor.getString(_cursorIndexOfActionReplies);
              _tmpActionReplies = actionsConverter.parseActionReplies(_tmp_18);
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
              _tmpAction = actionConverter.parsePostAction(_tmp_20);
              final String _tmpStatusMessageKey;
              _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
              final List<String> _tmpShareUris;
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfShareUris);
              _tmpShareUris = stringListConverter.parseStringList(_tmp_21);
              final ApiPartnerDetails _tmpPartnerDetails;
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfPartnerDetails);
              _tmpPartnerDetails = partnerDetailsConverter.parsePartnerDetails(_tmp_22);
              final FeatureFlags _tmpDisplayOptions;
              final String _tmp_23;
              _tmp_23 = _cursor.getString(_cursorIndexOfDisplayOptions);
              _tmpDisplayOptions = displayOptionsConverter.parseDisplayOptions(_tmp_23);
              final String _tmpMetadataJson;
              _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
              final String _tmpFormattedText;
              _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
              final ApiNavigationAction _tmpNavigationAction;
              final String _tmp_24;
              _tmp_24 = _cursor.getString(_cursorIndexOfNavigationAction);
              _tmpNavigationAction = navigationActionConverter.parseNavigationAction(_tmp_24);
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
}
