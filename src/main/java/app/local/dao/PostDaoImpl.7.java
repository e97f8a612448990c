package app.local.dao;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.actions.PostActionsConverter;
import app.codec.PayloadCodec;
import app.display.DisplayOptionsConverter;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import app.json.JsonConverter;
import app.json.converters.StructuredContentConverter;
import app.ui2.ScanHelper;
import app.util.ObjectUtils;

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
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Reads and writes posts together with their tags and recipient roles. The converter fields turn
 * stored column text or numbers into model objects while rows are read.
 */
public final class PostDaoImpl extends PostDaoBase {

    /**
     * Shared by the three date columns. Each is read as a long and handed to fromEpochMillis.
     */
    public final PayloadCodec dateConverter = new PayloadCodec(9);

    /**
     * Shared by the recipients, mentions and share_uris columns, which all read back as
     * List<String>.
     */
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

    public final k1.f_2 database;

    public final k1.c_2<LocalPost> postInsertionAdapter;

    public final k1.c_2<LocalPost> postAbortInsertionAdapter;

    public final k1.c_2<LocalPostTag> postTagInsertionAdapter;

    public final k1.c_2<LocalPostTag> postTagAbortInsertionAdapter;

    public final k1.c_2<LocalPostRecipientRole> recipientRoleInsertionAdapter;

    public final k1.i_2 deleteRolesByPostStatement;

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
                            // pass through the same dateConverter.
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
                            _tmpLinks = PostDaoImpl.this.linkListConverter.toLinkList(_tmp_12);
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
                            _tmpDisplayOptions = PostDaoImpl.this.displayOptionsConverter.toDisplayOptions(_tmp_23);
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
        final SupportSQLiteStatement _stmt = deleteRolesByPostStatement.a();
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
            // statement goes back to deleteRolesByPostStatement.
            database.j();
            deleteRolesByPostStatement.i(_stmt);
        }
    }

    @Override
    public void insertPosts(List<LocalPost> posts) {
        database.c();
        database.d();
        try {
            postAbortInsertionAdapter.k(posts);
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
            deletePostTags(tags);
            database.o();
        } finally {
            database.j();
        }
    }

    @Override
    public void replacePostTags(Set<LocalPostTag> tags) {
        database.c();
        database.d();
        try {
            postTagAbortInsertionAdapter.k(tags);
            database.o();
        } finally {
            database.j();
        }
    }
}
