/*
 * Immutable record whose reserved field defaults to null, so named-argument callers may omit it;
 * toString hides every field.
 */
package app.status2

data class ReservedRecord(val reserved: String? = null,
                          val first: String?,
                          val second: String?,
                          val count: Int, val third: String?
) {

    override fun toString() = "\u2588\u2588"
}
