/*
 * Wraps the set of privilege levels and turns each one into a domain Source.
 */
package com.cydador.android.data.api.responses

import user.Source
import com.google.gson.annotations.SerializedName

data class ApiUserPrivilegesResponse(
        @SerializedName("levels")
        val levels: Set<ApiPrivileges>?
) {

    /**
     * levels must be non-null, or !! throws; an empty set gives an empty set.
     */
    fun toDomain(): Set<Source> {
        return levels!!
                .map(ApiPrivileges::toDomain)
                .toSet()
    }
}
