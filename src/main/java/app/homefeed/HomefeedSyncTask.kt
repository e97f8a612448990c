/*
 * Merges one fetched list of home feed posts into local storage and returns the feed as Events.
 * call compares the remote posts with the posts stored for this feed type, and with stored posts
 * looked up by the remote ids. It sorts them into new, changed, deleted and tag-or-role-only
 * changes. All post, tag and role writes go through one syncPosts call, and feed membership is
 * rewritten only when it changed. The result combines remote and stored posts, all read through
 * the owning repository's cache object.
 */
package app.homefeed

import com.cydador.android.data.api.responses.models.post.ApiPostType
import com.cydador.android.data.api.responses.models.post.ApiSyncPost
import com.cydador.android.data.local.data.model.LocalHomefeedType
import com.cydador.android.data.local.data.model.post.LocalCompletePost
import com.cydador.android.data.local.data.model.post.LocalHomefeed
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole
import com.cydador.android.data.local.data.model.post.LocalPostTag
import com.cydador.android.data.local.data.model.post.toLocalPostTags

import cx.v_2

import app.event.Event
import app.event.ItemType

import app.mapper.differsFrom
import app.mapper.hasSameElementsAs
import app.mapper.toRoleNames

import java.text.ParseException
import java.util.concurrent.Callable

