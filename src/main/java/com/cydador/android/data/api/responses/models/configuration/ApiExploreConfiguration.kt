/*
 * Holds three explore flags read by Gson and turns them into either a domain TripleFlags or a
 * local stored model.
 */
package com.cydador.android.data.api.responses.models.configuration

import app.settings.TripleFlags
import com.cydador.android.data.local.data.model.configuration.LocalExploreConfiguration
import com.google.gson.annotations.SerializedName

data class ApiExploreConfiguration(
    @SerializedName("adsEnabled") val adsEnabled: Boolean,
    @SerializedName("groupsEnabled") val groupsEnabled: Boolean,
    @SerializedName("groupsOrderedByMemberCount") val groupsOrderedByMemberCount: Boolean,
) {

    /**
     * Returns a fixed string instead of the data class's generated field listing, so printing an
     * instance shows no flag values.
     */
    override fun toString() = "\u2588\u2588"

    /**
     * Arguments are positional and all Boolean, so swapping two would silently swap flags with no
     * compile error.
     */
    internal fun toDomainExploreConfiguration() = TripleFlags(
        adsEnabled,
        groupsEnabled,
        groupsOrderedByMemberCount
    )

    /**
     * Same positional order as the domain mapping.
     */
    internal fun toLocalExploreConfiguration() = LocalExploreConfiguration(
        adsEnabled,
        groupsEnabled,
        groupsOrderedByMemberCount
    )
}
