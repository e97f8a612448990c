/*
 * Holds a Gson-parsed member type id and optional name, and converts them into an IndexedLabel.
 */
package com.cydador.android.data.api.responses.models.wad

import app.util.IndexedLabel
import com.google.gson.annotations.SerializedName

data class ApiMemberType(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?) {

    fun toDomain() = IndexedLabel(id, name)

    override fun toString() = "██"
}
