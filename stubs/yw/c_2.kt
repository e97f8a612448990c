// Stand-in for the Branch links SDK (shrunken name of its Branch class): makes short links with
// no Branch server, keeping each link's data in memory so that opening the link reads it back
// (io.branch.referral.Branch). b_2 is the link-creation listener.
package yw

import android.content.Context
import android.net.Uri
import org.json.JSONObject
import java.util.UUID

class c_2 private constructor(val key: String) {

    interface b_2 {
        fun a(url: String?, error: io.branch.referral.BranchError?)
    }

    /** Makes the short link of a request, or null when its alias is taken by a link with other data. */
    fun f(request: e0_2): String? = create(request).first

    /** The link's URL, or the error that stopped it: an alias already taken by other data is -105. */
    fun create(request: e0_2): Pair<String?, io.branch.referral.BranchError?> = synchronized(links) {
        val data = request.linkData()
        val id = request.alias ?: UUID.randomUUID().toString().replace("-", "").take(11)
        val existing = links[id]
        if (existing != null && existing.toString() != data.toString())
            return null to io.branch.referral.BranchError(-105, "Trouble creating a URL with user provided alias")
        links[id] = data
        return base.trimEnd('/') + "/" + Uri.encode(id) to null
    }

    private val base get() = if (key.startsWith("http")) key else "https://link.local"

    companion object {
        private val links = mutableMapOf<String, JSONObject>()
        @Volatile private var instance: c_2? = null

        @JvmStatic
        fun g(context: Context, key: String): c_2 = instance ?: synchronized(this) { instance ?: c_2(key).also { instance = it } }

        /** The instance made by g, if any. */
        @JvmStatic
        fun current(): c_2? = instance

        /** The data of a link made here, found by the last part of its path. */
        @JvmStatic
        fun linkData(uri: Uri): JSONObject? = synchronized(links) { uri.lastPathSegment?.let { links[it] }?.let { JSONObject(it.toString()) } }
    }
}
