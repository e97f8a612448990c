/*
 * Describes a download transport: a DownloadRequest goes into open together with a BookingAdapter,
 * and a DownloadResponse comes back with the status code, content length, partial-content flags,
 * headers and an InputStream over the body. Callers can ask per request which modes are supported,
 * how many connections are allowed and whether resuming works, and each response is handed back
 * through releaseResponse. Because the interface extends Closeable, each client also has to
 * implement close.
 */
package app.downloads.files

import android.net.Uri
import java.io.Closeable
import java.io.InputStream

interface DownloadClient<T, R> : Closeable {

    /**
     * Only url, headers, filePath, transferGroup and middleware are declared with val and can be
     * read later; the other constructor parameters are not stored.
     */
    class DownloadRequest(
        method: Int,
        val url: String,
        val headers: Map<String, String>,
        val filePath: String,
        fileUri: Uri,
        tag: String,
        timeoutMillis: Long,
        val transferGroup: String,
        val middleware: Caption,
        ignoreUriScheme: Boolean,
        breakPoint: String?,
        range: Int
    )

    class DownloadResponse(
        val code: Int,
        val supportedPartial: Boolean,
        val contentLength: Long,
        val source: InputStream,
        val request: DownloadRequest,
        // NullAllowed
        val ettag: String?,
        val headers: Map<String, List<String>>,
        val isPartialAll: Boolean,
        // NullAllowed
        val cuse: String?
    )

    fun supportedModes(request: DownloadRequest): MutableSet<DownloadMode>

    fun getMaxConnections(request: DownloadRequest): Int

    fun probeStatus(request: DownloadRequest, timeoutMills: Long): Int?

    fun open(request: DownloadRequest, manager: BookingAdapter): DownloadResponse

    fun selectMode(request: DownloadRequest, modes: MutableSet<DownloadMode>): DownloadMode

    fun isFileAllowed(request: DownloadRequest, path: String): Boolean

    fun isResumable(request: DownloadRequest): Boolean

    fun releaseResponse(response: DownloadResponse)

    enum class DownloadMode {
        SEQUENTIAL,
        PARALLEL
    }
}
