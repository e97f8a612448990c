/*
 * Each refresh value, null included, reruns PostDataBindings.bindTo with the view model and shared
 * LiveData, and the value itself is ignored.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

class RefreshObserver(
    private val liveData: androidx.lifecycle.r_2<Boolean>,
    private val viewModel: PostDataViewModel
) :
    Observer<Boolean?> {
    override fun onChanged(refresh: Boolean?) {
        PostDataBindings.bindTo(viewModel, liveData)
    }
}
