/*
 * Rx Action that does nothing, for places that require an action but need no work.
 */
package app.postdetails

import io.reactivex.functions.Action

object EmptyRunnable : Action {
    override fun run() {
    }
}
