/*
 * RxJava Action whose run calls the wrapped function on every invocation.
 */
package app.posts.actions

import io.reactivex.functions.Action
import kotlin.jvm.functions.Function0

class CompletionRunnable(
    val action: Function0<Unit>
) : Action {

    override fun run() {
        action.invoke()
    }
}
