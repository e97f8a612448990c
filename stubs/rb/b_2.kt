// Stand-in for Firebase Storage: a handle on a bucket of the app; nothing is stored through it.
package rb

import android.net.Uri

class b_2 private constructor(val app: appcore.App, val bucket: Uri?, val path: String?) {
    /** The handle for a path (the app passes its bucket name). */
    fun c(path: String?) = b_2(app, bucket, path)

    companion object {
        @JvmStatic
        fun b(app: appcore.App, bucket: Uri?) = b_2(app, bucket, null)
    }
}
