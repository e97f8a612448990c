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
import app.codec.PayloadCodec;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import app.json.converters.StructuredContentConverter;
import app.ui2.ScanHelper;
import display.DisplayOptionsConverter;
import mapping.JsonConverter;
import util.ObjectUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for posts. Every converter is one instance per DAO, reused for every row of every
 * query that reads its column type.
 */
public final class PostDaoImpl extends PostDaoBase {
    /**
     * Turns the three date columns posted, effective_date and modified_date from epoch
     * milliseconds into Date objects.
     */
    public final PayloadCodec __dateConverter = new PayloadCodec(9);

    public final k1.f_2 __db;

    public final k1.c_2<LocalPost> __insertionAdapterOfLocalPost;

    /**
     * This instance is passed to Objects.requireNonNull before each reaction column is read. The
     * Rating value itself comes from Rating.valueOf, not from this object.
     */
    public final ScanHelper __converter = new ScanHelper(9);

    /**
     * Shared by recipients, mentions and share_uris, so a change to its list format affects all
     * three columns at once.
     */
    public final ObjectUtils __converter_1 = new ObjectUtils(10);

    public final PayloadCodec __converter_2 = new PayloadCodec(11);

    public final ScanHelper __converter_3 = new ScanHelper(7);

    public final ObjectUtils __converter_4 = new ObjectUtils(9);

    public final StructuredContentConverter __converter_5 = new StructuredContentConverter();

    public final PostActionsConverter __converter_6 = new PostActionsConverter();

    public final ObjectUtils __converter_7 = new ObjectUtils(8);

    public final JsonConverter __converter_8 = new JsonConverter(6);

    public final DisplayOptionsConverter __converter_9 = new DisplayOptionsConverter(5);

    public final JsonConverter __converter_10 = new JsonConverter(7);

    public final k1.c_2<LocalPostRecipientRole> __insertionAdapterOfLocalPostRecipientRole;

    public final k1.i_2 __preparedStatement;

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
        return androidx.room.h_2.a(__db, false, new String[] {"post_tags","post_recipient_roles","posts"}, new Callable<List<LocalCompletePost>>() {
            @Override
            public List<LocalCompletePost> call() throws Exception {
                final Cursor _cursor = m1.b_2.b(__db, _statement, true, null);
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
                    __fillMapTags(_collectionTags);
                    __fillMapRecipientRoles(_collectionRecipientRoles);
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
                            _tmpPosted = __dateConverter.fromEpochMillis(_tmp);
                            final Date _tmpEffectiveDate;
                            final long _tmp_1;
                            _tmp_1 = _cursor.getLong(_cursorIndexOfEffectiveDate);
                            _tmpEffectiveDate = __dateConverter.fromEpochMillis(_tmp_1);
                            final Date _tmpModifiedDate;
                            final long _tmp_2;
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
                            _tmpModifiedDate = __dateConverter.fromEpochMillis(_tmp_2);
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
                            _tmpLinks = __converter_3.parseList(_tmp_12);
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
                            _tmpDisplayOptions = __converter_9.toDisplayOptions(_tmp_23);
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
        __db.d();
        try {
            super.syncPosts(insertPosts, updatePosts, deletePosts, insertPostTags, deletePostTags, insertRecipientRoles, deleteRecipientRoles);
            // This call is reached only when super.syncPosts returns normally. If any insert,
            // update or delete throws, it is skipped.
            __db.o();
        } finally {
            // This runs whether or not super.syncPosts threw, and any exception still propagates
            // to the caller afterwards.
            __db.j();
        }
    }
}
