// Stand-in for the Firebase Storage URL helper: b parses a gs:// bucket URL.
package sb

import android.net.Uri

object f_2 {
    @JvmStatic
    fun b(url: String): Uri = Uri.parse(url)
}
