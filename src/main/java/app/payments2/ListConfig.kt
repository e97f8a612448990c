package app.payments2

import android.content.Context
import android.view.View
import android.widget.TextView
import app.glide.GlideRequests
import app.status2.TransferStatus
import com.vitastudent.my.R

/**
 * What PaymentsFragment hands PayActivityAdapter: the image loader, whether rows name the padoq the
 * payment was made in, whether rows take clicks, and how a row shows its transfer status.
 */
class ListConfig {

    lateinit var requestManager: GlideRequests

    /** The wallet tab lists payments from every padoq, so rows name it unless told otherwise. */
    var hidesCommunityName = false

    /** Whether a transaction row takes clicks; the wallet tab sets false (no row has a detail page). */
    var enabled = true

    /** A succeeded transfer shows no status; one created or failed says so. */
    fun bindStatus(context: Context, textView: TextView, status: TransferStatus?) {
        when (status) {
            TransferStatus.CREATED -> textView.text = context.getString(R.string.pay_activity_status_pending)
            TransferStatus.FAILED -> textView.text = context.getString(R.string.pay_activity_status_failed)
            else -> textView.text = null
        }
        textView.visibility = if (textView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun bindClick(view: View, item: PaymentAccountItem) {
        view.isClickable = enabled
        view.isEnabled = enabled
    }
}
