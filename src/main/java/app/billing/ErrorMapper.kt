package app.billing

/**
 * Wraps an error in a failed [PaymentResponse.PaymentOutcome].
 */
internal object ErrorMapper : ix.h_2<Throwable, PaymentResponse.PaymentOutcome> {

  /**
   * A null error yields an outcome with both invoice and error null.
   */
  override fun apply(error: Throwable?) =
      PaymentResponse.PaymentOutcome(
          error = error
      )
}
