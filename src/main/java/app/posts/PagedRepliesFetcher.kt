/*
 * Builds the reply request for one version index of a post. When the repository's api exists and
 * body is non-empty, attachments go through uploadAttachments first; otherwise createReplyByUrl is
 * called directly. The result goes to withOptionalCache with mode 2.
 */
package app.posts

import app.model5.AttachmentBundle
import app.model6.GlideHolder
import common.ApiMappers

class PagedRepliesFetcher(
    val api: PostRepositoryImpl,
    val postId: String,
    val headerId: String,
    val body: List<*>,
    val token: String?,
    val params: AttachmentBundle,
    val type: String,
    val cursor: Map<*, *>,
) : (Int) -> cx.a_2 {
    override fun invoke(index: Int): cx.a_2 {
        // postId fills the URL prefix and headerId fills the id, so postId "u/", headerId "7" and
        // index 3 give "u/7/version/3/reply/".
        val path = "{postUrl}{postId}/version/{postVersion}/reply/"
            .replace("{postUrl}", postId)
            .replace("{postId}", headerId)
            .replace("{postVersion}", index.toString())
        val single = if (api.api != null && !body.isEmpty()) {
            val attachmentsSingle = api.api.uploadAttachments(body)
            tx.k_2(attachmentsSingle, PagedRepliesPageMapper(this, path))
        } else {
            // The String token supplies the bearer header, and the cursor map goes into the body.
            api.service.createReplyByUrl(token?.let { ApiMappers.bearerToken(it) }, path, null, GlideHolder.buildBody(params, type, cursor, null))
        }
        return PostRepositoryImpl.withOptionalCache(api, single, postId, null, index, body, api.api != null, 2)
    }
}
