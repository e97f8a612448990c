/*
 * Read-only message record whose data-class equality covers all six properties, while toString
 * returns a fixed literal.
 */
package app.event

import java.util.Date

data class Message2(
    val key: String?,
    val subject: String?,
    val body: String?,
    val createdAt: Date?,
    val read: Boolean,
    val author: String?
) {
    override fun toString(): String {
        return "██";
    }
}
