/*
 * Adapts a Kotlin no-argument function into an RxJava Action whose run calls it.
 */
package app.posts.actions

import io.reactivex.functions.Action
import kotlin.jvm.functions.Function0

class ActionRunnable3(
    val action: Function0<Unit>
) : Action {

    override fun run() {
        action.invoke()
    }
}
