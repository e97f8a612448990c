/*
 * Turns a post-creation failure into a non-dismissed ErrorState on mutableErrors, placing the
 * error in a single field chosen by its type.
 */
package app.createpost.bindings

import app.drawer.isNetworkError
import jumps.YieldSignal
import com.cydador.android.domain.exceptions.PostAttachmentsUpdateException
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.PostDataViewModel.ErrorState
import com.cydador.android.ui.createpost.VideoProcessor
import retrofit2.HttpException

class PostCreateErrorHandler(private val viewModel: PostDataViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to create post")
        // Branches are tried top to bottom and the first match wins, so an HttpException with code
        // 403 becomes currencyError before the network check runs. Setting value needs the main
        // thread.
        viewModel.mutableErrors.value = when {
            error is HttpException && error.code() == 403 -> ErrorState(
                dismissed = false,
                currencyError = error
            )

            error is PostAttachmentsUpdateException -> {
                // Only attachment update failures and unmatched errors also go to errorReporter.
                viewModel.errorReporter.report(error)
                ErrorState(
                    dismissed = false,
                    saveError = error
                )
            }

            error is YieldSignal -> ErrorState(
                dismissed = false,
                loadError = error
            )

            error.isNetworkError() -> ErrorState(
                dismissed = false,
                uploadError = error
            )

            // CreatePostCallable throws this when the post's currency is not among the loaded
            // currencies, and only its currencyCode is kept, as message.
            error is PostDataViewModel.MissingCurrencyException -> ErrorState(
                dismissed = false,
                message = error.currencyCode
            )

            // The three video errors land in networkError, serverError and unknownError, in branch
            // order.
            error is VideoProcessor.WrongMimeTypeException -> ErrorState(
                dismissed = false,
                networkError = error
            )

            error is VideoProcessor.VideoTooLargeException -> ErrorState(
                dismissed = false,
                serverError = error
            )

            error is VideoProcessor.FailedToGetVideoInformationException -> ErrorState(
                dismissed = false,
                unknownError = error
            )

            else -> {
                viewModel.errorReporter.report(error)
                ErrorState(
                    dismissed = false,
                    validationError = error
                )
            }
        }
    }
}
