// Fetch2's storage helpers (Fetch2 is not served here) under the names app.downloads.files' storage
// calls them by: opening a download's target for writing, sizing a file, and making a file's path.
package app.downloads.files

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile

/** Opens an existing file, a file: URI or a content: URI for writing; a missing target throws. */
fun openStream(path: String, contentResolver: ContentResolver): PaymentRequestViewModel {
    if (Section.isUri(path)) {
        val uri = Uri.parse(path)
        if (uri.scheme != "file") {
            return PaymentRequestViewModel(contentResolver.openFileDescriptor(uri, "w") ?: throw FileNotFoundException(path))
        }
        return openStream(uri.path ?: path, contentResolver)
    }
    val file = File(path)
    if (!file.exists()) throw FileNotFoundException(path)
    return PaymentRequestViewModel(RandomAccessFile(file, "rw"))
}

/** Makes the file (and its folders) and sets its length to size bytes. */
fun preallocate(file: File, size: Long) {
    file.parentFile?.mkdirs()
    RandomAccessFile(file, "rw").use { if (it.length() != size) it.setLength(size) }
}

/**
 * Makes the file at path and gives its path. An existing file is kept when allowOverride is set;
 * otherwise the first free name "name (n).ext" beside it is made instead.
 */
fun resolveFilePath(path: String, allowOverride: Boolean): String {
    var file = File(path)
    if (!allowOverride) {
        var n = 0
        while (file.exists()) {
            n++
            val ext = if (path.substringAfterLast('/').contains('.')) "." + file.extension else ""
            file = File(file.parentFile, File(path).nameWithoutExtension + " ($n)" + ext)
        }
    }
    file.parentFile?.mkdirs()
    if (!file.exists()) file.createNewFile()
    return file.absolutePath
}
