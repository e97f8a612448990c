package app.local.dao;

import android.database.Cursor;

import androidx.room.h_2;

import app.codec.PayloadCodec;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import app.json.converters.StructuredContentConverter;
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
import e.g_2;
import k1.c_2;
import k1.f_2;
import m1.b_2;
import r.a_2;
import display.DisplayOptionsConverter;
import util.ObjectUtils;
import mapping.PostActionsConverter;
import parsing.JsonConverter;
import app.ui2.ScanHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class PostDaoImpl extends PostDaoBase {
  public final f_2 __db;

  public final PayloadCodec __dateConverter = new PayloadCodec(9);

  public final ObjectUtils __stringListConverter = new ObjectUtils(10);

  public final ScanHelper __linkListConverter = new ScanHelper(7);

  public final PayloadCodec __attachmentConverter = new PayloadCodec(11);

  public final ScanHelper __ratingConverter = new ScanHelper(9);

  public final ObjectUtils __replySummaryConverter = new ObjectUtils(9);

  public final StructuredContentConverter __structuredContentConverter = new StructuredContentConverter();

  public final PostActionsConverter __postActionsConverter = new PostActionsConverter();

  public final ObjectUtils __postActionConverter = new ObjectUtils(8);

  public final JsonConverter __apiPartnerDetailsConverter = new JsonConverter(6);

  public final DisplayOptionsConverter __displayOptionsConverter = new DisplayOptionsConverter(5);

  public final JsonConverter __apiNavigationActionConverter = new JsonConverter(7);

  public final c_2<LocalPost> __insertionAdapterOfLocalPost;

  public final c_2<LocalPostRecipientRole> __insertionAdapterOfLocalPostRecipientRole;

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
        final Cursor _cursor = b_2.b(__db, _statement, true, null);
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
          __fillTags(_collectionTags);
          __fillRecipientRoles(_collectionRecipientRole);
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
              _tmpPosted = __dateConverter.h(_tmp);
              final Date _tmpEffectiveDate;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfEffectiveDate);
              _tmpEffectiveDate = __dateConverter.h(_tmp_2);
              final Date _tmpModifiedDate;
              final long _tmp_4;
              _tmp_4 = _cursor.getLong(_cursorIndexOfModifiedDate);
              _tmpModifiedDate = __dateConverter.h(_tmp_4);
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
              _tmpRecipients = __stringListConverter.n(_tmp_6);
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
              _tmpLinks = __linkListConverter.g(_tmp_16);
              final List<String> _tmpMentions;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfMentions)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfMentions);
              }
              _tmpMentions = __stringListConverter.n(_tmp_18);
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
              _tmpAttachments = __attachmentConverter.g(_tmp_20);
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
              _tmpSummary = __replySummaryConverter.g(_tmp_24);
              final ApiStructuredContent _tmpStructuredContent;
              final String _tmp_25;
              if (_cursor.isNull(_cursorIndexOfStructuredContent)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = _cursor.getString(_cursorIndexOfStructuredContent);
              }
              _tmpStructuredContent = __structuredContentConverter.a(_tmp_25);
              final LocalPostActions _tmpActionReplies;
              final String _tmp_26;
              if (_cursor.isNull(_cursorIndexOfActionReplies)) {
                _tmp_26 = null;
              } else {
                _tmp_26 = _cursor.getString(_cursorIndexOfActionReplies);
              }
              _tmpActionReplies = __postActionsConverter.f(_tmp_26);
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
              _tmpAction = __postActionConverter.h(_tmp_29);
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
              _tmpShareUris = __stringListConverter.n(_tmp_30);
              final ApiPartnerDetails _tmpPartnerDetails;
              final String _tmp_32;
              if (_cursor.isNull(_cursorIndexOfPartnerDetails)) {
                _tmp_32 = null;
              } else {
                _tmp_32 = _cursor.getString(_cursorIndexOfPartnerDetails);
              }
              _tmpPartnerDetails = __apiPartnerDetailsConverter.g(_tmp_32);
              final FeatureFlags _tmpDisplayOptions;
              final String _tmp_33;
              if (_cursor.isNull(_cursorIndexOfDisplayOptions)) {
                _tmp_33 = null;
              } else {
                _tmp_33 = _cursor.getString(_cursorIndexOfDisplayOptions);
              }
              _tmpDisplayOptions = __displayOptionsConverter.m(_tmp_33);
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
              _tmpNavigationAction = __apiNavigationActionConverter.f(_tmp_34);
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

}
