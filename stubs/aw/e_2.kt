// Fetch2's Downloader under its shrunken name (Fetch2 is not served here): c_2 is its ServerRequest,
// one request for a download's bytes, in the library's constructor order.
package aw

import android.net.Uri

interface e_2 {
    class c_2(
        val id: Int, val url: String, val headers: Map<String, String>, val file: String, val fileUri: Uri,
        val tag: String?, val identifier: Long, val requestMethod: String, val extras: Map<String, String>,
        val redirected: Boolean, val redirectUrl: String, val segment: Int
    )
}
