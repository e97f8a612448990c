/*
 * Lists interests, each with a name and the set of group names it belongs to, as parsed from JSON.
 */
package com.cydador.android.data.api.responses

import com.google.gson.annotations.SerializedName

data class InterestsResponse(
    @SerializedName("interests")
    val interests: List<ApiInterest>?
) {
    data class ApiInterest(
        @SerializedName("name")
        val name: String?,
        @SerializedName("groups")
        val groups: Set<String>?
    ) {
        override fun toString(): String = "\u2588\u2588"
    }

    override fun toString(): String = "\u2588\u2588"
}
