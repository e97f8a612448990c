/*
 * Wraps a no-argument function as an RxJava Action, and run simply invokes it.
 */
package app.posts.actions

import io.reactivex.functions.Action
import kotlin.jvm.functions.Function0

class CancelRunnable(
    val action: Function0<Unit>
) : Action {

    override fun run() {
        action.invoke()
    }
}
