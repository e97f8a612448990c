/*
 * Converts each currency in the response to its local form tagged with the account id, then hands
 * the whole batch to the repository's localStore under that id. A null currency list or null
 * account id throws.
 */
package app.payments

import com.cydador.android.data.api.responses.CurrenciesResponse
import com.cydador.android.data.local.data.model.payments.LocalCurrency
import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount

internal class CurrencySaver(private val owner: PaymentRepository, private val account: LocalPaymentAccount) : ix.h_2<CurrenciesResponse, Unit> {
    override fun apply(response: CurrenciesResponse) {
        val t = response.currencies
        val arrayList = ArrayList<LocalCurrency>()
        for (t2 in t!!) {
            val currency = t2.toLocal(account.id)

            arrayList.add(currency)
        }
        owner.localStore.syncCurrencies(arrayList, account.id!!)
    }
}
