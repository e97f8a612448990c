/*
 * For each non-null RequestInfo, starts the post-with-payment screen through an action intent
 * passed through withPackage with the fragment's context. The intent carries a ResolvedDestination
 * built from the info's currency reference, transfer id and label.
 */
package paymentrequests3

import android.content.Intent
import androidx.lifecycle.Observer
import app.intents.withPackage
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2.RequestInfo
import app.model6.Destination

internal class PostWithPaymentLauncher(private val fragment: PaymentRequestsListFragment) : Observer<RequestInfo?> {
    override fun onChanged(info: RequestInfo?) {
        if (info != null) {
            val context = fragment.requireContext()
            // currency is asserted non-null, so a RequestInfo without it throws here and nothing
            // is launched.
            val transferRef = info.currency!!
            fragment.startActivity(
                Intent("action.launch.postwithpayment")
                    .withPackage(context)
                    .putExtra(
                        "arg.postwithpayment.configuration",
                        Destination.ResolvedDestination(transferRef.reference, transferRef.transferId, info.label, extra = transferRef)
                    )
            )
        }
    }
}
