package app.posts.actions

import android.content.Context
import android.net.Uri
import okhttp3.OkHttpClient

/**
 * The application context the post actions are built with (the screens hand in the component's
 * context): the downloader of a post's attachments (AttachmentDownloader), which fetches each
 * with OkHttp through [client].
 */
class FileDownloader(val context: Context) {
    /** The HTTP client the downloads run on. */
    val client: OkHttpClient by lazy { OkHttpClient() }

    /** A finished download: the file it was written to, or its MediaStore entry (Android 10 and later). */
    class Result(val fileName: String?, val uri: Uri?)
}

/** The name the screens build the downloader under. */
typealias FetchProvider = FileDownloader
