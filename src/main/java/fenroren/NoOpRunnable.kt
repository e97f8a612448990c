/*
 * RxJava Action whose run() does nothing when invoked.
 */
package fenroren

import io.reactivex.functions.Action

object NoOpRunnable : Action {
    override fun run() {}
}
