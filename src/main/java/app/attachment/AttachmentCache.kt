/*
 * Copies the content behind a Uri into an attachments folder inside the app cache and returns the
 * resulting File. The folder is created on demand, and the copy refuses names that would land
 * outside it before replacing any file with the same name.
 */
package app.attachment

import android.content.Context
import android.net.Uri
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

class AttachmentCache(private val context: Context) {

    companion object {

        fun attachmentDirectory(context: Context): File {
            return File(context.cacheDir.toString() + File.separator + "attachments")
                .apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }
        }
    }

    @Throws(IOException::class)
    fun copyUriToCache(uri: Uri, filename: String, bufferSize: Int = 2 * 1024): File {
        val dir = attachmentDirectory(context)
        val outputFile = File("${dir.absolutePath}${File.separator}${filename}")
        // Canonical paths resolve '..', so a name like '../x' ends up outside the folder and is
        // rejected. The trailing separator stops a sibling folder such as 'attachments2' from
        // passing the prefix check.
        if (!outputFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            throw IOException("Invalid attachment file name: $filename")
        }

        // An existing file with the same name is replaced, so each call copies its own source.
        if (outputFile.isFile) {
            outputFile.delete()
        }

        outputFile.createNewFile()
        val buffer = ByteArray(bufferSize)

        var read: Int

        BufferedInputStream(context.contentResolver.openInputStream(uri)).use { inputStream ->
            BufferedOutputStream(FileOutputStream(outputFile, false)).use { outputStream ->
                read = inputStream.read(buffer)
                // The loop stops at end of stream, when read returns -1. Each chunk writes only
                // the bytes actually read, so a short final read does not carry leftover buffer
                // bytes.
                while (read > 0) {
                    outputStream.write(buffer.copyOfRange(0, max(0, read)))
                    read = inputStream.read(buffer)
                }
            }
        }

        return outputFile
    }
}
