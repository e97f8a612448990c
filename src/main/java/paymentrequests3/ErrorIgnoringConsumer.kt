/*
 * Error callback that does nothing, so every Throwable it receives, null included, is discarded.
 */
package paymentrequests3

internal object ErrorIgnoringConsumer : ix.f_2<Throwable?> {
    override fun accept(error: Throwable?) {}
}
