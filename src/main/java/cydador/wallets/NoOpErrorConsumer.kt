/*
 * Accepts any Throwable and does nothing with it.
 */
package cydador.wallets

import app.rx.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
