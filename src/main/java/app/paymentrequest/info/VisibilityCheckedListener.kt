/*
 * Shows the row's details panel while the expand checkbox is checked and sets it to GONE when
 * unchecked, so the hidden panel takes no layout space; ExpandToggleListener toggles the checkbox
 * on row clicks.
 */
package app.paymentrequest.info

import android.view.View
import android.widget.CompoundButton
import kotlinx.android.synthetic.main.item_payment_info.view.*

class VisibilityCheckedListener(private val holder: PaymentInfoAdapter.PaymentInfoViewHolder): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        holder.itemView.pdiv_ipi_details_info.visibility = when (isChecked) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
}
