/*
 * Reads a Pair whose first element is a currency code, shows it in the currency row, and sets the
 * price input's Currency; other values are ignored.
 */
package app.post.event

import androidx.lifecycle.Observer
import java.util.Currency

class CurrencyObserver<T>(private val screen: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as? Pair<String, *>)?.let { currency ->
            screen.binding.currencyInfo.value = currency.first
            screen.binding.priceInput.currency = Currency.getInstance(currency.first)
        }
    }
}
