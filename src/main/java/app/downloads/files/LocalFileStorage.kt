/*
 * Implements FileStorage for one root directory, accepting plain filesystem paths or strings that
 * Section.isUri treats as URIs. Each operation branches the same way: a file URI is reduced to its
 * path and handled like a plain path, a content URI goes through the ContentResolver, and any
 * other scheme is rejected. allocate and resolvePath report failure with IOException, while
 * canOpen and delete return false.
 */
package app.downloads.files

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.downloads.files.DownloadClient.DownloadRequest
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

open class LocalFileStorage(val context: Context, val rootPath: String) : FileStorage {

    /**
     * Returns the root given at construction and ignores the request.
     */
    override fun getRootPath(request: DownloadRequest): String {
        return rootPath
    }

    override fun canOpen(path: String): Boolean {
        if (path.isEmpty()) return false
        // Opening the stream and closing it right away is the whole test, so any exception thrown
        // on the way makes the answer false.
        return try {
            openStream(path, context.contentResolver).close()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun allocate(path: String, size: Long): Boolean {
        if (path.isEmpty())
            throw FileNotFoundException("${path} file_not_found")
        // A size of zero or less needs no space, so it succeeds without creating or touching the
        // file.
        if (size < 1) return true
        if (Section.isUri(path)) {
            val uri = Uri.parse(path)
            if (uri.scheme == "file") {
                val filePath = uri.path ?: path
                preallocate(File(filePath), size)
            } else if (uri.scheme == "content") {
                (context.contentResolver.openFileDescriptor(uri, "w")
                    ?: throw IOException("file_allocation_error")).use { pfd ->
                    pfd.fileDescriptor.apply {
                        if (size > 0) {
                            var outputStream: FileOutputStream? = null
                            try {
                                outputStream = FileOutputStream(this)
                                // If the file already has the exact length, nothing is written.
                                // Otherwise one byte is written at size - 1, so size 100 writes at
                                // offset 99 and the file becomes 100 bytes long.
                                if (outputStream.channel.size() != size) {
                                    outputStream.channel.position(size - 1)
                                    outputStream.write(1)
                                }
                            } catch (e: Exception) {
                                // Every failure while extending the file is reported as the same
                                // IOException, and the original exception is not kept.
                                throw IOException("file_allocation_error")
                            } finally {
                                outputStream?.close()
                            }
                        }
                    }
                }
            } else {
                throw IOException("file_allocation_error")
            }
        } else {
            preallocate(File(path), size)
        }

        return true
    }

    override fun delete(path: String): Boolean =
        if (Section.isUri(path)) {
            val uri = Uri.parse(path)
            if (uri.scheme == "file") {
                val file = File(uri.path!!)
                // A file URI is deleted only if the file exists and is writable; otherwise the
                // result is false and no deletion is attempted.
                file.canWrite() && file.exists() && Section.deleteFile(file)
            } else if (uri.scheme == "content") {
                // Document URIs must be deleted through DocumentsContract. Other content URIs are
                // deleted through the resolver, which counts as success when at least one row was
                // removed.
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    DocumentsContract.deleteDocument(context.contentResolver, uri)
                } else {
                    val deleted = context.contentResolver.delete(uri, null, null)
                    deleted > 0
                }
            } else false
        } else {
            val file = File(path)
            Section.deleteFile(file)
        }

    override fun resolvePath(path: String, allowOverride: Boolean): String {
        var num: String = path
        if (Section.isUri(num)) {
            val uri = Uri.parse(num)
            if (uri.scheme == "file")
                num = (uri.path ?: num).let { resolveFilePath(it, allowOverride) }
            else if (uri.scheme == "content") {
                // A content URI is only checked by opening it for writing and closing it again;
                // the path is returned unchanged, and a null descriptor raises IOException.
                context.contentResolver.openFileDescriptor(uri, "w")?.close()
                    ?: throw IOException("FNC")
            } else {
                throw IOException("FNC")
            }
        } else {
            num = resolveFilePath(path, allowOverride)
        }

        return num
    }

    /**
     * Delegates to the two-argument openStream, passing the request's filePath.
     */
    override fun openStream(request: DownloadRequest): PaymentRequestViewModel {
        return openStream(request.filePath, context.contentResolver)
    }
}
