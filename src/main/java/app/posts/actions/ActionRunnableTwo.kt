/*
 * Lets a Kotlin lambda be passed where RxJava expects an Action; run invokes it.
 */
package app.posts.actions

import io.reactivex.functions.Action

class ActionRunnableTwo(
    val action: () -> Unit
) : Action {

    override fun run() {
        action()
    }
}
