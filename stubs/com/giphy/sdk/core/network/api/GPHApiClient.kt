// Stand-in for the Giphy API client: asks the in-memory GifServer, on a background thread, and
// hands a page of its answer (limit items from offset, 25 from 0 by default) to the handler.
package com.giphy.sdk.core.network.api

import com.giphy.sdk.core.models.Media
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.Future

class GPHApiClient(val apiKey: String) {

    fun search(searchQuery: String, limit: Int?, offset: Int?, completionHandler: k5.a_2<m5.c_2>): Future<*> =
        answer(limit, offset, completionHandler) { GifServer.search(searchQuery) }

    fun trending(limit: Int?, offset: Int?, completionHandler: k5.a_2<m5.c_2>): Future<*> =
        answer(limit, offset, completionHandler) { GifServer.trending() }

    private fun answer(limit: Int?, offset: Int?, completionHandler: k5.a_2<m5.c_2>, gifs: () -> List<Media>): Future<*> =
        executor.submit {
            val start = offset ?: 0
            val page = gifs().drop(start).take(limit ?: 25)
            completionHandler.a(m5.c_2(page, m5.c_2.Meta(UUID.randomUUID().toString()), m5.c_2.Pagination(start)), null)
        }

    private companion object {
        val executor = Executors.newCachedThreadPool { Thread(it, "giphy").apply { isDaemon = true } }
    }
}
