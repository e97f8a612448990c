// Fetch2's StorageResolver under the readable name app.downloads.files gives it (Fetch2 is not served
// here): where downloads are written, and how their files are made, sized and removed.
package app.downloads.files

import app.downloads.files.DownloadClient.DownloadRequest

interface FileStorage {
    fun getRootPath(request: DownloadRequest): String

    fun canOpen(path: String): Boolean

    fun allocate(path: String, size: Long): Boolean

    fun delete(path: String): Boolean

    fun resolvePath(path: String, allowOverride: Boolean): String

    fun openStream(request: DownloadRequest): PaymentRequestViewModel
}
