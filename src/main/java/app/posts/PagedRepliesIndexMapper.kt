/*
 * Maps an Int index to the reply request PagedRepliesFetcher builds for it.
 */
package app.posts

import ix.h_2

class PagedRepliesIndexMapper(val api: PagedRepliesFetcher) : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        return api.invoke(t as Int)
    }
}
