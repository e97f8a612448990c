/*
 * Stores the latest download list and tells each registered listener about the change on the main
 * thread, except for block updates. Listeners get a group callback for every dispatch and a
 * per-download callback only when a specific download is given.
 */
package download.core

import app.downloads.files.Status2
import tasks.DownloadListener
import tasks.DownloadObserver
import tasks.Task2
import tasks.TaskStatus
import threading.MainThreadPoster

class DownloadDispatcher(
    count: Int,
    label: String,
) : DownloadObserver {

    /**
     * Volatile, so a read from another thread sees the list from the latest dispatch without
     * taking a lock.
     */
    @Volatile
    var downloads: List<Task2>? = null
    val listeners: MutableSet<DownloadListener> = LinkedHashSet()

    fun dispatch(downloads: List<Task2>, download: Task2?, status: Status2) {
        this.downloads = downloads
        val queued = downloads.filter { it.status == TaskStatus.QUEUED }
        val adding = downloads.filter { it.status == TaskStatus.ADDED }
        val paused = downloads.filter { it.status == TaskStatus.PAUSED }
        val downloading = downloads.filter { it.status == TaskStatus.DOWNLOADING }
        val completed = downloads.filter { it.status == TaskStatus.COMPLETED }
        val cancelled = downloads.filter { it.status == TaskStatus.CANCELLED }
        val failed = downloads.filter { it.status == TaskStatus.FAILED }
        val deleted = downloads.filter { it.status == TaskStatus.DELETED }
        val removed = downloads.filter { it.status == TaskStatus.REMOVED }
        // Block updates still replace the stored list, but no listener is notified.
        if (status == Status2.DOWNLOAD_BLOCK_UPDATED) {
            return
        }
        MainThreadPoster.handler.post {
            // The lock is on the listener set itself, so code that adds or removes listeners must
            // hold the same lock to avoid a ConcurrentModificationException during this loop.
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onGroupChanged(downloads, status)
                    if (download != null) {
                        listener.onDownloadChanged(downloads, download, status)
                    }
                }
            }
        }
    }
}
