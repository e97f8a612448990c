/*
 * RxJava Consumer that runs the wrapped action for each item it receives. The item must be a
 * Throwable, or the cast throws before the action runs.
 */
package app.posts.actions

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function0

class ErrorConsumer3<T>(
    val action: Function0<Unit>
) : Consumer<T> {

    override fun accept(t: T) {
        val error = t as Throwable
        action.invoke()
    }
}
