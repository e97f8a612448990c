/*
 * On every change to the observed set, whatever its contents, re-runs PersonaSyncHelper.sync on
 * the view model and owner.
 */
package app.createpost.bindings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

internal class SelectionChangedObserver(
    private val owner: MutableLiveData<Any?>,
    private val viewModel: PostDataViewModel
) : Observer<Set<*>?> {
    override fun onChanged(value: Set<*>?) {
        PersonaSyncHelper.sync(viewModel, owner)
    }
}
