// Stand-in for the open-measurement verification script (ads are not rebuilt).
package id

import java.net.URL

class d_2 private constructor(val vendorKey: String?, val url: URL, val parameters: String?) {
    companion object {
        @JvmStatic
        fun a(vendorKey: String?, url: URL, parameters: String?) = d_2(vendorKey, url, parameters)
    }
}
