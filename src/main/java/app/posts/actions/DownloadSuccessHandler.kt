package app.posts.actions

import app.event.MediaItem

/**
 * Logs a finished attachment download, then hands it to [onFileReady] (which opens it).
 */
class DownloadSuccessHandler(
    private val attachment: MediaItem,
    private val onFileReady: (FileDownloader.Result) -> Unit
) : (FileDownloader.Result) -> Unit {
    override fun invoke(download: FileDownloader.Result) {
        x00.a_2.a.a("Attachment downloaded: " + attachment.url)
        onFileReady(download)
    }
}
