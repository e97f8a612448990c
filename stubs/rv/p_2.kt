// Fetch2's Request under its shrunken name (Fetch2 is not served here): one download of url into
// file; l is its priority, k its request headers and m the networks it may run on.
package rv

class p_2(val url: String, val file: String) {
    @JvmField var l: n_2 = n_2.NORMAL
    @JvmField val k: MutableMap<String, String> = mutableMapOf()
    @JvmField var m: m_2 = m_2.GLOBAL_OFF

    /** getId: the same url and file give the same id, as in the library. */
    val s: Int
        get() = url.hashCode() * 31 + file.hashCode()
}
