/*
 * Ignores the mentions state it receives and calls PersonaSyncHelper.sync with the view model and
 * owner on every change.
 */
package app.createpost.bindings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

internal class StatusObserver2(
    private val owner: MutableLiveData<Any?>,
    private val viewModel: PostDataViewModel
) : Observer<PostDataViewModel.MentionsState?> {
    override fun onChanged(value: PostDataViewModel.MentionsState?) {
        PersonaSyncHelper.sync(viewModel, owner)
    }
}
