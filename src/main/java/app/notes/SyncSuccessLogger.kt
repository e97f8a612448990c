/*
 * Logs the received value cast to a list, then returns the list it was built with instead.
 */
package app.notes

import io.reactivex.functions.Function
import logging.Logger

class SyncSuccessLogger<T>(private val originalPosts: List<T>) : Function<Any, List<T>> {

    override fun apply(t: Any): List<T> {
        val posts = t as List<*>
        Logger.tree.log("Successfully synced posts: $posts")
        return originalPosts
    }

}
