/*
 * Shows the observed currency's code in the second view, and clears the text when the currency is
 * null.
 */
package app.pricing

import androidx.lifecycle.Observer

import java.util.Currency

// Set currency
class CurrencyTextObserver<T>(val fragment: PaymentRequestFragment) : Observer<T> {
    override fun onChanged(p1: T) {
        val currency = p1 as Currency?
        fragment.binding.secondView.text = currency?.currencyCode
    }
}
