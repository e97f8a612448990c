/*
 * Opens the replies list screen when the observed value, cast to CheckoutSummary, is non-null with
 * at least one entry; null or empty values do nothing. The current infoLiveData value, possibly
 * null, goes along as POST_MODEL and the summary goes as the second extra.
 */
package velvodex

import android.content.Intent
import androidx.lifecycle.Observer
import app.booking2.CheckoutSummary
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.SummaryByVelvoDexOfRequiredInfoActivity
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.RepliesListOnSpecificRequiredQuestionActivity

class RepliesNavigationObserver<T>(private val activity: SummaryByVelvoDexOfRequiredInfoActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        (t as CheckoutSummary?)?.takeIf { !it.entries.isNullOrEmpty() }?.let {
            activity.startActivity(
                Intent(activity, RepliesListOnSpecificRequiredQuestionActivity::class.java)
                    .putExtra("POST_MODEL", activity.viewModel.infoLiveData.value)
                    .putExtra("SPECIFIC_QUESTION_WITH_PAYMENT_REPLIES_MODEL", it))
        }
    }
}
