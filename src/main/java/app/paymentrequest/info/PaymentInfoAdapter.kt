/*
 * Binds one invoice to a payment-info row that has an expandable details panel. createViewHolder
 * sets up the expand checkbox once per holder, with a plus icon that turns into a minus when
 * checked. p runs on every bind: it re-attaches the row-click and checked-change listeners, sets
 * the status text from the paid flag, and passes the palette and invoice to the details view.
 * Together, the two listener classes link a row click to the checkbox and the checkbox to the
 * panel's visibility.
 */
package app.paymentrequest.info

import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R
import drawables.DrawableResolver
import kotlinx.android.synthetic.main.item_payment_info.view.*
import app.ui.adapter.ModelItem
import app.payment2.Invoice
import app.category.ColorPalette

class PaymentInfoAdapter(payment: Invoice, val palette: ColorPalette):
        ModelItem<Invoice, RecyclerView.ViewHolder>(payment) {
    override fun h(): Int = R.id.fastadapter_payment_info
    override val layoutResId: Int
        get() = R.layout.item_payment_info

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        val vh = PaymentInfoViewHolder(v)
        val drawableMinus = DrawableResolver.getDrawable(vh.itemView.context, R.drawable.ic_minus_grey)
        val drawablePlus = DrawableResolver.getDrawable(vh.itemView.context, R.drawable.ic_plus_grey)
        // StateListDrawable uses the first state that matches, so the checked state must be added
        // before the empty catch-all state; otherwise the plus icon would always show.
        vh.itemView.cb_ipi_expand_state.buttonDrawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), drawableMinus)
            addState(intArrayOf(), drawablePlus)
        }
        return vh
    }

    override fun p(holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        // This cast holds only for holders made by createViewHolder; any other holder type throws
        // ClassCastException.
        val vh = holder as PaymentInfoViewHolder
        vh.itemView.isSelected = selected
        // Setting a listener replaces the previous one, so rebinding a recycled row never stacks
        // listeners.
        vh.itemView.setOnClickListener(ExpandToggleListener(vh))
        vh.itemView.cb_ipi_expand_state.setOnCheckedChangeListener(VisibilityCheckedListener(vh))

        // Bind view elements
        vh.itemView.tv_ipi_status.text = if (model.paid) {
            vh.itemView.context.getString(R.string.post_details_info_status_accepted)
        } else {
            vh.itemView.context.getString(R.string.post_details_info_status_rejected)
        }

        vh.itemView.pdiv_ipi_details_info.setPalette(palette)
        vh.itemView.pdiv_ipi_details_info.set(model)
    }

    class PaymentInfoViewHolder(view: View): RecyclerView.ViewHolder(view)
}
