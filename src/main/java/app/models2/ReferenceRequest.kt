package app.models2

import wb.b_2

/**
 * recipients is a Set, so duplicates collapse; it defaults to null.
 */
data class ReferenceRequest(
    @b_2("reference") val reference: String?,
    @b_2("recipients") val recipients: Set<String>? = null
) {
    override fun toString(): String = "██"
}
