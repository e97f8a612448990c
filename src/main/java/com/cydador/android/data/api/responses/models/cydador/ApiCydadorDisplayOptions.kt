/*
 * Gson model holding an optional set of option strings, with masked text output.
 */
package com.cydador.android.data.api.responses.models.cydador

import com.google.gson.annotations.SerializedName

data class ApiCydadorDisplayOptions(
    @SerializedName("options") val options: Set<String>?,
) {
    override fun toString(): String = "\u2588\u2588"
}
