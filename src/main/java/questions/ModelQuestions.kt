package questions

import app.item.ParcelableItem
import app.question.mapping.toDomainQuestions
import app.questionnaire.question.Question

/** The screens' question models as the padoq update carries them (the required-info questions). */
fun List<ParcelableItem>.toModelQuestions(): List<Question> = toDomainQuestions()
