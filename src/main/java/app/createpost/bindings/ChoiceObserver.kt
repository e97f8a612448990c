/*
 * Ignores the new voting value and re-runs PersonaSyncHelper.sync on the view model and owner
 * whenever the voting choice changes.
 */
package app.createpost.bindings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.booking2.PollPost
import com.cydador.android.ui.createpost.PostDataViewModel

internal class ChoiceObserver(
    private val owner: MutableLiveData<Any?>,
    private val viewModel: PostDataViewModel
) : Observer<PollPost.Voting?> {
    override fun onChanged(value: PollPost.Voting?) {
        PersonaSyncHelper.sync(viewModel, owner)
    }
}
