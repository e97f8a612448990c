/*
 * Posts each view state into the view model's LiveData; postValue works from any thread, and if
 * several posts arrive quickly, only the latest reaches observers.
 */
package onboarding.createprompt

import androidx.lifecycle.MutableLiveData

internal class LiveDataPoster(
    private val liveData: MutableLiveData<CreateCydadorPromptViewModel.ViewState>,
) : (CreateCydadorPromptViewModel.ViewState) -> Unit {

    override fun invoke(state: CreateCydadorPromptViewModel.ViewState) {
        liveData.postValue(state)
    }
}
