/*
 * Tints the decrement and increment button drawables, using the palette's color when a button is
 * enabled and the grey indicator color when it is disabled, so it must run after their enabled
 * state is set.
 */
package app.payment

import android.content.Context
import app.calendar.AppHelpers
import com.vitastudent.my.R

internal class IndicatorTintAction(private val fragment: PaymentRequestDetailsFragment) : (Context) -> Unit {
	override fun invoke(context: Context) {
		AppHelpers.tintDrawableRes(
			fragment.binding.decrementButton.drawable,
			context,
			if (fragment.binding.decrementButton.isEnabled) fragment.colorPalette.colorRes() else R.color.indicator_grey
		)
		AppHelpers.tintDrawableRes(
			fragment.binding.incrementButton.drawable,
			context,
			if (fragment.binding.incrementButton.isEnabled) fragment.colorPalette.colorRes() else R.color.indicator_grey
		)
	}
}
