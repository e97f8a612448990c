/*
 * Shows an editable row for one ProductDraft, with name, price and inventory inputs plus a remove
 * button. createBinding looks up each child view in a fixed order and throws an error naming the
 * first one it cannot find. bindView copies the draft into the inputs and installs listeners that
 * write user edits back into that same ProductDraft object. The activity's productsList therefore
 * holds live drafts, with no separate save step. The nested click hook removes the clicked row
 * from that list.
 */
package app.paymentrequest.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemPaymentRequestProductBinding
import app.calendar.ModelConverters
import app.category.ColorPalette
import app.mapper.nullIfBlank
import app.mapper.stableLongId
import app.text2.EditTextUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.core.ui.views.textinput.CurrencyInput
import com.cydador.android.ui.createpost.media.moneyrequest.products.PaymentRequestProductsActivity
import com.vitastudent.my.R
import e.l_2
import java.util.Currency

class PaymentRequestProductItem(
    val currency: Currency,
    val palette: ColorPalette,
    model: ProductDraft
) : ModelAbstractBindingItem<ProductDraft, ItemPaymentRequestProductBinding>(model) {

    init {
        // The identifier comes from the name as it is when the item is built, so later edits to
        // model.name do not change it.
        identifier = model.name.stableLongId()
    }

    /**
     * Exposes the same mutable model that the listeners in bindView update.
     */
    val productDraft: ProductDraft
        get() = model

    override val type: Int
        get() = R.id.fastadapter_payment_request_product

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemPaymentRequestProductBinding {
        val view = inflater.inflate(R.layout.item_payment_request_product, parent, false)
        val productRoot = view as ConstraintLayout
        // Id of the view being looked up, reported if it is missing.
        var missingId = R.id.inventory_id
        // Each lookup first records its id in missingId, so the exception below names the first
        // view that came back null.
        val inventoryInput = l_2.h(view, R.id.inventory_id) as UnfocusableEditText?
        if (inventoryInput != null) {
            missingId = R.id.inventory_title
            val inventoryTitle = l_2.h(view, R.id.inventory_title) as TextView?
            if (inventoryTitle != null) {
                missingId = R.id.price_input
                val priceInput = l_2.h(view, R.id.price_input) as CurrencyInput?
                if (priceInput != null) {
                    missingId = R.id.price_title
                    val priceTitle = l_2.h(view, R.id.price_title) as TextView?
                    if (priceTitle != null) {
                        missingId = R.id.product_name
                        val productNameInput = l_2.h(view, R.id.product_name) as UnfocusableEditText?
                        if (productNameInput != null) {
                            missingId = R.id.remove
                            val removeButton = l_2.h(view, R.id.remove) as ImageView?
                            if (removeButton != null) {
                                // productRoot is passed twice, as the binding root and as the
                                // layout container.
                                return ItemPaymentRequestProductBinding(
                                    productRoot,
                                    productRoot,
                                    inventoryInput,
                                    inventoryTitle,
                                    priceInput,
                                    priceTitle,
                                    productNameInput,
                                    removeButton
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName gives the full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindView(binding: ItemPaymentRequestProductBinding, payloads: List<Any>) {
        with(binding.productNameInput) {
            // The tag is set to this model before setText. If a recycled view kept a listener from
            // an earlier binding, the tag check then stops that listener from writing into its old
            // draft.
            tag = model
            setText(model.name)
            EditTextUtils.setOnTextChanged(this) { if (tag === model) model.name = it }
        }
        with(binding.priceInput) {
            this.currency = this@PaymentRequestProductItem.currency
            this.palette = this@PaymentRequestProductItem.palette
            // The amount is stored in minor units and is converted to a major amount only for
            // display.
            updateDisplay(ModelConverters.currencyMinorToMajor(model.amount, currency.currencyCode))
            // Each bind assigns a new callback, so price edits go only to the model bound most
            // recently.
            amountChanged = {
                model.amount = ModelConverters.majorToMinor(it, currency.currencyCode)
            }
        }
        with(binding.inventoryInput) {
            tag = model
            setText(model.inventory)
            // A blank inventory entry is stored as null rather than an empty string.
            EditTextUtils.setOnTextChanged(this) { if (tag === model) model.inventory = it.nullIfBlank() }
        }
    }

    /**
     * Concrete subclasses must also be PaymentRequestProductsActivity.RemoveItemHolder, because
     * onClick casts this to that type.
     */
    abstract class ViewHolder : ClickEventHook<PaymentRequestProductItem>() {
        /**
         * Attaches the click only to the remove button of product rows, and returns null for any
         * other row.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is BindingViewHolder<*>) {
                val binding = viewHolder.binding
                if (binding is ItemPaymentRequestProductBinding) {
                    binding.removeButton
                } else {
                    null
                }
            } else {
                null
            }
        }

        override fun onClick(
            view: View,
            position: Int,
            fastAdapter: FastAdapter<PaymentRequestProductItem>,
            item: PaymentRequestProductItem
        ) {
            // The hook is implemented inside the activity, which owns the product list.
            val removeItemHolder = this as PaymentRequestProductsActivity.RemoveItemHolder
            with(removeItemHolder.activity.productsList) {
                // Removes by the clicked row's adapter position, so this relies on productsList
                // keeping the same order as the adapter.
                remove(position)
            }
        }
    }
}
