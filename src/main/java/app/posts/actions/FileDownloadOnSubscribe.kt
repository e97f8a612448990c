package app.posts.actions

import android.content.ContentValues
import android.net.Uri
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Downloads the request's url with its headers into the MediaStore entry in [pendingUri] (Android
 * 10 and later, where the entry stops pending once written) or else into the request's file. A
 * failed download's entry is deleted.
 */
class FileDownloadOnSubscribe(
    private val downloader: FileDownloader,
    private val request: rv.p_2,
    private val pendingUri: Ref.ObjectRef<Uri>
) : cx.y_2<FileDownloader.Result> {

    override fun a(emitter: cx.w_2<FileDownloader.Result>) {
        val uri: Uri? = pendingUri.element
        val resolver = downloader.context.contentResolver
        try {
            val call = downloader.client.newCall(Request.Builder().url(request.url).headers(request.k.toHeaders()).build())
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                val output = if (uri != null) resolver.openOutputStream(uri)!!
                else File(request.file).also { it.parentFile?.mkdirs() }.outputStream()
                output.use { response.body!!.byteStream().copyTo(it) }
            }
            if (uri != null) {
                resolver.update(uri, ContentValues().apply { put("is_pending", 0) }, null, null)
                emitter.a(FileDownloader.Result(null, uri))
            } else {
                emitter.a(FileDownloader.Result(request.file, null))
            }
        } catch (e: Exception) {
            if (uri != null) resolver.delete(uri, null, null)
            emitter.b(e)
        }
    }
}
