/*
 * Re-runs PersonaSyncHelper.sync with the view model and owner each time the observed boolean
 * changes, ignoring its value.
 */
package app.createpost.bindings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

internal class PostRefreshObserver(
    private val owner: MutableLiveData<Any?>,
    private val viewModel: PostDataViewModel
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        PersonaSyncHelper.sync(viewModel, owner)
    }
}
