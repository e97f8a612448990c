/*
 * Turns local currencies into (code, symbol) pairs in input order. An empty list gives an empty
 * list, and a null code or symbol throws via !!.
 */
package app.payments

import com.cydador.android.data.local.data.model.payments.LocalCurrency

internal object CurrenciesMapper : ix.h_2<List<LocalCurrency>, List<Pair<String, String>>> {
    override fun apply(currencies: List<LocalCurrency>): List<Pair<String, String>> {
        val arrayList = ArrayList<Pair<String, String>>()
        for (localCurrency in currencies) {
            arrayList.add(Pair(localCurrency.code!!, localCurrency.symbol!!))
        }
        return arrayList
    }
}
