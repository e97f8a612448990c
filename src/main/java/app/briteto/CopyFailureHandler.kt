/*
 * Runs when a copy fails: logs the post id and the authors of the failed padoqs, passes the error
 * to the view model's errorHandler, and publishes a CopyStatus carrying only that error.
 */
package app.briteto

import app.cards.draft.CardDraft
import app.briteto.BriteToViewModel.CopyStatus
import logging.Logger

class CopyFailureHandler(private val viewModel: BriteToViewModel, private val failedPadoqs: Set<CardDraft>) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        Logger.e(err, "Failed to copy post ${viewModel.postId} to padoqs: ${failedPadoqs.map { it.author }}")
        viewModel.errorHandler.handle(err)
        viewModel.copyState.publish(CopyStatus(copyError = err))
    }
}
