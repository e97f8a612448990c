/*
 * Accepts any Throwable and does nothing, so errors routed here are dropped.
 */
package wallet.settings

import ix.f_2

object IgnoreErrorConsumer : f_2<Throwable> {
    override fun accept(throwable: Throwable) = Unit
}
