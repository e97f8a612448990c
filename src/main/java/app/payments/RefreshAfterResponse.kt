package app.payments

import app.status2.PaymentCard
import ix.Function

/**
 * Ignores the list and returns the re-fetched active wallet.
 */
class RefreshAfterResponse: Function<List<*>, cx.v_2<PaymentCard>> {

  val owner: WalletRepository

  constructor(owner: WalletRepository) {
    this.owner = owner
  }

  override fun apply(list: List<*>): cx.v_2<PaymentCard> {
    return owner.getSelectedProduct()
  }
}
