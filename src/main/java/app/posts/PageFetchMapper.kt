/*
 * Once the attachment list for a page is known, makes the authorized reply-creation call for that
 * page, reusing the fetcher's cursor, query, headers and body parameters.
 */
package app.posts

import app.model6.GlideHolder
import common.ApiMappers
import ix.h_2

class PageFetchMapper(
    val fetcher: PagedPostsFetcher,
    val page: Int,
) : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val attachments = t as List<*>
        return fetcher.api.service.createReplyAuthorized(
            fetcher.cursor?.let { ApiMappers.bearerToken(it) },
            fetcher.query,
            fetcher.headers,
            page,
            null,
            GlideHolder.buildBody(fetcher.params, fetcher.type, fetcher.token, attachments),
        )
    }
}
