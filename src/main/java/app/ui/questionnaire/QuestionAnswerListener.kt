/*
 * Adapts QuestionView.AnswerListener onto a QuestionItem's callbacks. A selected answer goes to
 * onAnswer; a next request calls onSkip and drops its answer.
 */
package app.ui.questionnaire

import app.item.ParcelableItem
import app.logging.Logger
import com.cydador.android.core.ui.features.questionnaire.QuestionView

class QuestionAnswerListener(private val item: QuestionnaireFragment.QuestionItem) : QuestionView.AnswerListener {

    override fun onAnswerSelected(answer: ParcelableItem) {
        Logger.debug("Question answered: $answer")
        item.onAnswer(answer)
    }

    override fun onNextRequested(answer: ParcelableItem) {
        Logger.debug("Question skipped")
        item.onSkip()
    }

}
