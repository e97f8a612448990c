/*
 * Observer that, on any error event, sets the merged configuration state back to Loading.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import livedata.MergedLiveData

class ErrorEventObserver(
    private val mediator: MergedLiveData<PostDetailsViewModel.ConfigurationState>
) : Observer<Throwable?> {
    override fun onChanged(error: Throwable?) {
        // postValue hands the update to the main thread, so observers see Loading later; the error
        // itself, null included, is ignored.
        mediator.postValue(PostDetailsViewModel.ConfigurationState.Loading)
    }
}
