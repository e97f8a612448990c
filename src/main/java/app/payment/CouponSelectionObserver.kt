/*
 * Tells the fragment's setSectionVisibility whether the observed ActionsState has a selected
 * product; other value types fail the cast.
 */
package app.payment

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsViewModel

internal class CouponSelectionObserver<T>(private val fragment: PaymentRequestDetailsFragment) : Observer<T> {
	override fun onChanged(o: T) {
		val state = o as PostDetailsViewModel.ActionsState
		fragment.setSectionVisibility(state.selectedProduct != null)
	}
}
