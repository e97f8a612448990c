/*
 * Immutable data holder for a listing's details, time range and member roles.
 */
package model

import app.membership2.Role

data class ListingDetails(
    val name: String?,
    val count: Int,
    val subtitle: String?,
    val description: String?,
    val size: Int,
    val enabled: Boolean,
    val range: TimeRange?,
    val members: List<Role>?,
    val label: String?
) {
    /**
     * Returns a fixed string instead of the field values.
     */
    override fun toString(): String = "██"
}
