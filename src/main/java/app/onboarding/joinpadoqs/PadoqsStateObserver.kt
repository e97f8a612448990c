/*
 * Reacts to the selection state the view model publishes for one group. A Header shows the loading
 * indicator and puts that row into loading. A Detail without a description clears the row's
 * loading, and one with a description opens the terms screen instead.
 */
package app.onboarding.joinpadoqs

import androidx.lifecycle.Observer
import app.mapper.stableLongId
import app.ui2.setVisible
import app.onboarding.joinpadoqs.JoinPadoqsViewModel.CydadorObject as CydadorSelection
import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity

class PadoqsStateObserver(private val activity: OnboardingJoinPadoqsActivity) : Observer<CydadorSelection> {

    override fun onChanged(value: CydadorSelection) {
        // Any value other than Header hides the indicator, including a Detail that opens the
        // terms.
        activity.loadingIndicator.setVisible(value is CydadorSelection.Header)

        if (value is CydadorSelection.Detail && value.description != null) {
            // Now is the full details we want to see.
            OnboardingJoinPadoqsActivity.launchCydadorTerms(activity, value)
        } else if (value is CydadorSelection.Detail) {
            // The position comes from the adapter's a(), keyed by the same stableLongId the item
            // uses as its identifier; the false payload makes JoinPadoqsAdapter show the switch
            // again.
            val pos = activity.cydadorAdapter.a(value.id.stableLongId())
            activity.cydadorAdapter.notifyItemChanged(pos, false)
        } else if (value is CydadorSelection.Header) {
            val pos = activity.cydadorAdapter.a(value.id.stableLongId())
            // Pass in a loading payload.
            activity.cydadorAdapter.notifyItemChanged(pos, true)
        }
    }

}
