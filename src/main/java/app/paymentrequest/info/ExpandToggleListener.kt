/*
 * Toggles the row's expand checkbox whenever the row is clicked; that toggle then fires the
 * checkbox's own checked-change listener.
 */
package app.paymentrequest.info

import android.view.View
import kotlinx.android.synthetic.main.item_payment_info.view.*

class ExpandToggleListener(private val holder: PaymentInfoAdapter.PaymentInfoViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.itemView.cb_ipi_expand_state.toggle()
    }
}
