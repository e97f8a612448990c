/*
 * Saves each new answer text into its survey item, then runs the holder's answer-changed callback.
 */
package poll

import app.model8.Pair2
import kotlin.jvm.internal.Lambda

class SurveyAnswerChangeLambda(val questionHolder: SurveyQuestionsAdapter.SurveyQuestionViewHolder, val surveyItem: Pair2) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(res: String?) {
        surveyItem.value = res
        questionHolder.onAnswerChanged()
    }
}
