// Fetch2's DownloadInfo under its shrunken name (Fetch2 is not served here): the stored record of
// one download (rv.a_2), field by field as Mappers.toDownloadInfo copies it.
package app.data.store

class c_2 {
    @JvmField var i = 0
    @JvmField var j = ""
    @JvmField var k = ""
    @JvmField var l = ""
    @JvmField var m = 0
    @JvmField var n = rv.n_2.NORMAL
    @JvmField var o: MutableMap<String, String> = mutableMapOf()
    @JvmField var p = 0L
    @JvmField var q = -1L
    @JvmField var r = 0
    @JvmField var s = rv.m_2.GLOBAL_OFF
    @JvmField var t = rv.c_2.NONE
    @JvmField var u = System.currentTimeMillis()
    @JvmField var v: String? = null
    @JvmField var w = 0
    @JvmField var x = 0L
    @JvmField var y = true
    @JvmField var z: Map<String, String> = emptyMap()
    @JvmField var A = 0
    @JvmField var B = 0
}
