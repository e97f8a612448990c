/*
 * Adapts an Rx Action to a Kotlin function, and anything run throws propagates to the caller.
 */
package app.postdetails

import io.reactivex.functions.Action

class RethrowingRunnableCallable(private val action: Action) : () -> Unit {
    override fun invoke() {
        action.run()
    }
}
