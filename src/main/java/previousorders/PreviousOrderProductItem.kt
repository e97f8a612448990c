/*
 * Binds one LineItem to the item_product_summary_quantity layout inside a previous order's nested
 * list. v inflates the layout, checks each required child in turn and throws with the first
 * missing child's resource name. Before returning the binding it tints the root background with
 * the palette colour. u writes the title, price and quantity texts, and shows an inventory line
 * only when sku is present.
 */
package previousorders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.PreviousOrderProductBinding
import app.calendar.AppHelpers
import app.calendar.ModelConverters
import app.category.ColorPalette
import app.payment2.LineItem
import app.ui2.setVisible
import com.vitastudent.my.R
import java.text.NumberFormat

class PreviousOrderProductItem(
    private val currencyFormat: NumberFormat,
    private val region: ColorPalette,
    model: LineItem
) : be.c_2<LineItem>(model) {

    override fun h(): Int = R.id.fastadapter_previous_order_product

    override fun v(inflater: LayoutInflater, container: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_product_summary_quantity, container, false)
        // Tracks the id of the first required child that could not be found
        var missingId = R.id.collapsed_container
        val collapsedContainer = e.l_2.h(view, R.id.collapsed_container) as LinearLayout?
        if (collapsedContainer != null) {
            // Each child is checked only after the one before it was found, so missingId names the
            // first absent child when the chain stops.
            missingId = R.id.inventory_id
            val inventoryId = e.l_2.h(view, R.id.inventory_id) as TextView?
            if (inventoryId != null) {
                missingId = R.id.price
                val price = e.l_2.h(view, R.id.price) as TextView?
                if (price != null) {
                    missingId = R.id.quantity
                    val quantity = e.l_2.h(view, R.id.quantity) as TextView?
                    if (quantity != null) {
                        missingId = R.id.title
                        val title = e.l_2.h(view, R.id.title) as TextView?
                        if (title != null) {
                            // The root is cast to ConstraintLayout and passed twice: once as the
                            // binding's root and once as its final view argument.
                            val root = view as ConstraintLayout
                            val binding = PreviousOrderProductBinding(
                                root,
                                collapsedContainer,
                                inventoryId,
                                price,
                                quantity,
                                title,
                                root
                            )
                            // The tint is applied only at inflation, so every later bind of this
                            // view keeps the region colour chosen when it was created.
                            AppHelpers.tintDrawableRes(
                                root.background,
                                root.context,
                                region.colorRes()
                            )
                            return binding
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the resource name identifies the absent
        // id in the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun u(binder: x1.a_2, payloads: List<Any>) {
        // Throws ClassCastException if the binder was not created by v above.
        val binding = binder as PreviousOrderProductBinding
        binding.title.text = d.name

        // The shared formatter already carries the order currency, and its currency code also
        // drives the minor-to-major conversion.
        binding.price.text = binding.root.context.getString(
            R.string.cydador_create_post_money_request_payment_type_product_price_format,
            currencyFormat.format(
                ModelConverters.currencyMinorToMajor(
                    d.quantity,
                    currencyFormat.currency.currencyCode
                )
            )
        )

        binding.quantity.text = binding.root.context.getString(
            R.string.cydador_create_post_money_request_payment_type_product_quantity_format,
            d.unitPrice
        )

        // Without a sku the inventory row is set to GONE explicitly, because a recycled view may
        // still show it from an earlier bind.
        if (d.sku != null) {
            binding.inventoryId.text = binding.root.context.getString(
                R.string.cydador_create_post_money_request_payment_type_product_inventory_format,
                d.sku
            )
            setVisible(binding.inventoryId)
        } else {
            binding.inventoryId.visibility = View.GONE
        }
    }
}
