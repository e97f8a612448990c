package surveysummary

import app.model8.Section
import ix.f_2

/** Puts each respondent's avatar (by persona id) on the question's answers and republishes it. */
class SurveyAnswerClickHandler(
    val viewModel: SurveyQuestionViewModel,
    val question: Section
) : f_2<Map<String, String>> {

    override fun accept(avatars: Map<String, String>) {
        question.items.forEach { item -> item.detail.note = avatars[item.detail.subtitle] }
        viewModel.state.value = question
    }
}
