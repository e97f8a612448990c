/*
 * Holds a Gson-parsed persona entry and maps its id, alias and quantity unchanged to a
 * LabeledValue's name, title and position.
 */
package com.cydador.android.data.api.responses.models.post

import app.model4.LabeledValue
import com.google.gson.annotations.SerializedName

data class ApiEventSummaryPersona(
    @SerializedName("id")
    val id: String?,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("quantity")
    val quantity: Int?
) {
    fun toEventSummaryPersona(): LabeledValue = LabeledValue(name = id, title = alias, position = quantity)
}
