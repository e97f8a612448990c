/*
 * Function0 wrapper whose invoke just calls the wrapped function.
 */
package app.posts.actions

import kotlin.jvm.functions.Function0

class ForwardAction(
    val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
