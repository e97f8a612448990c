/*
 * Routes a failure: network errors count as completion and run onComplete, and every other
 * throwable goes to onError.
 */
package app.post2

import app.drawer.isNetworkError
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ConnectionErrorHandler<T>(val onComplete: Action, val onError: Consumer<Throwable>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t.isNetworkError()) {
            onComplete.run()
        } else {
            onError.accept(t)
        }
    }
}
