/*
 * Holds a status record that Gson fills from JSON by the key names given; lastUpdated may be
 * absent and is then null.
 */
package com.cydador.android.data.api.responses.models.status

import m00.p_2
import com.google.gson.annotations.SerializedName

data class ApiCydadorStatus(
        @SerializedName("cydadorName")
        val cydadorName: String?,
        @SerializedName("lastUpdated")
        val lastUpdated: p_2? = null,
        @SerializedName("isNew")
        val isNew: Boolean
) {
    /**
     * Returns a constant string, so no field value shows in the string form.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
