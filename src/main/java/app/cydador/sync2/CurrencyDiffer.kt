/*
 * Reconciles the stored currencies of one region with a fetched list by currency code. Codes found
 * only in the fetched list are inserted, codes found only in the store are deleted, and codes in
 * both are left untouched.
 */
package app.cydador.sync2

import app.local.dao.PaymentDao
import com.cydador.android.data.local.data.model.payments.LocalCurrency

class CurrencyDiffer(
    val currencyStore: PaymentDao,
) {
    fun syncCurrencies(
        currencyStatuses: List<LocalCurrency>,
        region: String,
    ) {
        val currencyValues = currencyStore.observeCurrencies(region)
            .blockingFirst()
            .associateBy { it.code }
        val apiCurrencies = currencyStatuses.associateBy { it.code }

        // Example: stored USD and EUR, fetched EUR and GBP, gives insert GBP and delete USD. If
        // codes repeat, associateBy keeps the last one.
        val insertCurrencies = (apiCurrencies - currencyValues.keys).values.toMutableList()
        val deleteCurrencies = (currencyValues - apiCurrencies.keys).values.toMutableList()

        currencyStore.applyCurrencyChanges(insertCurrencies, deleteCurrencies)
    }
}
