/*
 * A Function0 that forwards each invoke call to the wrapped function.
 */
package app.posts.actions

import kotlin.jvm.functions.Function0

class DelegatingAction(
    val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
