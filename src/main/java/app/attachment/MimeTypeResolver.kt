/*
 * Maps a MIME type back to a file extension, checking a fixed table of iWork types before
 * Android's MimeTypeMap and returning an empty string when neither one matches.
 */
package app.attachment

import android.content.ContentResolver
import android.webkit.MimeTypeMap

class MimeTypeResolver(internal val contentResolver: ContentResolver) {

    companion object {
        val iworkMimeTypes = mapOf(
            "pages" to "application/x-iwork-pages-sffpages",
            "keynote" to "application/x-iwork-keynote-sffkey",
            "numbers" to "application/x-iwork-numbers-sffnumbers"
        )
    }

    fun extensionForMimeType(mimeType: String): String {
        return iworkMimeTypes.entries.firstOrNull { it.value == mimeType }?.key
            ?: MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            ?: ""
    }
}
