// Fetch2's file helpers under the readable name app.downloads.files' storage calls them by (Fetch2 is
// not served here): whether a path is a URI, and deleting a file.
package app.downloads.files

import java.io.File

object Section {
    private val scheme = Regex("^[A-Za-z][A-Za-z0-9+.-]*://")

    /** True for a path with a scheme, such as file:// or content://. */
    fun isUri(path: String): Boolean = scheme.containsMatchIn(path)

    /** Deletes the file; false when it is missing or stays. */
    fun deleteFile(file: File): Boolean = file.exists() && file.delete()
}
