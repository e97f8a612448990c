/*
 * On each quantity change, it reports the quantity to the fragment's listener. It then sets the
 * counter text, the button states and tints, and the breakdown and total in the view model's
 * currency.
 */
package app.payment

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.vitastudent.my.R
import java.text.NumberFormat

internal class PaymentSummaryObserver<T>(private val fragment: PaymentRequestDetailsFragment) : Observer<T> {
	override fun onChanged(o: T) {
		val quantity = o as Int?
		fragment.quantityChangedListener?.invoke(quantity ?: 0)
		val quantityText = fragment.binding.quantityText
		fragment.binding.quantityText.text = fragment.viewModel.configurationLiveData.value.let {
			// With a loaded configuration whose booking has details, the shown number is one less,
			// e.g. quantity 3 shows 2, and the quantity must then be non-null.
			if (it is PostDetailsViewModel.ConfigurationState.Loaded && it.booking?.details != null) quantity!! - 1 else quantity
		}.toString()
		// The buttons follow counterLiveData, not the observed value: decrement needs it above
		// selectedCount, and increment needs it below quantityLimit, which defaults to 1.
		fragment.binding.decrementButton.isEnabled = (fragment.viewModel.counterLiveData.value
			?: 0) > fragment.viewModel.selectedCount
		fragment.binding.incrementButton.isEnabled = (fragment.viewModel.counterLiveData.value
			?: 0) < (fragment.viewModel.quantityLimit ?: 1)
		fragment.context?.let { IndicatorTintAction(fragment).invoke(it) }
		val currencyInstance = NumberFormat.getCurrencyInstance()
		currencyInstance.currency = fragment.viewModel.currency
		fragment.binding.breakdownText.text = fragment.getString(
			R.string.post_payment_request_payment_breakdown_pattern,
			fragment.viewModel.counterLiveData.value ?: 0,
			currencyInstance.format(fragment.viewModel.price)
		)
		fragment.binding.totalText.text =
			currencyInstance.format(fragment.viewModel.price!!.toDouble() * (fragment.viewModel.counterLiveData.value ?: 0))
	}
}
