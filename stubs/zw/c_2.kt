// Stand-in for the Branch link properties: n channel, j feature, l stage, o campaign, k alias,
// i tags, m control parameters.
package zw

class c_2 {
    @JvmField var n: String? = null
    @JvmField var j: String? = null
    @JvmField var l: String? = null
    @JvmField var o: String? = null
    @JvmField var k: String? = null
    @JvmField val i = ArrayList<String>()
    @JvmField val m = HashMap<String, String>()
}
