/*
 * Shows a read-only summary row for a product, with a background tinted in the palette colour and
 * a plus/minus checkbox. createBinding looks up the child views in order, throws an error naming
 * the first missing one, and tints the root background and both checkbox icons. bindView fills in
 * the title, the formatted price and an optional inventory line. It then wires the row so that
 * tapping it toggles the checkbox, and the checkbox shows or hides collapsedContainer.
 */
package app.paymentrequest.product

import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.booking2.Media2
import app.binding2.ItemProductSummaryBinding
import app.calendar.ModelConverters
import app.calendar.tintDrawableRes
import app.category.ColorPalette
import app.mapper.stableLongId
import app.ui2.setVisible
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.vitastudent.my.R
import e.l_2
import g.b_2
import java.text.NumberFormat
import java.util.Currency

/**
 * Collapsible summary row for a product held in a Media2: url is shown as the title, position as
 * the price in minor units, and caption as the inventory.
 */
class ProductSummaryItem(
    val palette: ColorPalette,
    val currency: Currency,
    model: Media2
) : ModelAbstractBindingItem<Media2, ItemProductSummaryBinding>(model) {

    init {
        // The identifier is derived from the url, which is the field shown as the title.
        identifier = model.url.stableLongId()
    }

    override val type: Int
        get() = R.id.fastadapter_payment_request_product_summary

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemProductSummaryBinding {
        val view = inflater.inflate(
            R.layout.item_product_summary,
            parent,
            false
        )
        // Id of the view being looked up, reported if it is missing.
        var missingId = R.id.collapsed_container
        // Each lookup first records its id in missingId, so the exception below names the first
        // view not found.
        val collapsedContainer = l_2.h(view, R.id.collapsed_container) as LinearLayout?
        if (collapsedContainer != null) {
            missingId = R.id.expanded
            val expandedCheckBox = l_2.h(view, R.id.expanded) as CheckBox?
            if (expandedCheckBox != null) {
                missingId = R.id.inventory_id
                val inventoryView = l_2.h(view, R.id.inventory_id) as TextView?
                if (inventoryView != null) {
                    missingId = R.id.price
                    val priceView = l_2.h(view, R.id.price) as TextView?
                    if (priceView != null) {
                        missingId = R.id.title
                        val titleView = l_2.h(view, R.id.title) as TextView?
                        if (titleView != null) {
                            // The root is passed twice, as the binding root and as the last
                            // container argument.
                            val root = view as ConstraintLayout
                            val binding = ItemProductSummaryBinding(
                                root,
                                collapsedContainer,
                                expandedCheckBox,
                                inventoryView,
                                priceView,
                                titleView,
                                root
                            )
                            // Tinting happens here, when the view is created, and not in bindView.
                            root.background.tintDrawableRes(root.context, palette.colorRes())

                            val expandedBackground = b_2.b(root.context, R.drawable.ic_minus_grey)
                            val collapsedBackground = b_2.b(root.context, R.drawable.ic_plus_grey)

                            // The icon lookups can return null, so the tint is applied only to
                            // icons that were found.
                            expandedBackground?.tintDrawableRes(root.context, palette.colorRes())
                            collapsedBackground?.tintDrawableRes(root.context, palette.colorRes())

                            expandedCheckBox.buttonDrawable =
                                StateListDrawable().apply {
                                    // StateListDrawable picks the first matching state. The
                                    // checked state, which shows minus, must come before the empty
                                    // state set, which matches every state and shows plus.
                                    addState(intArrayOf(android.R.attr.state_checked), expandedBackground)
                                    addState(intArrayOf(), collapsedBackground)
                                }
                            return binding
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindView(binding: ItemProductSummaryBinding, payloads: List<Any>) {
        val media = model
        binding.titleView.text = media.url
        // The currency instance follows the default locale, and setting currency changes only the
        // symbol and fraction digits. For example, position 1999 is converted to a major amount
        // and then formatted into the price string.
        val numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.currency = currency
        val price = binding.root.context.getString(
            R.string.cydador_create_post_money_request_payment_type_product_price_format,
            numberFormat.format(
                ModelConverters.currencyMinorToMajor(
                    media.position,
                    currency.currencyCode
                )
            )
        )
        binding.priceView.text = price
        val caption = media.caption
        // When caption is null the old text is left in place, but the line below hides the view so
        // it is not shown.
        if (caption != null) {
            binding.inventoryView.text = binding.root.context.getString(
                R.string.cydador_create_post_money_request_payment_type_product_inventory_format,
                caption
            )
        }
        binding.inventoryView.setVisible(caption != null)
        // Both listeners are set again on every bind, replacing those from the item this view
        // showed before.
        binding.root.setOnClickListener {
            binding.expandedCheckBox.toggle()
        }
        // Checked means expanded, so collapsedContainer is visible only while the checkbox is
        // checked.
        binding.expandedCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.collapsedContainer.setVisible(isChecked)
        }
    }
}
