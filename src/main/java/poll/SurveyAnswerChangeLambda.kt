package poll

import app.model.SurveyQuestion
import kotlin.jvm.internal.Lambda

class SurveyAnswerChangeLambda(val questionHolder: SurveyQuestionsAdapter.SurveyQuestionViewHolder, val surveyItem: SurveyQuestion) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(res: String?) {
        // The answer is stored before notifying, so the holder's callback sees the new value.
        surveyItem.value = res
        questionHolder.onAnswerChanged()
    }
}
