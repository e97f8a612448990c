/*
 * Posts each retrieval state it receives to the given LiveData; postValue lets any thread deliver
 * it to observers.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import app.account.CategoriesChooserViewModel.InterestsRetrievalState

class InterestsStatePoster(
    private val state: MutableLiveData<InterestsRetrievalState>
) : (InterestsRetrievalState) -> Unit {
    override fun invoke(newState: InterestsRetrievalState) = state
        .postValue(newState)
}
