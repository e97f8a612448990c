/*
 * Drives the activity from each JoinState. Loading shows the loading indicator, and every other
 * state cancels it. Failed and NoInternet show their own error strings. Loaded fills the list and
 * sets up the adapter and its selection rules only the first time.
 */
package app.onboarding.joinpadoqs

import androidx.lifecycle.Observer
import app.question.mapping.getSelectExtension
import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity
import com.vitastudent.my.R

internal class JoinStateObserver(private val activity: OnboardingJoinPadoqsActivity) :
    Observer<JoinPadoqsViewModel.JoinState> {

    override fun onChanged(state: JoinPadoqsViewModel.JoinState) {
        when (state) {
            JoinPadoqsViewModel.JoinState.Loading -> activity.loadingState.setActive()
            else -> activity.loadingState.cancel()
        }
        when (state) {
            JoinPadoqsViewModel.JoinState.Failed -> OnboardingJoinPadoqsActivity.showError(activity, R.string.feature_onboarding_error_try_again)
            JoinPadoqsViewModel.JoinState.NoInternet -> OnboardingJoinPadoqsActivity.showError(activity, R.string.feature_onboarding_no_internet)
            is JoinPadoqsViewModel.JoinState.Loaded -> {
                val padoqs = state.padoqs
                // The adapter and its selection setup are only attached on the first load
                if (activity.padoqsList.adapter == null) {
                    activity.cydadorAdapter.o()
                        .add(JoinPadoqsAdapter.JoinCydadorViewHolder.MaxReachedSelectListener(activity.viewModel().maxSelection))
                    val selectExtension = activity.cydadorAdapter.getSelectExtension()
                    selectExtension.allowDeselect = true
                    val maxSelection = activity.viewModel().maxSelection
                    // singleSelect is true only when maxSelection is set and at most 1; a null
                    // limit, or a limit of 3, leaves multi-select on.
                    selectExtension.singleSelect = !(maxSelection == null || maxSelection.toInt() > 1)
                    selectExtension.selectOnLongClick = false
                    selectExtension.selectable = true
                    selectExtension.selectionListener = SelectionChangeListener(activity)
                    activity.padoqsList.adapter = activity.cydadorAdapter
                }
                val itemAdapter = activity.adapter
                // A null list in Loaded is passed on as an empty list.
                itemAdapter.u(itemAdapter.p(padoqs.orEmpty()), true, null)
            }
            else -> Unit
        }
    }
}
