/*
 * Holds one FAQ entry read from JSON and converts it to a KeyValue.
 */
package com.cydador.android.data.api.responses.models

import app.model14.KeyValue
import com.google.gson.annotations.SerializedName

data class ApiFaq(
    @SerializedName("question")
    val question: String?,
    @SerializedName("answer")
    val answer: String?,
) {
    /**
     * question becomes key and answer becomes value.
     */
    fun toDomain(): KeyValue =
        KeyValue(
            key = question,
            value = answer,
        )
}
