// Stand-in for the Branch short-link request: what a link is made of.
package yw

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

class e0_2(
    val context: Context?, val alias: String?, val type: Int, val duration: Int, val tags: Collection<String>?,
    val channel: String?, val feature: String?, val stage: String?, val campaign: String?, val params: JSONObject?,
    val callback: c_2.b_2?, val async: Boolean, val defaultToLongUrl: Boolean
) {
    /** The data that opening the link gives back: the params, with the link's properties under "~" keys. */
    fun linkData(): JSONObject {
        val data = JSONObject(params?.toString() ?: "{}")
        channel?.let { data.put("~channel", it) }
        feature?.let { data.put("~feature", it) }
        stage?.let { data.put("~stage", it) }
        campaign?.let { data.put("~campaign", it) }
        tags?.takeIf { it.isNotEmpty() }?.let { data.put("~tags", JSONArray(it)) }
        alias?.let { data.put("~alias", it) }
        return data
    }
}
