/*
 * Adapts a MutableLiveData into a function that posts each state it receives, so it can be called
 * from any thread.
 */
package app.categoryselection

import androidx.lifecycle.MutableLiveData

class PostValueFunction<T : SelectionViewModel.State>(private val liveData: MutableLiveData<T>) :
    (T) -> Unit {
    override fun invoke(state: T) {
        liveData.postValue(state)
    }
}
