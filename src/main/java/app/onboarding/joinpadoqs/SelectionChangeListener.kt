/*
 * Handles a joinable row being switched on: it records the chosen id, then uses cached details or
 * fetches them, and opens the terms screen when cached details have a description. Deselection and
 * rows that are not joinable are ignored.
 */
package app.onboarding.joinpadoqs

import app.ui2.show
import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity
import io.reactivex.rxkotlin.subscribeBy

internal class SelectionChangeListener(val activity: OnboardingJoinPadoqsActivity) : zd.q_2<JoinPadoqsAdapter> {
    override fun a(item: JoinPadoqsAdapter, selected: Boolean) {
        if (selected && item.model.joinable) {
            activity.pendingCydadorId = item.model.id
            val viewModel = activity.viewModel
            // A joinable item with a null id throws here.
            val id = item.model.id!!
            // Unknown details are requested; the state observer picks up the result.
            val detailState = viewModel.detailsById[id] ?: run {
                // On a cache miss the request runs on the io scheduler and MarkLoading runs at
                // subscribe. Success goes to CydadorToState and errors to LogTermsError, and the
                // disposable is registered with viewModel.disposables.
                val request = viewModel.accountStore.api.getCydador(id)
                val disposable = request.subscribeOn(viewModel.scheduler.io)
                        .doOnSubscribe(MarkLoading(viewModel, id))
                        .subscribeBy(LogTermsError, CydadorToState(viewModel, id))
                viewModel.disposables.b(disposable)
                // Null marks a fetch in flight, which takes the loading branch below.
                null
            }

            // Cached details already marked selected do nothing, and unselected ones open the
            // terms only when they have a description.
            if (detailState != null && !detailState.selected) {
                if (detailState.description != null) {
                    OnboardingJoinPadoqsActivity.launchCydadorTerms(activity, detailState)
                }
            } else if (detailState == null) {
                activity.loadingIndicator.show()
            }
        }
    }
}
