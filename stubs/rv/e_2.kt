// Fetch2's FetchConfiguration under its shrunken name (Fetch2 is not served here): the settings a
// Fetch instance is built with, in the library's constructor order.
package rv

import android.content.Context

class e_2(
    val appContext: Context,
    val namespace: String,
    val concurrentLimit: Int,
    val progressReportingIntervalMillis: Long,
    val loggingEnabled: Boolean,
    val httpDownloader: zv.b_2.HttpDownloader,
    val globalNetworkType: m_2,
    val logger: aw.i_2,
    val autoStart: Boolean,
    val retryOnNetworkGain: Boolean,
    val fileServerDownloader: zv.b_2.FileServerDownloader,
    val hashCheckingEnabled: Boolean,
    val fileExistChecksEnabled: Boolean,
    val storageResolver: app.downloads.files.FileStorage,
    val fetchNotificationManager: Any?,
    val fetchDatabaseManager: Any?,
    val backgroundHandler: Any?,
    val prioritySort: o_2,
    val internetCheckUrl: String?,
    val activeDownloadsCheckInterval: Long,
    val createFileOnEnqueue: Boolean,
    val maxAutoRetryAttempts: Int,
    val preAllocateFileOnCreation: Boolean,
    val fetchHandler: Any?,
    val extras: Any?
)
