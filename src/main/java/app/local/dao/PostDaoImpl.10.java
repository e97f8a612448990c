package app.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import app.actions.PostActionsConverter;
import app.api.ApiObjectConverter;
import app.json.converters.StructuredContentConverter;
import app.dates.DateAttachmentConverter;
import app.display.DisplayOptionsConverter;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import app.json.JsonConverter;
import app.links.LinkConverter;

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

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Room access to posts. Columns holding lists or objects are stored as strings and turned back
 * into objects by the converter fields below.
 */
public final class PostDaoImpl extends PostDaoBase {
    public final DateAttachmentConverter dateConverter = new DateAttachmentConverter(9);
    public final JsonConverter stringListConverter = new JsonConverter(10);
    public final LinkConverter linkListConverter = new LinkConverter(7);
    public final DateAttachmentConverter attachmentConverter = new DateAttachmentConverter(11);
    public final LinkConverter reactionConverter = new LinkConverter(9);
    public final JsonConverter replySummaryConverter = new JsonConverter(9);
    public final StructuredContentConverter structuredContentConverter = new StructuredContentConverter();
    public final PostActionsConverter actionsConverter = new PostActionsConverter();
    public final JsonConverter actionConverter = new JsonConverter(8);
    public final ApiObjectConverter partnerDetailsConverter = new ApiObjectConverter(6);
    public final DisplayOptionsConverter displayOptionsConverter = new DisplayOptionsConverter(5);
    public final ApiObjectConverter navigationActionConverter = new ApiObjectConverter(7);
    public final RoomDatabase database;
    public final k1.c_2<LocalPost> __insertionAdapterOfLocalPost;
    public final k1.c_2<LocalPostRecipientRole> __insertionAdapterOfLocalPostRecipientRole;
    public final k1.i_2 __preparedStmtOfDeleteTagsByPostId;

    /**
     * Emits the user's posts, excluding type 'DELETED', each with its tags and recipient roles. A
     * new list is emitted after any change to the three backing tables.
     */
    @Override
    public Flowable<List<LocalCompletePost>> observeCompletePosts(String userId) {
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
                            List<MediaItem> _tmpLinks = PostDaoImpl.this.linkListConverter.toLinkList(_tmp_4);
                            String _tmp_5 = _cursor.getString(_cursorIndexOfMentions);
                            List<String> _tmpMentions = PostDaoImpl.this.stringListConverter.toStringList(_tmp_5);
                            String _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
                            String _tmp_6 = _cursor.getString(_cursorIndexOfAttachments);
                            List _tmpAttachments = PostDaoImpl.this.attachmentConverter.toAttachmentList(_tmp_6);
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
                            ApiStructuredContent _tmpStructuredContent = PostDaoImpl.this.structuredContentConverter.toStructuredContent(_tmp_9);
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
                            FeatureFlags _tmpDisplayOptions = PostDaoImpl.this.displayOptionsConverter.toDisplayOptions(_tmp_14);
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

}
