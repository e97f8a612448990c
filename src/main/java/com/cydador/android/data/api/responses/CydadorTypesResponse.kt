/*
 * Gson maps the "types" array of plain strings; may be null.
 */
package com.cydador.android.data.api.responses

import com.google.gson.annotations.SerializedName

data class CydadorTypesResponse(
    @SerializedName("types")
    val types: List<String>?
)
