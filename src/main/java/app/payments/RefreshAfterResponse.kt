package app.payments

import ix.Function

/**
 * Ignores the list and returns the result of refreshCards.
 */
class RefreshAfterResponse: Function<List<*>, Any> {

  val owner: PaymentCardRepository

  constructor(owner: PaymentCardRepository) {
    this.owner = owner
  }

  override fun apply(list: List<*>): Any {
    return owner.refreshCards()
  }
}
