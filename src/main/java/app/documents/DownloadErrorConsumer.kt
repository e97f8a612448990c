/*
 * Records a download failure with a message, hands it to the logger, then emits downloadFailed.
 */
package app.documents

class DownloadErrorConsumer(private val viewModel: DocumentsViewModel) : ix.f_2<Throwable> {
    override fun accept(e: Throwable) {
        x00.a_2.a.e(e, "Failed to download file")
        viewModel.logger.handle(e)
        viewModel.downloadFailed.value = Unit
    }
}
