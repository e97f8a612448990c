/*
 * Receipt details with an issue time stored as a java.util.Date and an optional url.
 */
package app.status2

import java.util.Date

data class Receipt(
    val id: String?, val merchant: String?, val reference: String?,
    val issuedAt: Date?, val note: String?, val url: String?
) {
    override fun toString(): String = "██"
}
