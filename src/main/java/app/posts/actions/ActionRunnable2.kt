/*
 * Wraps a Kotlin lambda as an RxJava Action that calls it on run.
 */
package app.posts.actions

import io.reactivex.functions.Action

class ActionRunnable2(val action: () -> Unit) : Action {

    override fun run() {
        action()
    }
}
