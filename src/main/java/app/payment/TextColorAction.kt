/*
 * Colors the total amount text from the palette's color resource, using the given context.
 */
package app.payment

import android.content.Context

internal class TextColorAction(private val fragment: PaymentRequestDetailsFragment) : (Context) -> Unit {
	override fun invoke(it: Context) {
		fragment.binding.totalText.setTextColor(b0.b_2.b(it, fragment.colorPalette.colorRes()))
	}
}
