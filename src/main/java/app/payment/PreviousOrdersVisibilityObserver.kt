/*
 * Makes the previous-orders view follow the observed product info. With info, the view is shown
 * and gets a debounced click that opens the previous-orders activity. The activity's configuration
 * is built from the product's ids, title, price and currency. With null info, the view is set to
 * GONE.
 */
package app.payment

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.show
import app.views.setDebouncedClickListener
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.cydador.android.ui.posts.details.paymentrequest.previous.PreviousOrdersActivity
import android.content.Intent

internal class PreviousOrdersVisibilityObserver<T>(private val fragment: PaymentRequestDetailsFragment) : Observer<T> {
	override fun onChanged(o: T) {
		val productInfo = o as PostDetailsViewModel.ProductInfo?
		if (productInfo != null) {
			fragment.binding.previousOrdersView.setDebouncedClickListener {
				fragment.requireContext().let {
					// The currency is asserted non-null, so the product info must carry one.
					val configuration = PreviousOrdersActivity.Configuration(
						productInfo.cydadorId,
						productInfo.postId,
						productInfo.productId,
						productInfo.title,
						productInfo.price,
						productInfo.currency!!
					)
					fragment.startActivity(Intent(it, PreviousOrdersActivity::class.java).putExtra(
						"arg.previousorders.configuration", configuration))
				}
			}
			fragment.binding.previousOrdersView.show()
		} else {
			fragment.binding.previousOrdersView.visibility = View.GONE
		}
	}
}
