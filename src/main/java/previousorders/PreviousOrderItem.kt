/*
 * Binds one PreviousOrder to the item_previous_order layout as a list entry. v inflates the layout
 * and builds a PreviousOrderBinding, or throws naming the first required child it could not get. u
 * fills the status label, formatted total, bank order reference, transaction date and a nested
 * product list from d. The currency NumberFormat and the ColorPalette are handed on to every
 * PreviousOrderProductItem, so nested prices use the same currency. The nested adapter belongs to
 * this item and is attached to the RecyclerView only when a different adapter is set.
 */
package previousorders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PreviousOrderBinding
import app.calendar.ModelConverters
import app.category.ColorPalette
import app.event.TicketStatus
import app.logging.Logger
import app.payment2.Destination
import app.recycler.SpacingDecoration
import app.ui2.setVisible
import com.vitastudent.my.R
import org.threeten.bp.DateTimeException
import org.threeten.bp.format.DateTimeFormatter
import java.text.NumberFormat
import java.util.Currency

class PreviousOrderItem(
    private val currency: Currency,
    private val region: ColorPalette,
    model: PreviousOrder
) : be.c_2<PreviousOrder>(model) {

    /**
     * Built from the default locale's currency layout, then switched to the given currency so the
     * symbol and code match the order.
     */
    private val priceFormat: NumberFormat = NumberFormat.getCurrencyInstance().also {
        it.currency = currency
    }
    /**
     * Held per item, so repeated binds of the same item reuse one nested adapter.
     */
    private val productAdapter = ae.a_2<PreviousOrderProductItem>()

    override fun h(): Int = R.id.fastadapter_previous_order

    override fun v(inflater: LayoutInflater, container: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_previous_order, container, false)
        // Tracks the id of the first required child that could not be found
        var missingId = R.id.order_ref
        val orderRef = e.l_2.h(view, R.id.order_ref) as TextView?
        if (orderRef != null) {
            // Each later child is checked only after the earlier one was found, so missingId
            // always names the first absent child when the chain stops.
            missingId = R.id.products
            val products = e.l_2.h(view, R.id.products) as RecyclerView?
            if (products != null) {
                missingId = R.id.status
                val status = e.l_2.h(view, R.id.status) as TextView?
                if (status != null) {
                    missingId = R.id.total_cost
                    val totalCost = e.l_2.h(view, R.id.total_cost) as TextView?
                    if (totalCost != null) {
                        missingId = R.id.transaction_date
                        val transactionDate = e.l_2.h(view, R.id.transaction_date) as TextView?
                        if (transactionDate != null) {
                            // All five children are present; the root is cast to LinearLayout,
                            // which throws ClassCastException if the layout root has another type.
                            return PreviousOrderBinding(
                                view as LinearLayout,
                                orderRef,
                                products,
                                status,
                                totalCost,
                                transactionDate
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a child is missing; the full resource name makes the exception show
        // which id was absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun u(binder: x1.a_2, payloads: List<Any>) {
        val binding = binder as PreviousOrderBinding
        // CLOSED reads as complete, HELD as processing, OPEN as failed, and a null or any other
        // status as unknown.
        binding.status.text = binding.root.context.getString(
            when (d.status) {
                TicketStatus.CLOSED -> R.string.post_payment_previous_orders_status_complete
                TicketStatus.HELD -> R.string.post_payment_previous_orders_status_processing
                TicketStatus.OPEN -> R.string.post_payment_previous_orders_status_failed
                else -> R.string.post_payment_previous_orders_status_unknown
            }
        )

        // total is held in minor units and is converted using the currency code before priceFormat
        // renders it.
        val price = ModelConverters.currencyMinorToMajor(d.total, currency.currencyCode)
        binding.totalCost.text = binding.root.context.getString(
            R.string.cydador_create_post_money_request_payment_type_order_cost,
            priceFormat.format(price)
        )
        // Only a Bank destination shows an order reference, built from its bankName; other or null
        // destinations hide the row, which also clears a value left by an earlier bind.
        val destination = d.destination
        if (destination is Destination.Bank) {
            binding.orderRef.text = binding.root.context.getString(
                R.string.cydador_create_post_money_request_payment_type_order_ref_format,
                destination.bankName
            )
            setVisible(binding.orderRef)
        } else {
            binding.orderRef.visibility = View.GONE
        }
        // If the pattern cannot format the date, a warning is logged and the date's toString is
        // shown instead, so the bind still completes.
        val date = try {
            DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm:ss")
                .format(d.date)
        } catch (exception: DateTimeException) {
            Logger.warn("Failed to format previous orders date: ${d.date}")
            d.date.toString()
        }
        binding.transactionDate.text = binding.root.context.getString(
            R.string.cydador_create_post_money_request_payment_type_order_transaction_date_format,
            date
        )
        setVisible(binding.transactionDate)

        // Null or empty items hide the nested list instead of showing an empty one.
        val items = d.items
        if (items.isNullOrEmpty()) {
            binding.products.visibility = View.GONE
        } else {
            // Layout manager and spacing decoration are set only while the RecyclerView has no
            // adapter, so later binds do not stack extra decorations.
            if (binding.products.adapter == null) {
                with(binding.products) {
                    layoutManager = LinearLayoutManager(binding.root.context)
                    addItemDecoration(SpacingDecoration(top = R.dimen.product_spacing))
                }
            }
            // Reference comparison: a recycled view may still hold another item's adapter, so this
            // item's own adapter replaces it.
            if (binding.products.adapter !== productAdapter) {
                binding.products.adapter = productAdapter
            }
            val itemAdapter = productAdapter.z
            // Each LineItem becomes a PreviousOrderProductItem that shares this item's formatter
            // and palette; the elvis fallback covers d.items reading null on this second access.
            itemAdapter.u(itemAdapter.p(d.items?.map {
                PreviousOrderProductItem(priceFormat, region, it)
            } ?: emptyList()), true, null)
            setVisible(binding.products)
        }
    }
}
