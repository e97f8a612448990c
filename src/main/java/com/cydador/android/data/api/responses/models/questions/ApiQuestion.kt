package com.cydador.android.data.api.responses.models.questions

import com.cydador.android.data.api.responses.models.post.ApiPollAnswer
import com.cydador.android.data.api.responses.models.post.ApiPollMultipleAnswer
import com.cydador.android.data.api.responses.models.post.ApiPollSingleAnswer
import app.mapper.nullIfBlank
import app.questionnaire.question.ChoiceQuestion
import app.questionnaire.question.MultiChoiceQuestion
import app.questionnaire.question.Question
import app.questionnaire.question.TextQuestion
import com.google.gson.annotations.SerializedName

/**
 * Wire model for a questionnaire question. The JSON key "question" fills order.
 */
data class ApiQuestion(
    @SerializedName("type")
    var type: String?,

    @SerializedName("id")
    var id: String?,

    @SerializedName("label")
    var title: String?,

    @SerializedName("answer")
    var answer: ApiPollAnswer? = null,

    @SerializedName("options")
    var options: List<String>? = null,

    @SerializedName("question")
    var order: Int?,

    @SerializedName("adminOnly")
    var optional: Boolean?,

    @SerializedName("disabled")
    var hidden: Boolean?,

    @SerializedName("queryTag")
    var hint: String?,

    @SerializedName("skipToQuestion")
    var maxLength: Int?,

    @SerializedName("format")
    var pattern: String?,

    @SerializedName("nextQuestion")
    var pollpoints: List<Int>?
) {
    /**
     * toString returns a fixed literal, so logging a question never prints its title, hint or
     * answer.
     */
    override fun toString() = "██"

    /**
     * A null type, or one that nullIfBlank maps to null, yields null instead of an exception.
     * Callers therefore get null for a missing type but an exception for an unrecognised one.
     */
    fun toDomain(): Question? {
        if (type?.nullIfBlank() == null) {
            return null
        }
        // These types match the strings Element.toRemote writes. An answer of the wrong class
        // becomes null through as? rather than throwing. Only ChoiceInfoItem keeps pollpoints,
        // and any other type string throws. A missing id, title or hint reads as empty.
        return when (type) {
            "ChoiceInfoItem" -> ChoiceQuestion(
                title = title.orEmpty(),
                id = id.orEmpty(),
                order = order,
                optional = optional,
                hidden = hidden,
                hint = hint.orEmpty(),
                maxLength = maxLength,
                options = options.orEmpty(),
                optionIds = pollpoints.orEmpty(),
                answer = (answer as? ApiPollSingleAnswer)?.toDomain()
            )
            "ChoicesInfoItem" -> MultiChoiceQuestion(
                title = title.orEmpty(),
                id = id.orEmpty(),
                order = order,
                optional = optional,
                hidden = hidden,
                hint = hint.orEmpty(),
                maxLength = maxLength,
                options = options.orEmpty(),
                selected = (answer as? ApiPollMultipleAnswer)?.toDomain()
            )
            "InfoItem" -> TextQuestion(
                title = title.orEmpty(),
                id = id.orEmpty(),
                order = order,
                optional = optional,
                hidden = hidden,
                hint = hint.orEmpty(),
                maxLength = maxLength,
                answer = (answer as? ApiPollSingleAnswer)?.toDomain(),
                pattern = pattern
            )
            else -> throw IllegalArgumentException("Unknown question type: $type")
        }
    }
}

fun toRemote(question: Question): ApiQuestion = when (question) {
    is TextQuestion -> ApiQuestion(
        type = "InfoItem",
        title = question.title,
        id = question.id,
        answer = question.answer?.let { ApiPollSingleAnswer(it) },
        options = null,
        order = question.order,
        optional = question.isOptional,
        hidden = question.isHidden,
        hint = question.hint,
        maxLength = question.maxLength,
        pattern = question.pattern,
        pollpoints = null
    )
    is ChoiceQuestion -> ApiQuestion(
        type = "ChoiceInfoItem",
        title = question.title,
        id = question.id,
        answer = question.answer?.let { ApiPollSingleAnswer(it) },
        options = question.options,
        order = question.order,
        optional = question.isOptional,
        hidden = question.isHidden,
        hint = question.hint,
        maxLength = question.maxLength,
        pattern = null,
        pollpoints = question.optionIds
    )
    is MultiChoiceQuestion -> ApiQuestion(
        type = "ChoicesInfoItem",
        title = question.title,
        id = question.id,
        answer = question.selected?.let { ApiPollMultipleAnswer(it) },
        options = question.options,
        order = question.order,
        optional = question.isOptional,
        hidden = question.isHidden,
        hint = question.hint,
        maxLength = question.maxLength,
        pattern = null,
        pollpoints = null
    )
    else -> error("Unsure how to convert this type into remote: ${question::class.java.simpleName}")
}
