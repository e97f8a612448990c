/*
 * Holds interest group names as plain strings from the groups key.
 */
package com.cydador.android.data.api.responses

import com.google.gson.annotations.SerializedName

data class InterestGroupsResponse(
    @SerializedName("groups")
    val groups: List<String>?
) {
    override fun toString(): String = "\u2588\u2588"
}
