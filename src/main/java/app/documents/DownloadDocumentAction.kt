/*
 * Runs when the upload dialog is confirmed: sets loading, then links the picked uri, as a string,
 * to the current folder's author through the downloader source.
 */
package app.documents

import android.net.Uri

class DownloadDocumentAction(private val owner: PickDocumentAction, private val uri: Uri) :
    () -> Unit {
    override fun invoke() {
        owner.fragment.viewModel.loading.value = true
        val viewModel = owner.fragment.viewModel
        // Both handlers clear loading, and LoadingErrorConsumer also logs the throwable; folder
        // must hold a value or !! throws.
        val subscription: io.reactivex.disposables.Disposable =
            viewModel.downloader.source.linkStorage(
                viewModel.folder.value!!.author,
                uri.toString()
            )
                .q(ey.a_2.c)
                .k(ex.a_2.a())
                .o(
                    ClearLoadingRunnable(viewModel),
                    LoadingErrorConsumer(viewModel)
                )
        viewModel.disposables.add(subscription)
    }
}
