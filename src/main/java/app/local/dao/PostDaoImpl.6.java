package app.local.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.cydador.android.data.api.responses.models.post.ApiNavigationAction;
import com.cydador.android.data.api.responses.models.post.ApiPartnerDetails;
import com.cydador.android.data.api.responses.models.post.ApiReplySummary;
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent;
import com.cydador.android.data.local.data.model.LocalPostActions;
import com.cydador.android.data.local.data.model.post.LocalCompletePost;
import com.cydador.android.data.local.data.model.post.LocalPost;
import com.cydador.android.data.local.data.model.post.LocalPostAction;
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole;

import app.codec.PayloadCodec;
import cx.v_2;
import e.g_2;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import json.JsonConverter;
import k1.c_2;
import k1.f_2;
import m1.b_2;
import options.DisplayOptionsConverter;
import r.a_2;
import app.ui2.ScanHelper;
import util.ObjectUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Turns the rows of a caller-built query into LocalCompletePost objects, each pairing a post with
 * its tag and recipient-role sets.
 */
public final class PostDaoImpl extends PostDaoBase {
    public final PayloadCodec attachmentConverter = new PayloadCodec(11);
    public final ScanHelper reactionConverter = new ScanHelper(9);
    public final ObjectUtils replySummaryConverter = new ObjectUtils(9);
    public final ObjectUtils actionConverter = new ObjectUtils(8);
    public final DisplayOptionsConverter displayOptionsConverter = new DisplayOptionsConverter(5);
    public final JsonConverter navigationActionConverter = new JsonConverter(7);
    public final f_2 database;
    public final c_2<LocalPost> postInsertionAdapter;
    public final c_2<LocalPostRecipientRole> recipientRoleInsertionAdapter;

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
                fillRolesFor(this, recipientRoleMap);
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
                            _tmpPosted = getRecipientRoleCache(this).fromEpochMillis(_tmp_6);
                        }
                        final Date _tmpEffectiveDate;
                        if (_cursorIndexOfEffectiveDate == -1) {
                            _tmpEffectiveDate = null;
                        } else {
                            final long _tmp_7;
                            _tmp_7 = _cursor.getLong(_cursorIndexOfEffectiveDate);
                            _tmpEffectiveDate = getRecipientRoleCache(this).fromEpochMillis(_tmp_7);
                        }
                        final Date _tmpModifiedDate;
                        if (_cursorIndexOfModifiedDate == -1) {
                            _tmpModifiedDate = null;
                        } else {
                            final long _tmp_8;
                            _tmp_8 = _cursor.getLong(_cursorIndexOfModifiedDate);
                            _tmpModifiedDate = getRecipientRoleCache(this).fromEpochMillis(_tmp_8);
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
                            _tmpTags = getTagCache(this).toStringList(_tmp_9);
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
                            _tmpLinks = getPostCache(this).parseList(_tmp_10);
                        }
                        final List<String> _tmpMentions;
                        if (_cursorIndexOfMentions == -1) {
                            _tmpMentions = null;
                        } else {
                            final String _tmp_11;
                            _tmp_11 = _cursor.getString(_cursorIndexOfMentions);
                            _tmpMentions = getTagCache(this).toStringList(_tmp_11);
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
                            _tmpAttachments = getRoleCache(this).parseJsonList(_tmp_12);
                        }
                        final Rating _tmpReaction;
                        if (_cursorIndexOfReaction == -1) {
                            _tmpReaction = null;
                        } else {
                            final String _tmp_13;
                            _tmp_13 = _cursor.getString(_cursorIndexOfReaction);
                            // The stored string is mapped to a Rating value. It stays null only
                            // when the column is absent from the query.
                            _tmpReaction = getPostTagCache(this).parseEnum(_tmp_13);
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
                            _tmpReplySummary = getPostRoleCache(this).toReplySummary(_tmp_14);
                        }
                        final ApiStructuredContent _tmpStructuredContent;
                        if (_cursorIndexOfStructuredContent == -1) {
                            _tmpStructuredContent = null;
                        } else {
                            final String _tmp_15;
                            _tmp_15 = _cursor.getString(_cursorIndexOfStructuredContent);
                            _tmpStructuredContent = getStructuredContentCache(this).parseContent(_tmp_15);
                        }
                        final LocalPostActions _tmpActions;
                        if (_cursorIndexOfActionReplies == -1) {
                            _tmpActions = null;
                        } else {
                            final String _tmp_16;
                            _tmp_16 = _cursor.getString(_cursorIndexOfActionReplies);
                            _tmpActions = getRowCache(this).toActions(_tmp_16);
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
                            _tmpPostAction = getIdCache(this).toPostAction(_tmp_17);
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
                            _tmpShareUris = getTagCache(this).toStringList(_tmp_18);
                        }
                        final ApiPartnerDetails _tmpPartnerDetails;
                        if (_cursorIndexOfPartnerDetails == -1) {
                            _tmpPartnerDetails = null;
                        } else {
                            final String _tmp_19;
                            _tmp_19 = _cursor.getString(_cursorIndexOfPartnerDetails);
                            _tmpPartnerDetails = getTagLookupCache(this).toPartnerDetails(_tmp_19);
                        }
                        final FeatureFlags _tmpDisplayOptions;
                        if (_cursorIndexOfDisplayOptions == -1) {
                            _tmpDisplayOptions = null;
                        } else {
                            final String _tmp_20;
                            _tmp_20 = _cursor.getString(_cursorIndexOfDisplayOptions);
                            _tmpDisplayOptions = getRoleLookupCache(this).toDisplayOptions(_tmp_20);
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
                            _tmpNavigationAction = getPostLookupCache(this).toNavigationAction(_tmp_21);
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
}
