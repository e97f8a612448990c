/*
 * Every status change, including a null one, reruns PostDataBindings.bindTo with the view model
 * and the shared LiveData, and the status is never read.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import app.event.MediaItem
import com.cydador.android.ui.createpost.PostDataViewModel

class StatusObserver(
    private val liveData: androidx.lifecycle.r_2<Boolean>,
    private val viewModel: PostDataViewModel
) : Observer<MediaItem?> {
    override fun onChanged(status: MediaItem?) {
        PostDataBindings.bindTo(viewModel, liveData)
    }
}
