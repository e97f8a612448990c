package com.cydador.android.data.local.data.model.cydador

import com.google.gson.annotations.SerializedName
import forms.Choice

/**
 * Gson fills these fields from the JSON keys extType and values, and either may be null.
 */
data class LocalExtTypeTemplate(
    @SerializedName("extType")
    val extType: String?,
    @SerializedName("values")
    val values: List<String>?
) {
    fun toDomain(): Choice = Choice(
        extType,
        values
    )

    /**
     * toString hides the field values, so logs never show template contents.
     */
    override fun toString(): String = "\u2588\u2588"
}
