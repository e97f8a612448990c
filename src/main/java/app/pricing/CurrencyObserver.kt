/*
 * Pushes each non-null currency from LiveData into the amount fragment's currency input. A null
 * value leaves the input unchanged.
 */
package app.pricing

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.textinput.CurrencyInput
import java.util.Currency

class CurrencyObserver<T>(
    val fragment: PaymentAmountFragment
) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(currency: T) {
        (currency as Currency?)?.let {
            (fragment.binding.input as CurrencyInput).currency = it
        }
    }

}
