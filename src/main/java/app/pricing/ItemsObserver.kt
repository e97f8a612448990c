/*
 * Renders the product list. It hides the fifth view when the list is empty, wraps each product in
 * a summary item carrying the audience type and the current currency, then prepares that list and
 * pushes it into the adapter.
 */
package app.pricing

import androidx.lifecycle.Observer
import app.booking2.Media2
import app.paymentrequest.product.ProductSummaryItem
import app.ui2.setVisible

// Set the list
class ItemsObserver<T>(val fragment: PaymentProductsFragment) : Observer<T> {
    override fun onChanged(p1: T) {
        val products = p1 as List<Media2>
        fragment.binding.fifthView.setVisible(products.isNotEmpty())
        val productsAdapter = fragment.productsAdapter
        val items = products.map {
            ProductSummaryItem(fragment.viewModel.audienceType, fragment.paymentViewModel.currency.d()!!, it)
        }
        val listUpdater = productsAdapter.listUpdater
        listUpdater.updateList(listUpdater.prepareList(items), true, null)
    }
}
