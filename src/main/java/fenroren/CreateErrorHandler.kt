/*
 * Turns a failure from creating the cydador into a preview event posted to the view model's
 * events, logging every error first.
 */
package fenroren

import com.cydador.android.features.padoqcreation.preview.FenroRenViewModel
import jumps.MessageSignal
import jumps.WaitSignal
import app.drawer.isNetworkError
import kotlin.jvm.internal.Lambda
import logging.Logger

class CreateErrorHandler(val viewModel: FenroRenViewModel) :
    Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Logger.e(throwable, "Failed to create cydador")
        viewModel.events.j(
            when {
                // Checks run in order, so a network error maps to ShowPreview even if it is also a
                // WaitSignal or MessageSignal.
                throwable.isNetworkError() -> FenroRenViewModel.PreviewEvent.ShowPreview
                throwable is WaitSignal -> FenroRenViewModel.PreviewEvent.ShowShare
                throwable is MessageSignal -> FenroRenViewModel.PreviewEvent.ShowPublish
                else -> {
                    // Only unclassified errors go to the view model's reporter before falling back
                    // to ShowCover.
                    viewModel.logger.report(throwable)
                    FenroRenViewModel.PreviewEvent.ShowCover
                }
            }
        )
    }
}
