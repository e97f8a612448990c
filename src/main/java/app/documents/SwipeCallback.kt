/*
 * On a swipe, builds a Submission from the swiped item's document fields and assigns it to the
 * current folder's author through the uploader database, with loading shown meanwhile.
 */
package app.documents

import app.sync2.OnErrorFilter
import app.model14.Submission
import ui.swipe.SwipeActionCallback

class SwipeCallback(private val fragment: CydadorDocumentsFragment) :
    SwipeActionCallback.SwipeActionListener() {
    override fun onSwiped(position: Int) {
        val viewModel = fragment.viewModel
        // The position indexes the item adapter, and folder must be set or !! throws below.
        val document = fragment.itemAdapter.e(position).model
        viewModel.loading.value = true
        val submission = viewModel.uploader
        // HideLoadingRunnable only clears loading, while HideLoadingOnComplete and
        // HideLoadingOnError, wrapped in OnErrorFilter, also emit downloadDone or deleteDone.
        val disposable = submission.database.assignStorage(
            viewModel.folder.value!!.author,
            Submission(
                token = document.token,
                createdAt = document.createdAt,
                author = document.author,
                contact = document.contact,
                note = document.note,
                revision = document.revision
            )
        )
            .q(ey.a_2.c)
            .k(ex.a_2.a())
            .o(
                HideLoadingRunnable(viewModel),
                OnErrorFilter(
                    HideLoadingOnComplete(viewModel), HideLoadingOnError(viewModel)
                )
            )
        viewModel.disposables.add(disposable)
    }
}
