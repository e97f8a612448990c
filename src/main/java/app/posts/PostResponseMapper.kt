/*
 * Turns a post API response into a resource holding a domain event. A success merges the remote
 * post with any stored copy, writes it through the post DAO and returns SUCCESS, while a failure
 * maps the status to a signal and returns ERROR.
 */
package app.posts

import app.event.Event
import app.membership2.Role
import app.resource.Resource
import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import com.cydador.android.data.local.data.model.post.LocalCompletePost
import com.cydador.android.data.local.data.model.post.mapToDomainWithAssociateData
import com.cydador.android.data.local.data.model.post.toLocalPostTags
import ix.h_2
import retrofit2.HttpException
import retrofit2.Response
import jumps.InterruptSignal
import jumps.ThrottleSignal
import jumps.UnderflowSignal
import jumps.UnwindSignal

internal class PostResponseMapper(
    private val owner: PostRepositoryImpl,
    private val localId: String?,
    private val source: String?
) : h_2<Response<*>, Resource<Event>> {
    override fun apply(t: Response<*>) = if (t.isSuccessful && t.body() != null) {
        val remote = t.body() as ApiPostDetails

        // With no local id, existing stays null and the post is inserted as new.
        val existing: LocalCompletePost? = localId?.let { owner.postDao.getCompletePost(it).b() }
        val local = remote.toLocalPost(source)
        // The stored isNew and score take precedence over the remote values; without a stored
        // post, isNew comes from the remote post and score is null.
        val alteredLocal = local.copy(
            isNew = existing?.post?.isNew ?: remote.isNew,
            score = existing?.post?.score
        )
        if (existing != null) {
            // Writes only when the merged post differs from the stored one.
            if (existing.post != alteredLocal) {
                owner.postDao.savePost(alteredLocal, remote.tags)
            }
        } else {
            val tags = remote.tags.toLocalPostTags(alteredLocal.id)
            owner.postDao.insertPosts(listOf(alteredLocal), tags)
        }
        // Unknown role keys are dropped, and null recipient roles give an empty set.
        Resource(
                Resource.Status2.SUCCESS,
                alteredLocal.mapToDomainWithAssociateData(
                        remote.tags,
                        remote.recipientRoles?.mapNotNull { Role.fromKey(it) }?.toSet() ?: emptySet()
                ),
                null,
                null,
        )
    } else {
        // A successful response with no body also lands here; a 204, for example, is not listed
        // and becomes HttpException.
        val e = when (t.code()) {
            404 -> UnwindSignal()
            403 -> UnderflowSignal()
            410 -> {
                // The post no longer exists on the server, so the local copy is removed.
                if (localId != null) {
                    owner.postDao.deletePostByPair(localId, source)
                }
                ThrottleSignal()
            }
            409 -> InterruptSignal()
            else -> HttpException(t)
        }
        Resource<Event>(Resource.Status2.ERROR, null, null, null).apply {
            error = e
        }
    }
}
