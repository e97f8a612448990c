package app.onboarding.joinpadoqs

import app.ui2.show
import com.mikepenz.fastadapter.ISelectionListener
import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity
import io.reactivex.rxkotlin.subscribeBy

internal class SelectionChangeListener(val activity: OnboardingJoinPadoqsActivity) : ISelectionListener<JoinPadoqsAdapter> {
    override fun onSelectionChanged(item: JoinPadoqsAdapter, selected: Boolean) {
        // Only selecting a joinable item acts. Deselection is ignored.
        if (selected && item.model.joinable) {
            activity.selectedId = item.model.id
            val viewModel = activity.viewModel
            val id = item.model.id
            // Unknown details are requested; the state observer picks up the result.
            val detailState = viewModel.details[id] ?: run {
                val request = viewModel.cydadorRepository.service.getCydador(id, null)
                val disposable = request.subscribeOn(viewModel.schedulers.io)
                        .doOnSubscribe(DetailLoadingConsumer(viewModel, id))
                        .subscribeBy(DetailErrorHandler, DetailResultHandler(viewModel, id))
                viewModel.disposables.add(disposable)
                null
            }

            // Cached and unselected: details show only once a description exists. A cache miss
            // shows the progress bar.
            if (detailState != null && !detailState.selected) {
                if (detailState.description != null) {
                    OnboardingJoinPadoqsActivity.showDetails(activity, detailState)
                }
            } else if (detailState == null) {
                activity.progress.show()
            }
        }
    }
}
