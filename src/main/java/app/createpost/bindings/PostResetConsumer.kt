/*
 * Ignores the given Disposable and posts ErrorState(true), which is allowed from any thread, so a
 * dismissed state disables the post button.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.PostDataViewModel.ErrorState

class PostResetConsumer(private val viewModel: PostDataViewModel) : ix.f_2<io.reactivex.disposables.Disposable?> {
    override fun accept(subscription: io.reactivex.disposables.Disposable?) {
        viewModel.mutableErrors.postValue(ErrorState(true))
    }
}
