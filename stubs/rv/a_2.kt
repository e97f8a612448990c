// Fetch2's Download under its shrunken name (Fetch2 is not served here): one download a manager
// (d_2) runs. id is its request's id, v0() the file it is written to and V() its progress in
// percent; k() its request headers, c() its identifier (0 unless set) and extras its extras.
package rv

interface a_2 {
    val id: Int
    val url: String

    /** getFile */
    fun v0(): String

    /** getProgress */
    fun V(): Int

    /** getHeaders */
    fun k(): Map<String, String>

    val tag: String? get() = null

    /** getIdentifier */
    fun c(): Long = 0L

    val extras: Map<String, String> get() = emptyMap()
}
