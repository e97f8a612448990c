package com.cydador.android.data.api.responses.models.post

import app.formula.Aliased
import app.formula.ApiInfoDomain
import app.formula.Pair2
import app.formula.Tagged
import com.google.gson.annotations.SerializedName

data class ApiInfo(
    @SerializedName("type")
    val type: String?,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("answer")
    val answer: String? = null, //single answer
    @SerializedName("answers")
    val answers: List<String>? = null, //multiple answers
    @SerializedName("options")
    val options: List<String>? = null
) {
    companion object {
        const val INFO_ITEM = "InfoItem"
        const val CHOICES_INFO_ITEM = "ChoicesInfoItem"
        const val CHOICE_INFO_ITEM = "ChoiceInfoItem"
    }

    /**
     * An unknown or null type yields null. A missing label becomes "" and missing options an empty
     * list. The answers come back as toRemote writes them.
     */
    fun toDomain(): ApiInfoDomain? {
        return when (type) {
            INFO_ITEM -> Pair2(
                key = label ?: "", value = answer
            )
            CHOICE_INFO_ITEM -> Tagged(
                name = label ?: "",
                tags = options ?: emptyList(), note = answer
            )
            CHOICES_INFO_ITEM -> Aliased(
                name = label ?: "",
                tags = options ?: emptyList(), aliases = answers
            )
            else -> null
        }
    }

    /**
     * Returns a constant, so field values never appear in logs or string output.
     */
    override fun toString() = "██"

}
