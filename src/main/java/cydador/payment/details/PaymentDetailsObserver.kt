/*
 * Applies an order's palette to the payment details screen. It stores the palette as the
 * activity's displayMode, tints the toolbar navigation icon and the message icon with that
 * palette's color, and passes the palette to the info view. Null orders are ignored.
 */
package cydador.payment.details

import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.paymentdetails.PaymentOrderDetailsActivity
import com.cydador.android.ui.posts.details.paymentrequest.info.PaymentDetailsInfoView
import com.vitastudent.my.R

class PaymentDetailsObserver<T>(
        private val activity: PaymentOrderDetailsActivity
) : Observer<CardDraft> {
    override fun onChanged(order: CardDraft?) {
        order?.let {
            with(activity) {
                // displayMode is set first because each tint below reads its color from it rather
                // than from the order.
                displayMode = it.palette
                // The navigation icon may be absent, in which case only the message icon gets
                // tinted.
                findViewById<Toolbar>(R.id.toolbar_apod).navigationIcon?.let { icon ->
                    AppHelpers.tintDrawableRes(icon, this, displayMode.colorRes())
                }
                AppHelpers.tintDrawableRes(
                    findViewById<ImageView>(R.id.iv_apod_message).drawable,
                    this,
                    displayMode.colorRes()
                )
                findViewById<PaymentDetailsInfoView>(R.id.rv_apod_info_item).setPalette(displayMode)
            }
        }
    }
}
