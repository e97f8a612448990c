package app.posts.actions

import io.reactivex.functions.Action

/**
 * Runs when a download ends either way: closes the downloader's idle connections.
 */
class FileDownloadCleanup(private val downloader: FileDownloader) : Action {
    override fun run() {
        downloader.client.connectionPool.evictAll()
    }
}
