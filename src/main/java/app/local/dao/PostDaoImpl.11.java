package app.local.dao;

import android.database.Cursor;

import actions.PostActionsConverter;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.codec.PayloadCodec;
import app.json.converters.StructuredContentConverter;
import display.DisplayOptionsConverter;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import io.reactivex.Flowable;
import json.JsonConverter;
import app.ui2.ScanHelper;
import util.ObjectUtils;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Room DAO reading posts together with their tags and recipient roles. Each converter field is
 * created once per DAO and reused for every row and every emission.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDaoImpl extends PostDaoBase {
  public final RoomDatabase database;
  public final k1.c_2<LocalPost> postInsertionAdapter;
  public final k1.c_2<LocalPostRecipientRole> recipientRoleInsertionAdapter;
  public final k1.i_2 deleteRolesByPostStatement;
  public final PayloadCodec dateConverter = new PayloadCodec(9);

  public final ObjectUtils stringListConverter = new ObjectUtils(10);

  public final ScanHelper linkListConverter = new ScanHelper(7);

  public final PayloadCodec attachmentConverter = new PayloadCodec(11);

  public final ScanHelper reactionConverter = new ScanHelper(9);

  public final ObjectUtils replySummaryConverter = new ObjectUtils(9);

  public final StructuredContentConverter structuredContentConverter = new StructuredContentConverter();

  public final PostActionsConverter actionsConverter = new PostActionsConverter();

  public final ObjectUtils actionConverter = new ObjectUtils(8);

  public final JsonConverter partnerDetailsConverter = new JsonConverter(6);

  public final DisplayOptionsConverter displayOptionsConverter = new DisplayOptionsConverter(5);

  public final JsonConverter navigationActionConverter = new JsonConverter(7);

  @Override
  public Flowable<List<LocalCompletePost>> observeCompletePostsFiltered(String cydadorId,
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
          fetchPostTags(_collectionPostTags);
          fetchPostRecipientRoles(_collectionLocalPostRecipientRoles);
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
              final String _tmpAuthorName;
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
              final String _tmpAvatarUri;
              _tmpAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
              final List<String> _tmpRecipients;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfRecipients);
              _tmpRecipients = stringListConverter.toStringList(_tmp_3);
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
              _tmpLinkList = linkListConverter.toLinkList(_tmp_12);
              final List<String> _tmpMentions;
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfMentions);
              _tmpMentions = stringListConverter.toStringList(_tmp_13);
              final String _tmpReplyLocation;
              _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
              final List _tmpAttachments;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = attachmentConverter.toAttachments(_tmp_14);
              final Rating _tmpReaction;
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfReaction);
              Objects.requireNonNull(reactionConverter);
              _tmpReaction = Rating.valueOf(_tmp_15);
              final String _tmpActionType;
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final ApiReplySummary _tmpSummary;
              final String _tmp_16;
              _tmp_16 = _cursor.getString(_cursorIndexOfSummary);
              _tmpSummary = replySummaryConverter.toReplySummary(_tmp_16);
              final ApiStructuredContent _tmpStructuredContent;
              final String _tmp_17;
              _tmp_17 = _cursor.getString(_cursorIndexOfStructuredContent);
              _tmpStructuredContent = structuredContentConverter.toStructuredContent(_tmp_17);
              final LocalPostActions _tmpActionReplies;
              final String _tmp_18;
              _tmp_18 = _cursor.getString(_cursorIndexOfActionReplies);
              _tmpActionReplies = actionsConverter.toPostActions(_tmp_18);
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
              _tmpAction = actionConverter.toPostAction(_tmp_20);
              final String _tmpStatusMessageKey;
              _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
              final List<String> _tmpShareUris;
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfShareUris);
              _tmpShareUris = stringListConverter.toStringList(_tmp_21);
              final ApiPartnerDetails _tmpPartnerDetails;
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfPartnerDetails);
              _tmpPartnerDetails = partnerDetailsConverter.toPartnerDetails(_tmp_22);
              final FeatureFlags _tmpDisplayOptions;
              final String _tmp_23;
              _tmp_23 = _cursor.getString(_cursorIndexOfDisplayOptions);
              _tmpDisplayOptions = displayOptionsConverter.toDisplayOptions(_tmp_23);
              final String _tmpMetadata;
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
              final String _tmpFormattedText;
              _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
              final ApiNavigationAction _tmpNavigationAction;
              final String _tmp_24;
              _tmp_24 = _cursor.getString(_cursorIndexOfNavigationAction);
              _tmpNavigationAction = navigationActionConverter.toNavigationAction(_tmp_24);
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

}
