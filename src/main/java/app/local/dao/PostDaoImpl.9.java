package app.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import display.DisplayOptionsConverter;
import io.reactivex.Flowable;
import jsonfields.JsonFieldConverter;
import linking.LinkReactionConverter;
import navigation.NavigationPartnerConverter;
import posts.PostDisplayOptions;
import posts.PostLink;
import posts.PostReaction;
import temporal.DateAttachmentConverter;

/**
 * DAO for posts; besides the post rows it loads each post's tags and recipient roles, which live
 * in their own tables.
 */
public final class PostDaoImpl extends PostDaoBase {
    public final DateAttachmentConverter dateAttachmentConverter = new DateAttachmentConverter(11);
    public final LinkReactionConverter linkReactionConverter = new LinkReactionConverter(9);
    public final JsonFieldConverter jsonFieldConverter = new JsonFieldConverter(9);
    public final DisplayOptionsConverter displayOptionsConverter = new DisplayOptionsConverter(5);
    public final NavigationPartnerConverter navigationPartnerConverter = new NavigationPartnerConverter(7);

    public final RoomDatabase __db;
    public final EntityInsertionAdapter<LocalPost> __insertionAdapterOfLocalPost;
    public final EntityInsertionAdapter<LocalPostRecipientRole> __insertionAdapterOfLocalPostRecipientRole;
    public final EntityDeletionOrUpdateAdapter<LocalPost> __deletionAdapterOfLocalPost;

    /**
     * Emits the complete posts for a caller-supplied query, then emits again whenever posts,
     * post_tags or post_recipient_roles change.
     */
    @Override
    public Flowable<List<LocalCompletePost>> observeCompletePostsByQuery(SupportSQLiteQuery query) {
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
                    PostDaoImpl.fillRolesFor(PostDaoImpl.this, roles);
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
                                _tmpPosted = PostDaoImpl.getDateConverter(PostDaoImpl.this).toDate(c.getLong(posted));
                            }
                            final Date _tmpEffective_date;
                            if (effective_date == -1) {
                                _tmpEffective_date = null;
                            } else {
                                _tmpEffective_date = PostDaoImpl.getDateConverter(PostDaoImpl.this).toDate(c.getLong(effective_date));
                            }
                            final Date _tmpModified_date;
                            if (modified_date == -1) {
                                _tmpModified_date = null;
                            } else {
                                _tmpModified_date = PostDaoImpl.getDateConverter(PostDaoImpl.this).toDate(c.getLong(modified_date));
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
                            final List<PostLink> _tmpLinks;
                            if (links == -1) {
                                _tmpLinks = null;
                            } else {
                                final String _tmp_9;
                                _tmp_9 = c.getString(links);
                                _tmpLinks = PostDaoImpl.getLinksConverter(PostDaoImpl.this).toLinks(_tmp_9);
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
                                _tmpAttachments = PostDaoImpl.getAttachmentsConverter(PostDaoImpl.this).toAttachments(_tmp_11);
                            }
                            final PostReaction _tmpReaction;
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
                                _tmpStructuredContent = PostDaoImpl.getStructuredContentConverter(PostDaoImpl.this).toStructuredContent(_tmp_14);
                            }
                            final LocalPostActions _tmpReplies_actions;
                            if (action_replies == -1) {
                                _tmpReplies_actions = null;
                            } else {
                                final String _tmp_15;
                                _tmp_15 = c.getString(action_replies);
                                _tmpReplies_actions = PostDaoImpl.getPostActionsConverter(PostDaoImpl.this).toPostActions(_tmp_15);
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
                                _tmpAction = PostDaoImpl.getPostActionConverter(PostDaoImpl.this).toPostAction(_tmp_17);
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
                            final PostDisplayOptions _tmpDisplayOptions;
                            if (display_options == -1) {
                                _tmpDisplayOptions = null;
                            } else {
                                final String _tmp_20;
                                _tmp_20 = c.getString(display_options);
                                _tmpDisplayOptions = PostDaoImpl.getDisplayOptionsConverter(PostDaoImpl.this).toDisplayOptions(_tmp_20);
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
}
