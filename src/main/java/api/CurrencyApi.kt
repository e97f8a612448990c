/*
 * Declares currency calls: a merchant's java.util.Currency set, ProviderRecord reads and saves,
 * string pairs, a ClientCredentials lookup by an Int and rate creation from an Address.
 */
package api

import app.status2.Address
import app.status2.ClientCredentials
import app.status2.ProviderRecord
import java.util.Currency

interface CurrencyApi {
    fun clearCurrencies(): cx.a_2
    fun getCurrencies(merchantId: String): cx.v_2<Set<Currency>>
    fun getDefaultCurrency(): cx.v_2<ProviderRecord>
    fun getCurrencyPairs(): cx.g_2<List<Pair<String, String>>>
    fun saveCurrency(record: ProviderRecord): cx.a_2
    fun getCurrencyRate(metadata: Int): cx.v_2<ClientCredentials>
    fun createCurrencyRate(currencyFrom: Address): cx.a_2
    fun listCurrencies(): cx.v_2<List<ProviderRecord>>
}
