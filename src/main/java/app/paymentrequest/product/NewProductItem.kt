/*
 * Shows a list row whose single text input turns typed text into a new product entry.
 * createBinding inflates a layout whose root view is itself the input. bindView binds nothing, so
 * the row carries no model. The nested event hook finds that input on bound rows. On the done
 * action it appends a PaymentRequestProductItem, named from the text with a zero amount and no
 * inventory, to the owning activity's productsList, then clears the input.
 */
package app.paymentrequest.product

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemPaymentRequestProductNewBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.CustomEventHook
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.ui.createpost.media.moneyrequest.products.PaymentRequestProductsActivity
import com.vitastudent.my.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Objects

class NewProductItem : AbstractBindingItem<ItemPaymentRequestProductNewBinding>() {

    /**
     * FastAdapter uses this type id to tell this row apart from other item kinds when recycling
     * views.
     */
    override val type: Int
        get() = R.id.fastadapter_payment_request_product_new

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemPaymentRequestProductNewBinding {
        val view = inflater.inflate(R.layout.item_payment_request_product_new, parent, false)
        Objects.requireNonNull(view, "rootView")
        // The layout's root must be the input itself, or this cast throws ClassCastException.
        val input = view as UnfocusableEditText
        // The same view is passed twice, as the binding root and as bodyInput.
        return ItemPaymentRequestProductNewBinding(input, input)
    }

    /**
     * Left empty because the row holds no model; its text comes only from the user.
     */
    override fun bindView(binding: ItemPaymentRequestProductNewBinding, payloads: List<Any>) {
    }

    /**
     * Concrete subclasses must also be PaymentRequestProductsActivity.ItemHolder, because
     * attachEvent casts this to that type.
     */
    abstract class ViewHolder : CustomEventHook<NewProductItem>() {

        /**
         * Returns the input only for rows with this binding type, and null for any other row, so
         * the hook attaches only to new-product rows.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is BindingViewHolder<*>) {
                val binding = viewHolder.binding
                if (binding is ItemPaymentRequestProductNewBinding) {
                    binding.bodyInput
                } else {
                    null
                }
            } else {
                null
            }
        }

        override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
            (view as UnfocusableEditText).setOnDoneAction {
                // The hook is implemented inside the activity, which owns the product list.
                val newProductItem = this as PaymentRequestProductsActivity.ItemHolder
                // The !! on currency throws if the activity configuration has no currency; the new
                // draft's amount starts at zero.
                newProductItem.activity.productsList.add(
                    PaymentRequestProductItem(
                        currency = newProductItem.activity.configuration.currency!!,
                        palette = newProductItem.activity.configuration.type,
                        model = ProductDraft(
                            name = view.text.toString(),
                            amount = 0,
                            inventory = null
                        )
                    )
                )
                // Clearing the text leaves the input empty for the next product name.
                view.text?.clear()
                true
            }
        }
    }
}
