// Stand-in for Firebase Storage: a handle on a path of a bucket of the app. What is put there is
// kept as a file in a folder of the temporary directory standing for the bucket, and read back
// through its file URL.
package rb

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class b_2 private constructor(val app: appcore.App, val bucket: Uri?, val path: String?) {
    /** The handle for a path (the app passes its bucket name). */
    fun c(path: String?) = b_2(app, bucket, path)

    /** The handle of a path below this one. */
    fun child(pathString: String) = b_2(app, bucket, listOfNotNull(path, pathString).joinToString("/"))

    /** Stores a copy of the local file (a file: URI) at this path. */
    fun putFile(uri: Uri): Task<Void?> = try {
        File(uri.path!!).copyTo(stored().apply { parentFile?.mkdirs() }, overwrite = true)
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** The URL of what is stored at this path. */
    val downloadUrl: Task<Uri>
        get() = stored().let {
            if (it.exists()) Tasks.forResult(Uri.fromFile(it))
            else Tasks.forException(IllegalStateException("Object does not exist at location."))
        }

    private fun stored() = File(File(System.getProperty("java.io.tmpdir"), "firebase-storage"),
        listOfNotNull(bucket?.authority, path).joinToString("/"))

    companion object {
        @JvmStatic
        fun b(app: appcore.App, bucket: Uri?) = b_2(app, bucket, null)
    }
}
