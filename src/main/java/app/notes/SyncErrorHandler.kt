/*
 * Recovers from any error by returning the list it was built with.
 */
package app.notes

import io.reactivex.functions.Function

class SyncErrorHandler<T>(private val originalPosts: List<T>) : Function<Throwable, List<T>> {

    override fun apply(t: Throwable): List<T> {
        return originalPosts
    }

}
