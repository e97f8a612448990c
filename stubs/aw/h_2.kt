// Fetch2's FetchCoreUtils under its shrunken name (Fetch2 is not served here): k is
// getFileTempDir, the folder downloads are written to before they are complete; l is getFileUri and
// i getFile.
package aw

import android.content.Context
import android.net.Uri
import java.io.File

object h_2 {
    @JvmStatic
    fun k(context: Context): String = context.filesDir.absolutePath + "/_fetchData/temp"

    @JvmStatic
    fun l(path: String): Uri = Uri.fromFile(File(path))

    @JvmStatic
    fun i(path: String): File = File(path)
}
