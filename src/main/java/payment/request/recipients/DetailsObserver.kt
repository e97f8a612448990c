/*
 * Fills the payment request details screen from each Booking the observer receives. The toolbar
 * title comes from hotelId and the description from customerId. The amount text comes from price,
 * or from details when price is null. The required-info button shows only when either source
 * carries item data. A null booking clears the title, amount and description and hides the
 * description, its label and the required-info button.
 */
package payment.request.recipients

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.booking2.Booking
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R
import iz.h_2

class DetailsObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<Booking> {
    override fun onChanged(t: Booking?) {
        // A null booking or a null hotelId passes null as the title.
        activity.findViewById<Toolbar>(R.id.toolbar_aprd).setTitle(t?.hotelId)
        val description = t?.customerId ?: ""
        activity.findViewById<TextView>(R.id.tv_aprd_description).text = description
        // The description and its label share one visibility value, so they always show or hide
        // together.
        val visibility = if (t != null && !h_2.r(description)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        activity.findViewById<TextView>(R.id.tv_aprd_description).visibility = visibility
        activity.findViewById<TextView>(R.id.tv_aprd_description_label).visibility = visibility

        // price wins even when details is also set. With both null, or a null booking, the amount
        // text is empty.
        activity.findViewById<TextView>(R.id.tv_aprd_amount).text = t?.price?.let { price ->
            activity.getString(R.string.payment_request_details_amount_format, price.currency?.symbol, price.amount)
        } ?: t?.details?.let { item ->
            activity.getString(R.string.payment_request_details_amount_format, item.currency?.symbol, item.price)
        } ?: ""

        // Only nullness is checked, so a non-null but empty lineItems or items still shows the
        // button.
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_view_required_info).visibility =
                if (t?.price?.lineItems != null || t?.details?.items != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }
}
