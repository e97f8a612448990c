/*
 * Maps an Int page index to the request PagedPostsFetcher builds for it.
 */
package app.posts

import ix.h_2

class PagedPostsIndexMapper(val api: PagedPostsFetcher) : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        return api.invoke(t as Int)
    }
}
