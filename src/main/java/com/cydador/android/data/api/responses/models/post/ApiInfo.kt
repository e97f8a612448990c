package com.cydador.android.data.api.responses.models.post

import app.formula.Aliased
import app.formula.ApiInfoDomain
import app.formula.Pair2
import app.formula.Tagged
import wb.b_2

data class ApiInfo(
    @b_2("type")
    val type: String?,
    @b_2("label")
    val label: String? = null,
    @b_2("answer")
    val answer: String? = null, //single answer
    @b_2("answers")
    val answers: List<String>? = null, //multiple answers
    @b_2("options")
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
