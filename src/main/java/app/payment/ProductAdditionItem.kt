/*
 * Shows one product row in a payment request list, with a name, a count, a price, optional
 * inventory text and increase and decrease buttons. ProductAdditionItem inflates the row binding
 * and fills it from a LineItem. AdditionViewHolder hooks both buttons, changes the model's count
 * in place and passes the item to onQuantityChanged. The decrease button is enabled only while the
 * count is above zero, and its tint follows that state.
 */
package app.payment

import adapters.ItemAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProductAdditionBinding
import app.calendar.AppHelpers
import app.calendar.ModelConverters
import app.category.ColorPalette
import app.payment2.LineItem
import app.ui2.show
import com.vitastudent.my.R
import events.ItemEventHook
import java.text.NumberFormat
import java.util.Currency
import ui.binding.BindingViewHolder
import ui.binding.ModelBindingAdapter

/**
 * Wraps one LineItem as the model. colorProvider supplies the accent tint and currency drives
 * price formatting.
 */
class ProductAdditionItem(
    val colorProvider: ColorPalette,
    val currency: Currency,
    productAddition: LineItem
) : ModelBindingAdapter<LineItem, ProductAdditionBinding>(productAddition) {
    /**
     * Runs once per inflated row. The increase icon always takes the accent tint, while decrease
     * starts disabled and grey until a bind with a positive count enables it.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ProductAdditionBinding.inflate(inflater, parent, false).apply {
            colorProvider.apply {
                AppHelpers.tintDrawableRes(
                    increase.drawable,
                    root.context,
                    colorRes()
                )
            }
            decrease.isEnabled = false
            AppHelpers.tintDrawableRes(decrease.drawable, root.context, R.color.indicator_grey)
        }

    /**
     * An empty payload list means a full bind of every field. Otherwise only the count label is
     * refreshed, and only when the first payload is an Int. Button state is then left as the click
     * handlers set it.
     */
    override fun bindWithPayloads(binding: ProductAdditionBinding, payloads: List<*>) {
        if (payloads.isEmpty()) {
            binding.productName.text = model.name
            // The count label and the decrease button both read unitPrice, the same field the
            // click handlers increment and decrement.
            binding.quantity.text = model.unitPrice.toString()
            binding.decrease.isEnabled = model.unitPrice > 0
            AppHelpers.tintDrawableRes(
                binding.decrease.drawable,
                binding.root.context,
                if (binding.decrease.isEnabled) colorProvider.colorRes() else R.color.indicator_grey
            )
            // A new formatter is made on each bind, using the default locale's number style with
            // this item's currency. model.quantity is first converted from minor to major units
            // for that currency code.
            val moneyFormatter = NumberFormat.getCurrencyInstance()
            moneyFormatter.currency = currency
            binding.price.text = binding.root.context.getString(
                R.string.cydador_create_post_money_request_payment_type_product_price_format,
                moneyFormatter.format(
                    ModelConverters.currencyMinorToMajor(
                        model.quantity,
                        currency.currencyCode
                    )
                )
            )
            // Inventory text appears only when a sku exists. GONE removes the view from layout, so
            // a recycled row does not show an earlier item's text.
            if (model.sku != null) {
                binding.inventory.text = binding.root.context.getString(
                    R.string.cydador_create_post_money_request_payment_type_product_inventory_format,
                    model.sku
                )
                binding.inventory.show()
            } else {
                binding.inventory.visibility = View.GONE
            }
        } else {
            // A partial update carries only the new count
            (payloads.firstOrNull() as? Int)?.also { count ->
                binding.quantity.text = count.toString()
            }
        }
    }


    override fun h() = R.id.fastadapter_payment_request_product_addition

    /**
     * Click hook for the two row buttons. Subclasses decide what follows a count change, and
     * colorProvider keeps the button tints matching the row.
     */
    abstract class AdditionViewHolder(val colorProvider: ColorPalette) :
        ItemEventHook<ProductAdditionItem>() {
        companion object {
            /**
             * Uses the accent tint for an enabled view and grey for a disabled one, so callers
             * must set isEnabled before calling.
             */
            fun updateIconTint(hook: AdditionViewHolder, view: ImageView) {
                AppHelpers.tintDrawableRes(
                    view.drawable,
                    view.context,
                    if (view.isEnabled) hook.colorProvider.colorRes() else R.color.indicator_grey
                )
            }
        }

        /**
         * Views are exposed only for rows bound through BindingViewHolder with a
         * ProductAdditionBinding. Any other holder yields null.
         */
        override fun bindViews(viewHolder: RecyclerView.ViewHolder): List<View>? {
            (viewHolder as? BindingViewHolder<*>)?.apply {
                return when (val itemBinding = binding) {
                    is ProductAdditionBinding -> listOf(
                        itemBinding.increase, itemBinding.decrease
                    )
                    else -> null
                }
            }
            return null
        }

        override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as? BindingViewHolder<*>)?.apply {
                (binding as? ProductAdditionBinding)?.let { itemBinding ->
                    when {
                        // The item is looked up at click time rather than captured, so a recycled
                        // holder acts on whatever item now sits at its position. A click on a
                        // holder with no adapter position does nothing. The cast throws if the
                        // item at that position is another type.
                        view == itemBinding.increase -> {
                            (view as ImageView).setOnClickListener {
                                // The item is resolved through the adapter kept in the item view's tag
                                (viewHolder.itemView?.getTag(R.id.fastadapter_item_adapter) as? ItemAdapter<*>)
                                    ?.let { adapter ->
                                        viewHolder.adapterPosition
                                            .takeIf { it != RecyclerView.NO_POSITION }
                                            ?.let { adapter.getItem(it) }
                                    }
                                    ?.let { it as ProductAdditionItem }
                                    ?.apply {
                                        // Going from zero to one re-enables decrease. For example,
                                        // a count of 0 becomes 1 with decrease enabled and tinted.
                                        if (model.unitPrice == 0) {
                                            itemBinding.decrease.isEnabled = true
                                            updateIconTint(
                                                this@AdditionViewHolder,
                                                itemBinding.decrease
                                            )
                                        }

                                        model.unitPrice++
                                        onQuantityChanged(this)
                                    }
                            }
                        }
                        view == itemBinding.decrease -> {
                            (view as ImageView).setOnClickListener {
                                (viewHolder.itemView?.getTag(R.id.fastadapter_item_adapter) as? ItemAdapter<*>)
                                    ?.let { adapter ->
                                        viewHolder.adapterPosition
                                            .takeIf { it != RecyclerView.NO_POSITION }
                                            ?.let { adapter.getItem(it) }
                                    }
                                    ?.let { it as ProductAdditionItem }
                                    ?.apply {
                                        // The pre-decrement tests the new value, so 1 becomes 0
                                        // and disables decrease. A disabled view gets no clicks,
                                        // so this button does not push the count below zero.
                                        if (--model.unitPrice == 0) {
                                            itemBinding.decrease.isEnabled = false
                                            updateIconTint(
                                                this@AdditionViewHolder, itemBinding.decrease
                                            )
                                        }
                                        onQuantityChanged(this)
                                    }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Called after every change from either button, with the item whose count has already been
         * updated.
         */
        abstract fun onQuantityChanged(item: ProductAdditionItem)
    }
}
