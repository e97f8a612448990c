/*
 * View callback that opens the guest summary screen and passes the loaded booking's origin and its
 * guest sections as intent extras.
 */
package app.postdetails

import android.content.Intent
import android.view.View
import app.booking2.SectionList as GuestSummary
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.cydador.android.ui.posts.details.paymentrequest.summary.EventSummaryGuestsActivity

class EventSummaryGuestsLambda(private val activity: PostDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Requires the configuration to be Loaded when clicked, because the cast is unchecked.
        val booking = (activity.viewModel.configurationLiveData.value as PostDetailsViewModel.ConfigurationState.Loaded).booking
        val model = booking.origin
        // A booking without details sends a summary built from two empty lists instead of omitting
        // the extra.
        val sections = booking.details?.sections ?: GuestSummary(emptyList(), emptyList())
        val intent = Intent(activity, EventSummaryGuestsActivity::class.java)
        intent.putExtra("CYDADOR_MODEL", model)
        intent.putExtra("SUMMARY_MODEL", sections)
        activity.startActivity(intent)
    }
}
