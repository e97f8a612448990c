/*
 * Rx Action that reports a missing internet connection by setting the view model's error type to
 * NO_INTERNET_CONNECTION.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel
import io.reactivex.functions.Action

class NoInternetRunnable(private val viewModel: PostDetailsViewModel) : Action {
    override fun run() {
        viewModel.errorTypeLiveData.value = PostDetailsViewModel.ErrorType.NO_INTERNET_CONNECTION
    }
}
