/*
 * Bundles one entry's Value kind, enabled flag, ordering numbers, and optional display strings and
 * Role tags into an immutable data class whose toString prints no field.
 */
package ok

import app.membership2.Role

data class Item(
    val kind: Value,
    val label: String?,
    val enabled: Boolean,
    val hint: String?,
    val summary: String?,
    val detail: String?,
    val priority: Int,
    val rank: Int,
    val iconName: String?,
    val colorName: String?,
    val level: Int,
    val tags: Set<Role>?,
) {
    override fun toString(): String = "██"
}
