/*
 * Holds the views of a payment request's order details after the fragment has found them, and
 * gives some of them a second name. The constructor only stores them, and a() returns rootView.
 */
package app.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.views.textinput.CurrencyInput

/**
 * The views of res/layout/fragment_post_payment_request_details_order.xml, in the order
 * PaymentRequestDetailsFragment binds them. Its observers read some of them by other names
 * (decrementButton, quantityText, ...), given below.
 */
class Booking(
    val rootView: LinearLayout,
    val decrease: ImageView,
    val increase: ImageView,
    val paymentBreakdown: TextView,
    val paymentBreakdownLabel: TextView,
    val paymentOrderInfo: View,
    val previousOrders: View,
    val products: RecyclerView,
    val quantity: TextView,
    val quantityContainer: FrameLayout,
    val quantityLabel: TextView,
    val requiredInfo: TextView,
    val totalCost: TextView,
    val totalCostLabel: TextView,
    val variable: CurrencyInput
) : x1.a_2 {
    override fun a(): View = rootView

    /**
     * Each alias is a getter over the constructor property, read afresh each time, so it always
     * returns the same view as the property it names; decrease and decrementButton are one view.
     * Views without an alias, such as variable or quantityContainer, are reached only by their
     * constructor names.
     */
    val decrementButton: ImageView get() = decrease
    val incrementButton: ImageView get() = increase
    val breakdownText: TextView get() = paymentBreakdown
    val previousOrdersView: View get() = previousOrders
    val productsRecycler: RecyclerView get() = products
    val quantityText: TextView get() = quantity
    val missingInfoView: TextView get() = requiredInfo
    val totalText: TextView get() = totalCost
}
