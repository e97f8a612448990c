/*
 * Routes a throwable to one of two callbacks, depending on whether the isNetworkError extension
 * reports it as a network error.
 */
package app.posts.actions

import app.drawer.isNetworkError
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ErrorBranchAction(
    val onMatch: Function0<Unit>,
    val onMismatch: Function0<Unit>
) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        val error = p1
        if (error.isNetworkError()) {
            onMatch.invoke()
        } else {
            // Every error that isNetworkError rejects lands here.
            onMismatch.invoke()
        }
    }
}
