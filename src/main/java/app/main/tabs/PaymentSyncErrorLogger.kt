package app.main.tabs

import io.reactivex.functions.Consumer

/**
 * Logs an error during synchronisation of the payment info
 */
object PaymentSyncErrorLogger : Consumer<Throwable> {
  override fun accept(e: Throwable) =
      x00.a_2.a.e(e, "PaymentInfo synchronisation failed")
}
