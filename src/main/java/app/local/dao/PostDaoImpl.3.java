package app.local.dao;

import android.database.Cursor;

import actions.PostActionsConverter;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.codec.PayloadCodec;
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
 * Reads one post by id together with its tags and recipient roles, following Room's generated DAO
 * layout. Every column is read by name, so the entity and the table schema must stay in step.
 */
public final class PostDaoImpl extends PostDao {
   public final RoomDatabase database;
   public final k1.c_2<LocalPost> postInsertionAdapter;
   public final k1.c_2<LocalPostRecipientRole> recipientRoleInsertionAdapter;
   /**
    * The converters are created once per DAO and reused for every row this DAO maps.
    */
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
   public cx.k_2<LocalCompletePost> getCompletePost(String id) {
      // The query is bound once here and released only in finalize, so the same bound statement
      // runs again each time call() executes. LIMIT 1 means the cursor holds zero or one row.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM posts WHERE id = ? LIMIT 1", 1);
      query.bindString(1, id);
      return new px.i_2<>(new Callable<LocalCompletePost>() {
         @Override
         public LocalCompletePost call() throws Exception {
            // Passing true lets Room copy the result into memory when needed. This matters because
            // the cursor is walked twice below: once for keys, once for values.
            Cursor cursor = DBUtil.query(PostDaoImpl.this.database, query, true, null);
            LocalCompletePost completePost;
            try {
               // getColumnIndexOrThrow throws if a column is absent, so renaming or dropping any
               // posts column breaks this query at run time, not at build time.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int cydadorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cydador_id");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int postedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posted");
               int effectiveDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effective_date");
               int modifiedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_date");
               int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
               int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
               int authorDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_display_name");
               int authorAvatarUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_avatar_uri");
               int recipientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipients");
               int editableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editable");
               int deletableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletable");
               int canLikeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_like");
               int canDislikeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_dislike");
               int canCommentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_comment");
               int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like_count");
               int dislikeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dislike_count");
               int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
               int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
               int isContributorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isContributor");
               int isAdminIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdmin");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
               int linksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "links");
               int mentionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
               int replyLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyLocation");
               int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
               int reactionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reaction");
               int actionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_type");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
               int structuredContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "structuredContent");
               int actionRepliesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_replies");
               int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
               int isPinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
               int actionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action");
               int statusMessageKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_message_key");
               int shareUrisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "share_uris");
               int partnerDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partner_details");
               int displayOptionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_options");
               int metadataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_json");
               int formattedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formatted_text");
               int navigationActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "navigation_action");
               int metaPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_price");
               int metaCreateMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_create_millis");
               int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
               int subTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
               int showInFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_in_feed");
               // Both maps are keyed by post id and start with an empty set per id. The relation
               // loaders then fill those sets, and the values are read back from the same maps
               // further down.
               ArrayMap<String, HashSet<LocalPostTag>> tagsMap = new ArrayMap<>();
               ArrayMap<String, HashSet<LocalPostRecipientRole>> recipientRolesMap = new ArrayMap<>();

               // Key pass: each post id is registered in both maps before any relation is loaded.
               // With LIMIT 1 this adds at most one key to each map.
               while (cursor.moveToNext()) {
                  String tagsKey = cursor.getString(idIndex);
                  // The check keeps an existing set if the same id appears again, so duplicates
                  // share one set instead of replacing it.
                  if (tagsMap.get(tagsKey) == null) {
                     tagsMap.put(tagsKey, new HashSet<>());
                  }

                  String rolesKey = cursor.getString(idIndex);
                  if (recipientRolesMap.get(rolesKey) == null) {
                     recipientRolesMap.put(rolesKey, new HashSet<>());
                  }
               }

               // Rewinds after the key pass. The value pass below starts again from the first row.
               cursor.moveToPosition(-1);
               // These must run after the key pass and before the post is built. The sets taken
               // from the maps below are only complete once both calls have returned.
               PostDaoImpl.this.fillTags(tagsMap);
               PostDaoImpl.this.fillRecipientRoles(recipientRolesMap);
               // An empty result gives a null LocalCompletePost rather than an exception.
               if (cursor.moveToFirst()) {
                  LocalPost post;
                  // A row whose columns are all null maps to no post
                  if (cursor.isNull(idIndex)
                     && cursor.isNull(cydadorIdIndex)
                     && cursor.isNull(titleIndex)
                     && cursor.isNull(textIndex)
                     && cursor.isNull(typeIndex)
                     && cursor.isNull(postedIndex)
                     && cursor.isNull(effectiveDateIndex)
                     && cursor.isNull(modifiedDateIndex)
                     && cursor.isNull(uriIndex)
                     && cursor.isNull(authorIdIndex)
                     && cursor.isNull(authorDisplayNameIndex)
                     && cursor.isNull(authorAvatarUriIndex)
                     && cursor.isNull(recipientsIndex)
                     && cursor.isNull(editableIndex)
                     && cursor.isNull(deletableIndex)
                     && cursor.isNull(canLikeIndex)
                     && cursor.isNull(canDislikeIndex)
                     && cursor.isNull(canCommentIndex)
                     && cursor.isNull(likeCountIndex)
                     && cursor.isNull(dislikeCountIndex)
                     && cursor.isNull(commentCountIndex)
                     && cursor.isNull(isNewIndex)
                     && cursor.isNull(isContributorIndex)
                     && cursor.isNull(isAdminIndex)
                     && cursor.isNull(versionIndex)
                     && cursor.isNull(linksIndex)
                     && cursor.isNull(mentionsIndex)
                     && cursor.isNull(replyLocationIndex)
                     && cursor.isNull(attachmentsIndex)
                     && cursor.isNull(reactionIndex)
                     && cursor.isNull(actionTypeIndex)
                     && cursor.isNull(statusIndex)
                     && cursor.isNull(summaryIndex)
                     && cursor.isNull(structuredContentIndex)
                     && cursor.isNull(actionRepliesIndex)
                     && cursor.isNull(scoreIndex)
                     && cursor.isNull(isPinnedIndex)
                     && cursor.isNull(actionIndex)
                     && cursor.isNull(statusMessageKeyIndex)
                     && cursor.isNull(shareUrisIndex)
                     && cursor.isNull(partnerDetailsIndex)
                     && cursor.isNull(displayOptionsIndex)
                     && cursor.isNull(metadataJsonIndex)
                     && cursor.isNull(formattedTextIndex)
                     && cursor.isNull(navigationActionIndex)
                     && cursor.isNull(metaPriceIndex)
                     && cursor.isNull(metaCreateMillisIndex)
                     && cursor.isNull(externalIdIndex)
                     && cursor.isNull(subTypeIndex)
                     && cursor.isNull(showInFeedIndex)) {
                     post = null;
                  } else {
                     // Column order here matches the LocalPost constructor arguments. Adding a
                     // column means adding both an index lookup above and a constructor argument
                     // below.
                     String postId = cursor.getString(idIndex);
                     String cydadorId = cursor.getString(cydadorIdIndex);
                     String title = cursor.getString(titleIndex);
                     String text = cursor.getString(textIndex);
                     String type = cursor.getString(typeIndex);
                     long postedMillis = cursor.getLong(postedIndex);
                     // All three date columns hold epoch milliseconds as INTEGER and go through
                     // the same converter.
                     Date posted = PostDaoImpl.this.dateConverter.fromEpochMillis(postedMillis);
                     long effectiveMillis = cursor.getLong(effectiveDateIndex);
                     Date effectiveDate = PostDaoImpl.this.dateConverter.fromEpochMillis(effectiveMillis);
                     long modifiedMillis = cursor.getLong(modifiedDateIndex);
                     Date modifiedDate = PostDaoImpl.this.dateConverter.fromEpochMillis(modifiedMillis);
                     String uri = cursor.getString(uriIndex);
                     String authorId = cursor.getString(authorIdIndex);
                     String authorDisplayName = cursor.getString(authorDisplayNameIndex);
                     String authorAvatarUri = cursor.getString(authorAvatarUriIndex);
                     String recipientsJson = cursor.getString(recipientsIndex);
                     // recipients, mentions and share_uris are stored as serialized strings and
                     // share one list converter.
                     List<String> recipients = PostDaoImpl.this.stringListConverter.toStringList(recipientsJson);
                     // Booleans are stored as INTEGER. Any non-zero value reads as true, so 2 maps
                     // to true and only 0 maps to false.
                     boolean editable = cursor.getInt(editableIndex) != 0;
                     boolean deletable = cursor.getInt(deletableIndex) != 0;
                     boolean canLike = cursor.getInt(canLikeIndex) != 0;
                     boolean canDislike = cursor.getInt(canDislikeIndex) != 0;
                     boolean canComment = cursor.getInt(canCommentIndex) != 0;
                     // Counts use getInt, so they are read as 32-bit values.
                     int likeCount = cursor.getInt(likeCountIndex);
                     int dislikeCount = cursor.getInt(dislikeCountIndex);
                     int commentCount = cursor.getInt(commentCountIndex);
                     boolean isNew = cursor.getInt(isNewIndex) != 0;
                     boolean isContributor = cursor.getInt(isContributorIndex) != 0;
                     boolean isAdmin = cursor.getInt(isAdminIndex) != 0;
                     int version = cursor.getInt(versionIndex);
                     String linksJson = cursor.getString(linksIndex);
                     List<MediaItem> links = PostDaoImpl.this.linkListConverter.parseList(linksJson);
                     String mentionsJson = cursor.getString(mentionsIndex);
                     List<String> mentions = PostDaoImpl.this.stringListConverter.toStringList(mentionsJson);
                     String replyLocation = cursor.getString(replyLocationIndex);
                     String attachmentsJson = cursor.getString(attachmentsIndex);
                     // Attachments come back as a raw List from the converter, with no element
                     // type checked here.
                     List attachments = PostDaoImpl.this.attachmentConverter.parseJsonList(attachmentsJson);
                     String reactionName = cursor.getString(reactionIndex);
                     Objects.requireNonNull(PostDaoImpl.this.reactionConverter);
                     // The reaction column is parsed by name through Rating.valueOf, so it must
                     // hold text that this method accepts.
                     Rating reaction = Rating.valueOf(reactionName);
                     String actionType = cursor.getString(actionTypeIndex);
                     String status = cursor.getString(statusIndex);
                     String summaryJson = cursor.getString(summaryIndex);
                     ApiReplySummary summary = PostDaoImpl.this.replySummaryConverter.toReplySummary(summaryJson);
                     String structuredContentJson = cursor.getString(structuredContentIndex);
                     ApiStructuredContent structuredContent = PostDaoImpl.this.structuredContentConverter.parseContent(structuredContentJson);
                     String actionRepliesJson = cursor.getString(actionRepliesIndex);
                     LocalPostActions actionReplies = PostDaoImpl.this.actionsConverter.toPostActions(actionRepliesJson);
                     Integer score;
                     // score is tested with isNull first because getInt has no way to return null.
                     // This keeps an absent score distinct from a score of 0.
                     if (cursor.isNull(scoreIndex)) {
                        score = null;
                     } else {
                        score = cursor.getInt(scoreIndex);
                     }

                     boolean isPinned = cursor.getInt(isPinnedIndex) != 0;
                     String actionJson = cursor.getString(actionIndex);
                     // action and action_replies are separate columns with separate converters.
                     // One holds a single action, the other a collection of actions.
                     LocalPostAction action = PostDaoImpl.this.actionConverter.toPostAction(actionJson);
                     String statusMessageKey = cursor.getString(statusMessageKeyIndex);
                     String shareUrisJson = cursor.getString(shareUrisIndex);
                     List<String> shareUris = PostDaoImpl.this.stringListConverter.toStringList(shareUrisJson);
                     String partnerDetailsJson = cursor.getString(partnerDetailsIndex);
                     ApiPartnerDetails partnerDetails = PostDaoImpl.this.partnerDetailsConverter.toPartnerDetails(partnerDetailsJson);
                     String displayOptionsJson = cursor.getString(displayOptionsIndex);
                     FeatureFlags displayOptions = PostDaoImpl.this.displayOptionsConverter.toDisplayOptions(displayOptionsJson);
                     // metadata_json is passed through as a raw string with no parsing here.
                     String metadataJson = cursor.getString(metadataJsonIndex);
                     String formattedText = cursor.getString(formattedTextIndex);
                     String navigationActionJson = cursor.getString(navigationActionIndex);
                     ApiNavigationAction navigationAction = PostDaoImpl.this.navigationActionConverter.toNavigationAction(navigationActionJson);
                     Integer metaPrice;
                     // meta_price uses the same null check as score, so a missing price stays null
                     // rather than 0.
                     if (cursor.isNull(metaPriceIndex)) {
                        metaPrice = null;
                     } else {
                        metaPrice = cursor.getInt(metaPriceIndex);
                     }

                     Long metaCreateMillis;
                     // meta_create_millis is read as a Long, not an int, because millisecond
                     // timestamps exceed the 32-bit range. For example, 1,700,000,000,000 is far
                     // above 2,147,483,647.
                     if (cursor.isNull(metaCreateMillisIndex)) {
                        metaCreateMillis = null;
                     } else {
                        metaCreateMillis = cursor.getLong(metaCreateMillisIndex);
                     }

                     String externalId = cursor.getString(externalIdIndex);
                     String subType = cursor.getString(subTypeIndex);
                     boolean showInFeed = cursor.getInt(showInFeedIndex) != 0;
                     post = new LocalPost(
                        postId,
                        cydadorId,
                        title,
                        text,
                        type,
                        posted,
                        effectiveDate,
                        modifiedDate,
                        uri,
                        authorId,
                        authorDisplayName,
                        authorAvatarUri,
                        recipients,
                        editable,
                        deletable,
                        canLike,
                        canDislike,
                        canComment,
                        likeCount,
                        dislikeCount,
                        commentCount,
                        isNew,
                        isContributor,
                        isAdmin,
                        version,
                        links,
                        mentions,
                        replyLocation,
                        attachments,
                        reaction,
                        actionType,
                        status,
                        summary,
                        structuredContent,
                        actionReplies,
                        score,
                        isPinned,
                        action,
                        statusMessageKey,
                        shareUris,
                        partnerDetails,
                        displayOptions,
                        metadataJson,
                        formattedText,
                        navigationAction,
                        metaPrice,
                        metaCreateMillis,
                        externalId,
                        subType,
                        showInFeed
                     );
                  }

                  // The tag and role lookups run even when post is null, so a LocalCompletePost
                  // can carry empty sets next to a null post.
                  HashSet<LocalPostTag> tags = tagsMap.get(cursor.getString(idIndex));
                  // The fallback guarantees LocalCompletePost never receives a null set, even if
                  // the id is missing from the map.
                  if (tags == null) {
                     tags = new HashSet<>();
                  }

                  HashSet<LocalPostRecipientRole> recipientRoles = recipientRolesMap.get(cursor.getString(idIndex));
                  if (recipientRoles == null) {
                     recipientRoles = new HashSet<>();
                  }

                  // Tags and roles are attached as the HashSets filled by the loaders, so the post
                  // carries the same set instances.
                  completePost = new LocalCompletePost(post, tags, recipientRoles);
               } else {
                  completePost = null;
               }
            } finally {
               // The cursor is closed on every path, including when a converter or
               // getColumnIndexOrThrow throws partway through.
               cursor.close();
            }

            return completePost;
         }

         @Override
         public void finalize() {
            // The pooled query goes back to Room only when this Callable is finalized. Until then
            // it stays bound, which allows repeated calls.
            query.release();
         }
      });
   }
}
