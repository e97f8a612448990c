package app.topupwallet.observers

import app.rx.Consumer

/**
 * No-op error consumer. Silently ignores errors.
 */
object NoOpErrorConsumer : Consumer<Throwable> {
    /**
     * Accepts null; the error is dropped without logging or reporting.
     */
    override fun accept(throwable: Throwable?) {
        // No op
    }
}
