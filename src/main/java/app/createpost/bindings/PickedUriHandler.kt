/*
 * Turns a picked uri into a DownloadItem for the create-post view model. For content uris, the
 * content resolver supplies the size, display name and MIME type. When no name was found, the uri
 * path supplies the name, the length of the file on disk and a MIME type guessed from the
 * extension. A MIME type starting with video/ sends the uri string to mutableExcludedIds; any
 * other file goes to mutableParentPost.
 */
package app.createpost.bindings

import android.database.Cursor
import android.net.Uri
import android.webkit.MimeTypeMap
import app.downloads.DownloadItem
import java.io.File

/** Reads the name, size and MIME type of a picked file. Videos are stored as the picked video
 *  set on the view model; any other file becomes the post's attachment. */
internal class PickedUriHandler(private val fragment: CreatePostFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val createPostViewModel = fragment.viewModel
        val context = fragment.requireContext()
        var name: String? = null
        var contentLength: Long? = null
        var mimeType: String? = null
        var extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        if ("content".equals(uri.scheme)) {
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex("_size")
                    contentLength = cursor.getLong(sizeIndex)
                    val nameIndex = cursor.getColumnIndex("_display_name")
                    name = cursor.getString(nameIndex)
                }
                mimeType = context.contentResolver.getType(uri)
                extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            } finally {
                // Closing in finally releases the cursor even when the query or a column read
                // throws.
                cursor?.close()
            }
        }
        if (name == null) {
            val path = uri.path
            val cut = path!!.lastIndexOf('/')
            // For example, the path /storage/docs/report.pdf gives report.pdf, and a path with no
            // slash is used whole.
            name = if (cut != -1) path.substring(cut + 1) else path
            contentLength = File(path).length()
            val mime = MimeTypeMap.getSingleton()
            mimeType = mimeType ?: mime.getMimeTypeFromExtension(extension.lowercase())
        }
        // A missing type becomes empty text, which never starts with video/, so that file becomes
        // the attachment.
        val safeMime = mimeType ?: ""
        val originating = uri.toString()
        val downloadItem = DownloadItem(
            name,
            extension,
            contentLength ?: 0L,
            safeMime,
            null,
            originating,
            null,
            null,
            false,
        )
        if (safeMime.startsWith("video/")) {
            x00.a_2.a.a("Adding attachment picked video: $originating")
            createPostViewModel.mutableExcludedIds.l(mutableSetOf(originating))
        } else {
            createPostViewModel.mutableParentPost.l(downloadItem)
        }
    }
}
