/*
 * RxJava Action adapter whose run invokes the wrapped function on every call.
 */
package app.posts.actions

import io.reactivex.functions.Action
import kotlin.jvm.functions.Function0

class StartRunnable(
    val action: Function0<Unit>
) : Action {

    override fun run() {
        action.invoke()
    }
}
