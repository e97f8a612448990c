/*
 * Builds the request for one page index. When the repository's api is present and the device id
 * list is non-empty, uploadAttachments runs first and PageFetchMapper sends the request with its
 * result through tx.k_2. Otherwise the request goes out at once with no attachments. In both cases
 * the result is handed to PostRepositoryImpl.withOptionalCache together with the query, index,
 * device ids, whether api exists, and 1.
 */
package app.posts

import app.model5.AttachmentBundle
import app.model6.GlideHolder
import common.ApiMappers

class PagedPostsFetcher(
    val api: PostRepositoryImpl,
    val deviceId: List<String>,
    val cursor: String?,
    val query: String,
    val headers: String,
    val params: AttachmentBundle,
    val type: String,
    val token: Map<*, *>,
) : (Int) -> cx.a_2 {
    override fun invoke(index: Int): cx.a_2 {
        val single = if (api.api != null && !deviceId.isEmpty()) {
            val attachmentsSingle = api.api.uploadAttachments(deviceId)
            tx.k_2(attachmentsSingle, PageFetchMapper(this, index))
        } else {
            api.service.createReplyAuthorized(
                cursor?.let { ApiMappers.bearerToken(it) },
                query,
                headers,
                index,
                null,
                GlideHolder.buildBody(params, type, token, null),
            )
        }
        return PostRepositoryImpl.withOptionalCache(api, single, null, query, index, deviceId, api.api != null, 1)
    }
}
