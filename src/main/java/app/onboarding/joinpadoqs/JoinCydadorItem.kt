/*
 * Immutable model of one joinable group shown in the join list, with every field nullable except
 * joinable.
 */
package app.onboarding.joinpadoqs

import app.category.ColorPalette as JoinState
import app.category.LocationModel
import app.talveren.Grouping

/**
 * User interface model.
 */
data class JoinCydadorItem(
        val id: String?,
        val title: String?,
        val subtitle: String?,
        val avatarUrl: String?,
        val description: String?,
        val joinState: JoinState?,
        val members: List<Grouping>?,
        val pendingMembers: List<Grouping>?,
        val visibility: LocationModel?,
        val joinable: Boolean
) {
    /**
     * Returns a constant string, so logging an item never prints its fields.
     */
    override fun toString(): String = "\u2588\u2588"
}
