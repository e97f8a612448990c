/*
 * Logs a failed post submission and maps it to a navigation action on actionState.
 * ViewStateObserver shows the attachments error toast for BackAction and ShareAction, and a
 * generic try-again toast for every other navigation action.
 */
package app.synodex

import app.network.isNetworkError
import jumps.YieldSignal
import com.cydador.android.domain.exceptions.PostAttachmentsUpdateException
import com.cydador.android.ui.createpost.VideoProcessor

internal class OnPostErrorHandler(private val viewModel: SynoDexViewModel): (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to action post");

        // Branches are tested in order and the first match wins, so a throwable that matches
        // several checks gets the earliest action listed.
        viewModel.actionState.l(when {
            throwable is PostAttachmentsUpdateException -> {
                SynoDexViewModel.ScreenAction.NavigationAction.BackAction
            }
            throwable is YieldSignal -> {
                SynoDexViewModel.ScreenAction.NavigationAction.ShareAction
            }
            throwable.isNetworkError -> {
                SynoDexViewModel.ScreenAction.NavigationAction.PublishAction
            }
            throwable is VideoProcessor.WrongMimeTypeException -> {
                SynoDexViewModel.ScreenAction.NavigationAction.DiscardAction
            }
            throwable is VideoProcessor.VideoTooLargeException -> {
                SynoDexViewModel.ScreenAction.NavigationAction.CloseAction
            }
            throwable is VideoProcessor.FailedToGetVideoInformationException -> {
                SynoDexViewModel.ScreenAction.NavigationAction.RetryAction
            }
            else -> {
                // Only throwables matching none of the known types are also sent to
                // viewModel.logger, then fall back to RefreshAction.
                viewModel.logger.log(throwable);
                SynoDexViewModel.ScreenAction.NavigationAction.RefreshAction
            }
        })
    }
}
