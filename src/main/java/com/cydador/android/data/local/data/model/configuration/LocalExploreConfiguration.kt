/*
 * Holds three explore flags and converts them into TripleFlags by position, so argument order
 * decides which flag lands where. toString hides field values.
 */
package com.cydador.android.data.local.data.model.configuration

import app.settings.TripleFlags

data class LocalExploreConfiguration(
    val adsEnabled: Boolean,
    val groupsEnabled: Boolean,
    val groupsOrderedByMemberCount: Boolean,
) {
    override fun toString () = "██"

    internal fun toDomainExploreConfiguration() =
        TripleFlags (adsEnabled, groupsEnabled, groupsOrderedByMemberCount)
}
