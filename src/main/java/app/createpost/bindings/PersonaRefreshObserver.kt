/*
 * Discards the boolean it receives and re-runs PersonaSyncHelper.sync on the view model and owner
 * on each change.
 */
package app.createpost.bindings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

internal class PersonaRefreshObserver(
    private val owner: MutableLiveData<Any?>,
    private val viewModel: PostDataViewModel
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        PersonaSyncHelper.sync(viewModel, owner)
    }
}
