/*
 * Turns observed line items into the product list and total. The first non-empty list sets up the
 * recycler once with the change listener, layout, spacing and adapter, and loads each item wrapped
 * as a ProductAdditionItem. Every non-empty list recomputes the total, and empty lists change
 * nothing.
 */
package app.payment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.currencyMinorToMajor
import app.lists.configureRecycler
import app.payment2.LineItem
import app.recycler.SpacingDecoration
import app.ui2.show
import com.vitastudent.my.R
import java.text.NumberFormat

internal class ProductListObserver<T>(val fragment: PaymentRequestDetailsFragment) : Observer<T> {
	override fun onChanged(o: T) {
		val list = o as List<LineItem>
		if (list.isNotEmpty()) {
			// A null adapter marks the first run, so this setup happens only once.
			if (fragment.binding.productsRecycler.adapter == null) {
				fragment.adapter.o().add(ItemChangeListener(this, fragment.colorPalette))
				fragment.binding.productsRecycler.layoutManager = LinearLayoutManager(fragment.requireContext())
				fragment.binding.productsRecycler.configureRecycler()
				fragment.binding.productsRecycler.addItemDecoration(SpacingDecoration(bottom = R.dimen.product_spacing))
				fragment.binding.productsRecycler.adapter = fragment.adapter
				list.map {
					ProductAdditionItem(
						fragment.colorPalette,
						fragment.viewModel.currency!!,
						it
					)
				}.run {
					fragment.adapter.z.let { it.u(it.p(this), true, null) }
				}
				fragment.binding.productsRecycler.show()
			}
			// Sums unit price times quantity, e.g. 250×2 + 100×1 = 600, before
			// currencyMinorToMajor converts it for formatting.
			val total = list.map { it.unitPrice * it.quantity }.sum()
			val currencyInstance = NumberFormat.getCurrencyInstance()
			currencyInstance.currency = fragment.viewModel.currency
			fragment.binding.totalText.text =
				currencyInstance.format(total.currencyMinorToMajor(fragment.viewModel.currency!!.currencyCode))
		}
	}
}
