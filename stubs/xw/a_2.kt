// Stand-in for the Branch universal object (what a link points at): i canonical id, k title,
// l image URL, n metadata. b(context, properties) gives the builder of its short link.
package xw

import android.content.Context
import org.json.JSONObject

class a_2 {
    @JvmField var i: String? = null
    @JvmField var k: String? = null
    @JvmField var l: String? = null
    @JvmField var n: zw.a_2 = zw.a_2()

    /** Records a user action on the content; nothing is tracked here. */
    fun d(event: String, metadata: Map<String, String>?) {}

    fun b(context: Context, properties: zw.c_2): ShortLinkBuilder {
        val params = JSONObject()
        i?.let { params.put("\$canonical_identifier", it) }
        k?.let { params.put("\$og_title", it) }
        l?.let { params.put("\$og_image_url", it) }
        n.E.forEach { (key, value) -> params.put(key, value) }
        properties.m.forEach { (key, value) -> params.put(key, value) }
        return ShortLinkBuilder(context, yw.c_2.current()).apply {
            a = params
            b = properties.n
            c = properties.j
            d = properties.l
            e = properties.o
            f = properties.k
            h = properties.i
        }
    }

    /** a params, b channel, c feature, d stage, e campaign, f alias, g duration, h tags, i the Branch instance
     *  (null before one is made), j whether a long link would do, k context. */
    class ShortLinkBuilder(@JvmField val k: Context, @JvmField val i: yw.c_2?) {
        @JvmField var a: JSONObject? = null
        @JvmField var b: String? = null
        @JvmField var c: String? = null
        @JvmField var d: String? = null
        @JvmField var e: String? = null
        @JvmField var f: String? = null
        @JvmField var g = 0
        @JvmField var h: ArrayList<String>? = null
        @JvmField var j = true

        fun b(callback: yw.c_2.b_2) {
            val branch = i ?: return callback.a(null, io.branch.referral.BranchError(-101, "Branch is not initialised"))
            val (url, error) = branch.create(yw.e0_2(k, f, 0, g, h, b, c, d, e, a, callback, false, j))
            callback.a(url, error)
        }
    }
}
