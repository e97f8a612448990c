/*
 * Ignores the observed value and calls viewModel.sync with the stored lifecycleOwner on every
 * change, exactly like ViewModelRefreshObserver.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

class StringRefreshObserver<T>(private val lifecycleOwner: androidx.lifecycle.r_2<Boolean>,
                               private val viewModel: PostDataViewModel) : Observer<T> {
    override fun onChanged(t: T) {
        viewModel.sync(lifecycleOwner)
    }
}
