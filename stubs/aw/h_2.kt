// Fetch2's FetchCoreUtils under its shrunken name (Fetch2 is not served here): k is
// getFileTempDir, the folder downloads are written to before they are complete.
package aw

import android.content.Context

object h_2 {
    @JvmStatic
    fun k(context: Context): String = context.filesDir.absolutePath + "/_fetchData/temp"
}
