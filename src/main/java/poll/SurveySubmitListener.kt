/*
 * On click, hands the whole survey state to the survey item view's submit callback, if one is set.
 */
package poll

import android.view.View
import app.model8.Selection
import com.cydador.android.ui.posts.media.poll.PostSurveyItemView

class SurveySubmitListener(val surveyItemView: PostSurveyItemView, val surveyState: Selection.ListChoice): View.OnClickListener {
    override fun onClick(v: View?) {
        surveyItemView.onSurveySubmitted?.invoke(surveyState)
    }
}
