// Fetch2's FetchGroupListener under the readable name download.core's dispatcher gives it (Fetch2 is
// not served here): told of every change to a group of downloads, and of the download that changed.
package tasks

import app.downloads.files.Status2

interface DownloadListener {
    fun onGroupChanged(downloads: List<Task2>, status: Status2)

    fun onDownloadChanged(downloads: List<Task2>, download: Task2, status: Status2)
}
