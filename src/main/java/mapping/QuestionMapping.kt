package mapping

import app.item.ParcelableItem
import app.questionnaire.question.Question
import app.question.mapping.toDomainQuestion as toQuestion

/** A padoq's required-info item as a question (app.question.mapping's), as the join pager reads it. */
internal fun ParcelableItem.toDomainQuestion(): Question = toQuestion()