internal class HomefeedSyncTask(
    owner: HomefeedRepository,
    feedType: LocalHomefeedType,
    remotePosts: List<ApiSyncPost>,
) : Callable<List<Event>> {
    private val owner = owner
    private val feedType = feedType
    private val remotePosts = remotePosts

    @Throws(ParseException::class)
    override fun call(): List<Event> {
        // syncHomefeed further down reads the feed type back from owner.cache.feedType rather than
        // from this task, so this assignment must happen first.
        owner.cache.feedType = feedType
        val postsResult: v_2<List<LocalCompletePost>> =
            when (feedType) {
                LocalHomefeedType.TIMELINE -> owner.cache.cache.getHomefeedPosts(feedType)
                LocalHomefeedType.TRENDING -> owner.cache.cache.getHomefeedPostsOnce(feedType)
            }
        val localPosts: Map<String, LocalCompletePost> =
            postsResult
                .d()
                .associateBy { it.post.id }
        // A remote post without an id is keyed by an empty string. When ids repeat, the last post
        // with that id wins.
        val remotePostsMap = remotePosts.associateBy { it.id.orEmpty() }
        // Stored posts are looked up by every remote id, so a post counts as stored even when it
        // is not part of this feed.
        val messageIdsResult = remotePostsMap.keys.toList().let { owner.cache.homefeedStore.getCompletePostsByIds(it) }
        val messageById =
            messageIdsResult
                .d()
                .associateBy { it.post.id }
        // Remote posts that are not part of the stored feed yet
        val upToDateRemotePosts =
            remotePostsMap
                .minus(localPosts.keys)
                .values
                .filter { it.type != ApiPostType.DELETED.name }
        // Example: stored feed {A, B}, stored posts found {B, C}, remote {B, C, D}. C and D join
        // this feed, D alone is written as a new post with its tags and roles, and B and C go
        // through the merge below.
        val postsToInsert =
            upToDateRemotePosts
                .map { it.toLocalPost() }
                .toList()
        // Remote posts that are not stored at all
        val newPosts = remotePostsMap.minus(localPosts.keys.plus(messageById.keys)).values.filter { it.type != ApiPostType.DELETED.name }
        // The sets start with the roles and tags of brand-new posts, and the merge below adds rows
        // for stored posts to them.
        val rolesToUpdate: MutableSet<LocalPostRecipientRole> =
            newPosts
                .map { newPost ->
                    newPost.recipientRoles?.map { role ->
                        LocalPostRecipientRole(newPost.id, role)
                    }
                }.filterNotNull()
                .flatten()
                .toMutableSet()
        val tagsToUpdate: MutableSet<LocalPostTag> =
            newPosts
                .map { newPost ->
                    newPost.tags
                        ?.toLocalPostTags(newPost.id.orEmpty())
                }.filterNotNull()
                .flatten()
                .toMutableSet()
        val updatedPosts = newPosts.map { it.toLocalPost() }.toList()
        val tagsToDelete = LinkedHashSet<LocalPostTag>()
        val rolesToDelete = LinkedHashSet<LocalPostRecipientRole>()
        val conflictingPosts = ArrayList<ApiSyncPost>()
        // These are the ids that are both stored and returned by the remote, and each one is
        // merged exactly once.
        val values =
            localPosts.keys
                .plus(messageById.keys)
                .intersect(remotePostsMap.keys)
        // Merges each already stored post with its remote version; null when nothing has to be written
        val storedPosts =
            values
                .map { id ->
                    val localPost = localPosts[id] ?: messageById[id]
                    val newPost = remotePostsMap[id]
                    checkNotNull(newPost) { "API Post should not be null: $id" }
                    // A post already deleted locally is left untouched even if the remote sends it
                    // again. Its id stays in the new feed id list, because only posts deleted in
                    // this run are removed from that list.
                    if (localPost!!.post.type == ItemType.DELETED.name) {
                        return@map null
                    }
                    val post =
                        if (newPost.type == ApiPostType.DELETED.name) {
                            // Remote deletions skip the tag and role comparison and are written as
                            // deleted posts.
                            return@map newPost.toDeletedLocalPost()
                        } else {
                            val mappedPost = newPost.toLocalPost()
                            val storedPost = localPost.post
                            // The newer modifiedDate wins, e.g. remote 10 over stored 8, and on a
                            // tie the stored post is kept. A winning remote post keeps the stored
                            // editable, deletable, isContributor and reaction values.
                            if (mappedPost.modifiedDate > storedPost.modifiedDate) {
                                mappedPost.apply {
                                    editable = storedPost.editable
                                    deletable = storedPost.deletable
                                    isContributor = storedPost.isContributor
                                    reaction = storedPost.reaction
                                }
                            } else {
                                storedPost
                            }
                        }
                    if (localPost.post == post &&
                        !newPost.tags.differsFrom(localPost.tags) &&
                        !newPost.recipientRoles.differsFrom(localPost.recipientRoles.toRoleNames())
                    ) {
                        return@map null
                    } else {
                        // Tags and roles are diffed as sets. For stored tags {x, y} and remote {y,
                        // z}, z is added and x deleted, and a null remote set deletes all stored
                        // ones.
                        val storedTags = localPost.tags.map { it.tag }.toSet()
                        val tagsToDownload = (newPost.tags ?: emptySet()).minus(storedTags)
                        tagsToUpdate.addAll(tagsToDownload.map { tag -> LocalPostTag(id, tag) })
                        tagsToDelete.addAll(storedTags.minus(newPost.tags ?: emptySet()).map { tag -> LocalPostTag(id, tag) })
                        val storedRoles = localPost.recipientRoles.map { it.recipientRole }.toSet()
                        val rolesToDownload = (newPost.recipientRoles ?: emptySet()).minus(storedRoles)
                        rolesToUpdate.addAll(rolesToDownload.map { role -> LocalPostRecipientRole(id, role) })
                        rolesToDelete.addAll(
                            storedRoles.minus(newPost.recipientRoles ?: emptySet()).map { role ->
                                LocalPostRecipientRole(
                                    id,
                                    role,
                                )
                            },
                        )
                        // Only tags or roles changed, so the post row is not rewritten, but the
                        // remote post is still kept for the result.
                        if (post == localPost.post) {
                            conflictingPosts.add(newPost)
                            return@map null
                        }
                        return@map post
                    }
                }.filterNotNull()
        val updatedStoredPosts = storedPosts.filter { it.type != ItemType.DELETED.name }
        val deletedStoredPosts = storedPosts.filter { it.type == ItemType.DELETED.name }
        val postsToDelete = deletedStoredPosts.map { it.id }
        // The new feed membership is every remote id except those deleted in this run. It is
        // compared with the stored feed ids to decide whether the feed must be rewritten.
        val newMessagePostIds = remotePostsMap.minus(postsToDelete).keys.toList()
        val messagePostIds = localPosts.keys
        owner.cache.homefeedStore.syncPosts(
            updatedPosts,
            updatedStoredPosts,
            deletedStoredPosts,
            tagsToUpdate,
            tagsToDelete,
            rolesToUpdate,
            rolesToDelete,
        )
        // Feed rows are rewritten only when posts join the feed or the new id list differs from
        // the stored one.
        if (postsToInsert.isNotEmpty() || !newMessagePostIds.hasSameElementsAs(messagePostIds)) {
            owner.cache.cache.syncHomefeed(
                owner.cache.feedType,
                postsToInsert.map { LocalHomefeed(owner.cache.feedType, it.id) },
                newMessagePostIds,
            )
        }
        // The result starts with remote posts newly added to the feed, then the remote versions of
        // updated stored posts, then posts whose only changes were tags or roles.
        val remoteIds =
            upToDateRemotePosts.map { loaded -> loaded.mapToDomain() } +
                updatedStoredPosts.map { loadedInserted ->
                    val loaded = remotePostsMap[loadedInserted.id]
                    checkNotNull(loaded) { "New data should contain $loadedInserted" }
                    loaded.mapToDomain()
                }
        val remoteIds2 = conflictingPosts.map { it.mapToDomain() }
        val allRemotePostsToSteadyState =
            remoteIds
                .plus(remoteIds2)
                .toMutableList()
        val allRemotePostIds = conflictingPosts.map { it.id }
        val updatedPostsToDomain =
            localPosts.values
                .mapNotNull { it.toPost(owner.cache.analytics, owner.cache.featureFlags) }
                .filter { it.title !in allRemotePostIds }
        // Stored feed posts are appended only when no equal Event is already in the list. A stored
        // post whose Event differs from its remote version therefore appears too.
        allRemotePostsToSteadyState += updatedPostsToDomain.minus(allRemotePostsToSteadyState)
        val deletedPostIds = deletedStoredPosts.map { it.id }
        // Events are dropped when their title matches an id deleted in this run or when their
        // visibility is DELETED.
        val finalRoutesPosts = allRemotePostsToSteadyState.filter { it.title !in deletedPostIds && it.visibility !== ItemType.DELETED }
        return finalRoutesPosts
    }
}
