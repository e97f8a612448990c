// Fetch2's Download under its shrunken name (Fetch2 is not served here): one download a manager
// (d_2) runs. id is its request's id, v0() the file it is written to and V() its progress in
// percent.
package rv

interface a_2 {
    val id: Int
    val url: String

    /** getFile */
    fun v0(): String

    /** getProgress */
    fun V(): Int

    /** getNamespace */
    fun T(): String
    /** getGroup */
    fun n0(): Int
    /** getPriority */
    fun f(): n_2
    /** getHeaders */
    fun k(): Map<String, String>
    /** getDownloaded (bytes) */
    fun I(): Long
    /** getTotal (bytes, -1 while unknown) */
    fun y(): Long
    /** Fetch2's Status as its value: 2 downloading, 4 completed, 6 failed */
    val status: Int
    /** getError */
    fun s0(): c_2
    /** getNetworkType */
    fun e(): m_2
    /** getCreated */
    fun b1(): Long
    val tag: String?
    /** getEnqueueAction: Fetch2's EnqueueAction as its value (0 replace existing) */
    fun M0(): Int
    /** getIdentifier */
    fun c(): Long
    /** getDownloadOnEnqueue */
    fun a0(): Boolean
    val extras: Map<String, String>
    /** getAutoRetryMaxAttempts */
    fun u0(): Int
    /** getAutoRetryAttempts */
    fun h0(): Int
}
