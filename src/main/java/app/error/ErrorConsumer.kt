package app.error

import app.drawer.isNetworkError
import io.reactivex.functions.Action
import ix.f_2

/**
 * Splits failures between two handlers; exactly one of them runs per error.
 */
internal class ErrorConsumer<T>(
    private val onErrorAction: Action,
    private val onErrorConsumer: f_2<Throwable>
) : f_2<T> {

    override fun accept(error: T) {
        // A value that is not a Throwable fails here with ClassCastException.
        error as Throwable
        // Network errors trigger the action, all others go to the consumer
        if (error.isNetworkError()) {
            onErrorAction.run()
        } else {
            onErrorConsumer.accept(error)
        }
    }

}
