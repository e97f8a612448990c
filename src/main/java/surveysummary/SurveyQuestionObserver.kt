package surveysummary

import androidx.lifecycle.Observer
import app.model8.Section
import com.cydador.android.ui.posts.details.survey.SurveySummaryQuestionActivity

/** Shows the question's answers again once they change (their avatars arrived). */
class SurveyQuestionObserver(
    val activity: SurveySummaryQuestionActivity
) : Observer<Section> {

    override fun onChanged(value: Section) {
        activity.questionAdapter.items.clear()
        activity.questionAdapter.items.addAll(value.items)
        activity.questionAdapter.notifyDataSetChanged()
    }
}
