/*
 * A network error runs the action, and any other Throwable goes to the fallback Consumer. Input
 * that is not a Throwable fails the cast.
 */
package app.sync2

import app.drawer.isNetworkError
import io.reactivex.functions.Action
import ix.Consumer

class RetryOnErrorFilter<T>(val action: Action, val fallback: Consumer<Throwable>) : Consumer<T> {
    override fun accept(o: T) {
        val e = o as Throwable
        if (e.isNetworkError()) action.run() else fallback.accept(e)
    }
}
