package upload

import android.net.Uri
import app.session.storage.PrefsStore
import auth2.TokenStore
import rv.d_2
import rv.n_2
import rv.p_2

/**
 * Contains configuration for upload process.
 */
class UploadConfig(
    val appId: String,
    val folderName: String,
    /** The provider of the access token. */
    val tokenProvider: TokenStore,
    /** The provider of the fallback access token, used when [tokenProvider] has none. */
    val fallbackTokenProvider: PrefsStore,
    /** The base directory of the paths built by [buildPath]. */
    val baseDir: String,
    /** The manager that runs the transfers. */
    val downloadManager: d_2
) {

    /**
     * Every request gets HIGH priority and a bearer header, using the fallback visitor token when
     * tokenProvider has none.
     */
    fun createRequest(source: String, destination: String) = p_2(source, Uri.parse(destination).toString()).apply {
        l = n_2.HIGH
        k["Authorization"] = "Bearer ${tokenProvider.getAccessToken() ?: fallbackTokenProvider.visitorAuthToken}"
    }

    /**
     * Build destination file path inside [baseDir].
     *
     * @param modelDir the optional sub directory
     * @param data the file name; its first dot-separated part gives the name, its second part the extension
     * @param url the URL whose part after the first '/' is added to the name
     */
    fun buildPath(modelDir: String?, data: String, url: String?): String {
        // A null url adds nothing. "a/7" adds "7", and a url without '/' is added whole because
        // indexOf returns -1.
        val chunkName = url?.substring(url.indexOf('/') + 1) ?: ""

        // Add data segment extension if present.
        val segments = data.split(".")
        // Only the second dot part counts: "a.b.c" gives "b". With the url "x/7", "photo.jpg"
        // becomes "photo7.jpg".
        val extension = if (segments.size > 1) segments[1] else ""

        return if (modelDir != null) {
            "$baseDir/$modelDir/${segments[0]}$chunkName.$extension"
        } else {
            "$baseDir/${segments[0]}$chunkName.$extension"
        }
    }

}
