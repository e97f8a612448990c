package com.cydador.android.data.api.responses.models.questions

import com.cydador.android.data.api.responses.models.post.ApiPollAnswer
import com.cydador.android.data.api.responses.models.post.ApiPollMultipleAnswer
import com.cydador.android.data.api.responses.models.post.ApiPollSingleAnswer
import mapper.nullIfBlank
import questionnaire.ChoiceQuestion
import questionnaire.MultiChoiceQuestion
import questionnaire.Question
import app.questionnaire.question.TextQuestion
import wb.b_2

/**
 * Wire model for a questionnaire question. The JSON key "question" fills questionNumber.
 */
data class ApiQuestion(
    @b_2("type")
    var type: String?,

    @b_2("id")
    var id: String?,

    @b_2("label")
    var label: String?,

    @b_2("answer")
    var answer: ApiPollAnswer? = null,

    @b_2("options")
    var options: List<String>? = null,

    @b_2("question")
    var questionNumber: Int?,

    @b_2("adminOnly")
    var adminOnly: Boolean?,

    @b_2("disabled")
    var disabled: Boolean?,

    @b_2("queryTag")
    var queryTag: String?,

    @b_2("skipToQuestion")
    var skipToQuestion: Int?,

    @b_2("format")
    var format: String?,

    @b_2("nextQuestion")
    var nextQuestions: List<Int>?
) {
    /**
     * Fixed string output keeps labels and answers out of printed or logged text.
     */
    override fun toString() = "██"

    /**
     * A null type, or one that nullIfBlank turns into null, returns null instead of throwing.
     */
    fun toDomain(): Question? {
        if (type?.nullIfBlank() == null) {
            return null
        }
        // These types match the strings Element.toRemote writes. An answer of the wrong class
        // becomes null through as? rather than throwing. Only ChoiceInfoItem keeps nextQuestions,
        // and any other type string throws.
        return when (type) {
            "ChoiceInfoItem" -> ChoiceQuestion(
                label = label,
                id = id,
                questionNumber = questionNumber,
                adminOnly = adminOnly,
                disabled = disabled,
                queryTag = queryTag,
                skipToQuestion = skipToQuestion,
                options = options.orEmpty(),
                nextQuestions = nextQuestions,
                answer = (answer as? ApiPollSingleAnswer)?.toDomain()
            )
            "ChoicesInfoItem" -> MultiChoiceQuestion(
                label = label,
                id = id,
                questionNumber = questionNumber,
                adminOnly = adminOnly,
                disabled = disabled,
                queryTag = queryTag,
                skipToQuestion = skipToQuestion,
                options = options.orEmpty(),
                answer = (answer as? ApiPollMultipleAnswer)?.toDomain()
            )
            "InfoItem" -> TextQuestion(
                label = label,
                id = id,
                questionNumber = questionNumber,
                adminOnly = adminOnly,
                disabled = disabled,
                queryTag = queryTag,
                skipToQuestion = skipToQuestion,
                answer = (answer as? ApiPollSingleAnswer)?.toDomain(),
                format = format
            )
            else -> throw IllegalArgumentException("Unknown question type: $type")
        }
    }
}
