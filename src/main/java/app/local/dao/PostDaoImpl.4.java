package app.local.dao;

import android.database.Cursor;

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
import actions.PostActionsConverter;
import api.ApiJsonConverter;
import app.json.converters.StructuredContentConverter;
import display.DisplayOptionsConverter;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import json.JsonConverter;
import app.ui2.ScanHelper;
import util.ObjectUtils;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * This DAO reads posts from the posts table and attaches their tags and recipient roles. The
 * unchecked suppression covers the raw attachment list built while mapping rows.
 */
@SuppressWarnings("unchecked")
public final class PostDaoImpl extends PostDaoBase {
  /**
   * Each converter is created once per DAO instance and reused for every row this DAO maps.
   */
  public final JsonConverter dateConverter = new JsonConverter(9);

  public final ObjectUtils stringListConverter = new ObjectUtils(10);

  public final ScanHelper linkListConverter = new ScanHelper(7);

  public final JsonConverter attachmentConverter = new JsonConverter(11);

  public final ScanHelper reactionConverter = new ScanHelper(9);

  public final ObjectUtils replySummaryConverter = new ObjectUtils(9);

  public final StructuredContentConverter structuredContentConverter =
      new StructuredContentConverter();

  public final PostActionsConverter actionsConverter = new PostActionsConverter();

  public final ObjectUtils actionConverter = new ObjectUtils(8);

  public final ApiJsonConverter partnerDetailsConverter = new ApiJsonConverter(6);

  public final DisplayOptionsConverter displayOptionsConverter = new DisplayOptionsConverter(5);

  public final ApiJsonConverter navigationActionConverter = new ApiJsonConverter(7);

  public final k1.f_2 database;

  public final k1.c_2<LocalPost> postInsertionAdapter;

  public final k1.c_2<LocalPostRecipientRole> recipientRoleInsertionAdapter;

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
              // turned back into Date objects by dateConverter.
              _tmpPosted_1 = dateConverter.fromEpochMillis(_tmpPosted);
              final long _tmpEffectiveDate;
              _tmpEffectiveDate = _cursor.getLong(_cursorIndexOfEffectiveDate);
              final Date _tmpEffectiveDate_1;
              _tmpEffectiveDate_1 = dateConverter.fromEpochMillis(_tmpEffectiveDate);
              final long _tmpModifiedDate;
              _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
              final Date _tmpModifiedDate_1;
              _tmpModifiedDate_1 = dateConverter.fromEpochMillis(_tmpModifiedDate);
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
              _tmpRecipients = stringListConverter.parseStringList(_tmp);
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
              _tmpLinks = linkListConverter.parseList(_tmp_9);
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfMentions);
              final List<String> _tmpMentions;
              _tmpMentions = stringListConverter.parseStringList(_tmp_10);
              final String _tmpReplyLocation;
              _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfAttachments);
              final List _tmpAttachments;
              // Attachments come back as a raw List. This is what the class-wide unchecked
              // suppression covers when the list is passed to the LocalPost constructor.
              _tmpAttachments = attachmentConverter.parseJsonList(_tmp_11);
              final Rating _tmpReaction;
              final String _tmp_12 = _cursor.getString(_cursorIndexOfReaction);
              Objects.requireNonNull(reactionConverter);
              _tmpReaction = Rating.valueOf(_tmp_12);
              final String _tmpActionType;
              _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfSummary);
              final ApiReplySummary _tmpSummary;
              _tmpSummary = replySummaryConverter.parseReplySummary(_tmp_13);
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfStructuredContent);
              final ApiStructuredContent _tmpStructuredContent;
              _tmpStructuredContent = structuredContentConverter.parseContent(_tmp_14);
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfActionReplies);
              final LocalPostActions _tmpActionReplies;
              _tmpActionReplies = actionsConverter.parseActions(_tmp_15);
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
              _tmpAction = actionConverter.parseAction(_tmp_17);
              final String _tmpStatusMessageKey;
              _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
              final String _tmp_18;
              _tmp_18 = _cursor.getString(_cursorIndexOfShareUris);
              final List<String> _tmpShareUris;
              _tmpShareUris = stringListConverter.parseStringList(_tmp_18);
              final String _tmp_19;
              _tmp_19 = _cursor.getString(_cursorIndexOfPartnerDetails);
              final ApiPartnerDetails _tmpPartnerDetails;
              // partner_details, display_options and navigation_action are stored as text and each
              // parsed by its own converter. metadata_json is kept as the raw string.
              _tmpPartnerDetails = partnerDetailsConverter.parseDetails(_tmp_19);
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfDisplayOptions);
              final FeatureFlags _tmpDisplayOptions;
              _tmpDisplayOptions = displayOptionsConverter.parseDisplayOptions(_tmp_20);
              final String _tmpMetadataJson;
              _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
              final String _tmpFormattedText;
              _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfNavigationAction);
              final ApiNavigationAction _tmpNavigationAction;
              _tmpNavigationAction = navigationActionConverter.parseNavigationAction(_tmp_21);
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
}
