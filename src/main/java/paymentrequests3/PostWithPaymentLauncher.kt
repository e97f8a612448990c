package paymentrequests3

import android.content.Intent
import androidx.lifecycle.Observer
import calendar.modelConverters
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2.RequestInfo
import app.model6.Destination

internal class PostWithPaymentLauncher(private val fragment: PaymentRequestsListFragment) : Observer<RequestInfo?> {
    override fun onChanged(info: RequestInfo?) {
        // Null values are ignored, so clearing the value never launches the screen.
        if (info != null) {
            val context = fragment.requireContext()
            val transferRef = info.transferRef
            // Entity and transfer IDs are copied out of transferRef, and the whole ref is passed
            // as well.
            fragment.startActivity(
                Intent("action.launch.postwithpayment")
                    .modelConverters(context)
                    .putExtra(
                        "arg.postwithpayment.configuration",
                        Destination.ResolvedDestination(transferRef.entityId, transferRef.transferId, info.currency, transferRef = transferRef)
                    )
            )
        }
    }
}
