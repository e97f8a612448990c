/*
 * Turns a failed post update into a non-dismissed ErrorState on mutableErrors, with the error in a
 * field chosen by type. Unlike PostCreateErrorHandler, it has no 403 branch but adds a
 * minimum-amount branch.
 */
package app.createpost.bindings

import app.drawer.isNetworkError
import jumps.YieldSignal
import com.cydador.android.domain.exceptions.PostAttachmentsUpdateException
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.PostDataViewModel.ErrorState
import com.cydador.android.ui.createpost.VideoProcessor

class PostUpdateErrorHandler(private val viewModel: PostDataViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to update post")
        // The first matching branch wins, so an error that fits several types takes the earliest
        // field. value must be set on the main thread.
        viewModel.mutableErrors.value = when {
            error is PostAttachmentsUpdateException -> ErrorState(
                dismissed = false,
                saveError = error
            )

            error is YieldSignal -> ErrorState(
                dismissed = false,
                loadError = error
            )

            error.isNetworkError() -> ErrorState(
                dismissed = false,
                uploadError = error
            )

            // Only the currencyCode survives, stored as message.
            error is PostDataViewModel.MissingCurrencyException -> ErrorState(
                dismissed = false,
                message = error.currencyCode
            )

            // The three video errors go to networkError, serverError and unknownError, in that
            // branch order.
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

            error is PostDataViewModel.PaymentTriggerMinimumAmountNotMetException -> ErrorState(
                dismissed = false,
                minimumAmountError = error
            )

            else -> {
                // Only unmatched errors reach errorReporter here, and attachment update failures
                // are not reported, unlike in the create handler.
                viewModel.errorReporter.report(error)
                ErrorState(
                    dismissed = false,
                    validationError = error
                )
            }
        }
    }
}
