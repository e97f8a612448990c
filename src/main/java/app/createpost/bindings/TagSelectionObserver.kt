/*
 * Re-syncs owner through PersonaSyncHelper.sync each time the observed set changes; the set's
 * contents are not inspected.
 */
package app.createpost.bindings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

internal class TagSelectionObserver(
    private val owner: MutableLiveData<Any?>,
    private val viewModel: PostDataViewModel
) : Observer<Set<*>?> {
    override fun onChanged(value: Set<*>?) {
        PersonaSyncHelper.sync(viewModel, owner)
    }
}
