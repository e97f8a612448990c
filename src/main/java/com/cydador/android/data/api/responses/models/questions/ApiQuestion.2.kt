package com.cydador.android.data.api.responses.models.questions

import app.questionnaire.question.ChoiceQuestion
import app.questionnaire.question.MultiChoiceQuestion
import app.questionnaire.question.Question
import app.questionnaire.question.TextQuestion
import com.cydador.android.data.api.responses.models.post.ApiPollAnswer
import com.cydador.android.data.api.responses.models.post.ApiPollMultipleAnswer
import com.cydador.android.data.api.responses.models.post.ApiPollSingleAnswer

/**
 * Maps each question subtype to its wire type name. Only text questions send a pattern, and only
 * single choice sends optionIds as pollpoints. A null answer stays null. Any other subtype throws
 * IllegalStateException naming the class.
 */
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
