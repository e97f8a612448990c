// Stand-in for the Firebase Realtime Database URL parser: a is the database (scheme and host),
// b the path segments after it.
package ra

import java.net.URI

class n_2(@JvmField val a: String, @JvmField val b: List<String>) {
    companion object {
        @JvmStatic
        fun c(url: String?): n_2 {
            val uri = URI(url ?: "")
            return n_2(uri.scheme + "://" + uri.authority, (uri.path ?: "").split('/').filter { it.isNotEmpty() })
        }
    }
}
