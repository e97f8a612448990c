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
}
