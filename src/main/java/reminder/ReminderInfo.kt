/*
 * Holds five optional string parts and compares them by value, with a toString that shows none of
 * them.
 */
package reminder

class ReminderInfo(
    val scheme: String?,
    val host: String?,
    val path: String?,
    val query: String?,
    val fragment: String?,

) {
    override fun equals(other: Any?): Boolean {
        if( this === other ) return true
        if( other !is ReminderInfo ) return false

        if( scheme != other.scheme ) return false
        if( host != other.host ) return false
        if( path != other.path ) return false
        if( query != other.query ) return false
        if( fragment != other.fragment ) return false

        return true
    }

    /**
     * Each null part counts as 0, so an info with all five parts null hashes to 0, matching
     * equals, which treats it as equal to any other all-null info.
     */
    override fun hashCode(): Int {
        var result = scheme?.hashCode() ?: 0
        result = 31 * result + (host?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (fragment?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
