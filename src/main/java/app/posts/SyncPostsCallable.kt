/*
 * Reconciles one batch of synced API posts with the posts stored locally for the query's user and
 * writes all differences through one syncPosts call. When the batch has no retrieval id, the
 * mapped non-deleted posts are first published to a behavior subject in linkCodec's entries under
 * a key of query fields, and that entry is removed after the write. Each post becomes an insert,
 * an update, a deletion or nothing, while tags and recipient roles are diffed into add and delete
 * sets. With includeAll set, persona contents are refreshed first if any author is unknown, and a
 * control record is saved last.
 */
package app.posts

import app.event.ItemType
import app.cydador.sync2.SubscriptionCache
import app.util.CollectionHelpers
import com.cydador.android.data.api.responses.models.post.ApiPostType
import com.cydador.android.data.api.responses.models.post.ApiSyncPost
import com.cydador.android.data.local.data.model.LocalCydadorPostsControl
import com.cydador.android.data.local.data.model.post.LocalPost
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole
import com.cydador.android.data.local.data.model.post.LocalPostTag
import com.cydador.android.data.local.data.model.post.toLocalPostTags
import java.text.ParseException

/**
 * Applies one synced batch of posts to the local store and then records this sync's control id,
 * date and query filters.
 */
class SyncPostsCallable(
    val context: PostRepositoryImpl.SyncFunction,
    val request: PostRepositoryImpl.SyncResult
) : java.util.concurrent.Callable<Unit> {
    @Throws(ParseException::class)
    override fun call() {
        // With no earlier retrieval (no control row id), the non-deleted posts are also
        // pushed to the subscription cache for this query.
        if (request.retrieval?.id == null) {
            // Posts whose type string is DELETED are left out.
            val domainPosts = request.posts.orEmpty().mapNotNull { item ->
                if (item.type != ApiPostType.DELETED.name)
                    item.mapToDomain() else
                    null
            }
            // The key combines six query fields and must match the key removed after the store
            // write; userId!! throws when the query has no user.
            val cacheKey = SubscriptionCache.CacheKey(
                context.query.userId!!,
                context.query.locale,
                context.query.filter?.key,
                context.query.sortBy,
                context.query.range,
                context.query.createdAfter
            )
            val subjects = context.owner.linkCodec.entries
            // An existing subject receives the list as its next value; otherwise a new behavior
            // subject starts with it, so new subscribers get this list at once.
            if (subjects.containsKey(cacheKey)) {
                subjects[cacheKey]!!.onNext(domainPosts)
            } else {
                subjects[cacheKey] = io.reactivex.subjects.BehaviorSubject.createDefault(domainPosts)
            }
        }

        // now analyze items and filter out those that got deleted remotely or already exist locally unchanged
        val tagCodec = context.owner.tagCodec
        val personaId = context.query.userId!!
        val apiPosts = request.posts.orEmpty()
        val includeAll = context.includeAll
        val apiPostsById = apiPosts.associateBy { it.id }
        // Only local posts whose ids occur in the batch are loaded; a null API id is left out of
        // the lookup, and for duplicate ids the last API post wins.
        val localPostsById = tagCodec.primaryStore.getCompletePostsFiltered(personaId, apiPostsById.keys.filterNotNull().toSet()).d()
            .associateBy { it.post.id }
        // Example: batch ids 1, 2 and 3, with local id 2 and post 3 marked DELETED, give the new
        // posts {1}.
        val newPosts = (apiPostsById - localPostsById.keys).values
            .filter { it.type != ApiPostType.DELETED.name }
        // Every tag and recipient role of a new post goes to the add sets; null tags or roles add
        // nothing.
        val addTags = newPosts.mapNotNull { it.tags?.toLocalPostTags(it.id!!) }.flatten().toMutableSet()
        val addRecipientRoles = newPosts.mapNotNull { post ->
            post.recipientRoles?.map { LocalPostRecipientRole(post.id, it) }
        }.flatten().toMutableSet()
        val insertPosts = newPosts.map { it.toLocalPost(personaId) }.toMutableList()
        val deleteTags = LinkedHashSet<LocalPostTag>()
        val deleteRecipientRoles = LinkedHashSet<LocalPostRecipientRole>()
        val metadataOnlyUpdates = ArrayList<ApiSyncPost>()
        val changedPosts = ArrayList<LocalPost>()
        for (id in localPostsById.keys.intersect(apiPostsById.keys)) {
            val localPost = localPostsById[id]
                ?: throw IllegalStateException("Failed to get local post: $id")
            val apiPost = apiPostsById[id]
                ?: throw IllegalStateException("Failed to get api post: $id")
            // A post already DELETED locally is never changed here; a remote deletion becomes a
            // deleted local post; otherwise the mapped post is compared with the stored one.
            val updatedPost: LocalPost? = if (localPost.post.type == ItemType.DELETED.name) {
                null
            } else if (apiPost.type == ApiPostType.DELETED.name) {
                apiPost.toDeletedLocalPost(personaId)
            } else {
                val mappedPost = apiPost.toLocalPost(personaId)
                // skip posts whose content, tags and recipient roles are all unchanged
                if (mappedPost == localPost.post &&
                    !CollectionHelpers.differs(apiPost.tags, localPostsById[id]?.tags) &&
                    !CollectionHelpers.differs(apiPost.recipientRoles, localPostsById[id]?.recipientRoles)
                ) {
                    null
                } else {
                    // Tag edits are set differences: local {a, b} and API {b, c} add c and delete
                    // a. Roles follow the same rule.
                    val localTags = localPostsById[id]?.tags?.map { it.tag }?.toSet() ?: emptySet()
                    val apiTags = apiPost.tags ?: emptySet()
                    addTags.addAll((apiTags - localTags).map { LocalPostTag(id, it) })
                    deleteTags.addAll((localTags - apiTags).map { LocalPostTag(id, it) })
                    val localRoles = localPostsById[id]?.recipientRoles?.map { it.recipientRole }?.toSet()
                        ?: emptySet()
                    val apiRoles = apiPost.recipientRoles ?: emptySet()
                    addRecipientRoles.addAll((apiRoles - localRoles).map { LocalPostRecipientRole(id, it) })
                    deleteRecipientRoles.addAll((localRoles - apiRoles).map { LocalPostRecipientRole(id, it) })
                    // If only tags or roles changed, the post row is not rewritten; the API post
                    // is just recorded in metadataOnlyUpdates.
                    if (mappedPost == localPost.post) {
                        metadataOnlyUpdates.add(apiPost)
                        null
                    } else {
                        mappedPost
                    }
                }
            }
            if (updatedPost != null) {
                changedPosts.add(updatedPost)
            }
        }
        // refresh personas when a post's author is not known locally
        if (includeAll) {
            val syncedPosts = apiPostsById.values.toMutableList()
            val personasById = tagCodec.secondaryStore.getCompletePersonas(personaId).d()
                .associateBy { it.persona.id }
            // One unknown author in the batch is enough for a single listContents call, made
            // before the store write.
            if (syncedPosts.any { !personasById.containsKey(it.authorId) }) {
                tagCodec.syncer.listContents(personaId).d()
            }
        }
        // Changed posts are split by type, so remote deletions go to the deletion argument and the
        // rest to updates.
        tagCodec.primaryStore.syncPosts(
            insertPosts,
            changedPosts.filter { it.type != ItemType.DELETED.name },
            changedPosts.filter { it.type == ItemType.DELETED.name },
            addTags,
            deleteTags,
            addRecipientRoles,
            deleteRecipientRoles
        )
        // Drops the cache entry published at the start once the batch has been written, using an
        // identical key.
        if (request.retrieval?.id == null) {
            context.owner.linkCodec.entries.remove(
                SubscriptionCache.CacheKey(
                    context.query.userId!!,
                    context.query.locale,
                    context.query.filter?.key,
                    context.query.sortBy,
                    context.query.range,
                    context.query.createdAfter
                )
            )
        }
        // save information about the last sync
        context.owner.syncDao.savePostsControl(
            LocalCydadorPostsControl(
                request.retrieval?.id,
                context.query.userId!!,
                request.date,
                context.query.locale,
                context.query.filter?.key,
                context.query.range?.name,
                context.query.createdAfter,
                context.query.sortBy?.name
            )
        )
    }
}
