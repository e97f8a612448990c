/*
 * RxJava error Consumer that ignores the Throwable and just runs the given lambda.
 */
package app.posts.actions

import io.reactivex.functions.Consumer

class ErrorConsumer2<T>(
    val action: () -> Unit
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        action()
    }
}
