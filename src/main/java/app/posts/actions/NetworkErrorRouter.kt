/*
 * Picks a callback by error kind: network errors run the first constructor callback, onSuccess,
 * and every other error runs onError.
 */
package app.posts.actions

import app.drawer.isNetworkError

internal class NetworkErrorRouter(private val onSuccess: () -> Unit, private val onError: () -> Unit) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (error.isNetworkError()) {
            onSuccess()
        } else {
            onError()
        }
    }

}
