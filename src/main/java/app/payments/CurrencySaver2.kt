/*
 * Converts a currencies response into local currencies tagged with the account id and syncs them
 * for that account. It returns Unit, which the next step in getConfig ignores.
 */
package app.payments

import com.cydador.android.data.api.responses.CurrenciesResponse
import com.cydador.android.data.local.data.model.payments.LocalCurrency
import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount
import ix.Function

class CurrencySaver2: Function<CurrenciesResponse, Any> {

  val owner: PaymentAccountRepository
  val account: LocalPaymentAccount

  constructor(
      owner: PaymentAccountRepository,
      account: LocalPaymentAccount) {
    this.owner = owner
    this.account = account
  }

  override fun apply(response: CurrenciesResponse): Any {
    val currencies: MutableList<LocalCurrency> = mutableListOf()
    // A null currency list still syncs, with an empty list; a null account id throws before the
    // sync.
    response
        .currencies
        ?.forEach { obj -> currencies.add(obj.toLocal(account.id)) }
    owner.currencyStore.syncCurrencies(currencies, account.id!!)
    return Unit
  }
}
