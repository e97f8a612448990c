/*
 * Once the attachment list is available, sends the reply to the precomputed path, building the
 * body from the fetcher's params, type and cursor map plus those attachments.
 */
package app.posts

import app.model6.GlideHolder
import common.ApiMappers
import ix.h_2

class PagedRepliesPageMapper(
    val fetcher: PagedRepliesFetcher,
    val path: String,
) : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val attachments = t as List<*>
        return fetcher.api.service.createReplyByUrl(
            fetcher.token?.let { ApiMappers.bearerToken(it) },
            path,
            null,
            GlideHolder.buildBody(fetcher.params, fetcher.type, fetcher.cursor, attachments),
        )
    }
}
