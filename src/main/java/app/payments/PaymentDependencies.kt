/*
 * Shared context for the card-registration chain. The address supplies the street, city, country
 * and primary flag; the API, store and card store carry out the remote calls and the local saves.
 */
package app.payments

import app.api.PaymentCardApi
import app.status2.Address
import app.local.dao.PaymentDao
import app.cydador.sync2.CardSyncAdapter

class PaymentDependencies {
  val account: Address
  val api: PaymentCardApi
  val store: PaymentDao
  val cardStore: CardSyncAdapter

  constructor(
      account: Address,
      api: PaymentCardApi,
      store: PaymentDao,
      cardStore: CardSyncAdapter) {
    this.account = account
    this.api = api
    this.store = store
    this.cardStore = cardStore
  }
}
