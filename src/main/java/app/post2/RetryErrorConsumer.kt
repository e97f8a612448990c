/*
 * Sorts errors with isNetworkError: a network error runs the retry action, and every other error
 * goes unchanged to onError.
 */
package app.post2

import app.drawer.isNetworkError
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class RetryErrorConsumer(val onRetry: Action, val onError: Consumer<Throwable>) : Consumer<Throwable> {
    override fun accept(o: Throwable) {
        if (o.isNetworkError()) {
            onRetry.run()
        } else {
            onError.accept(o)
        }
    }
}
