/*
 * On click, invokes the survey item view's show-responses callback when one is set.
 */
package poll

import android.view.View
import com.cydador.android.ui.posts.media.poll.PostSurveyItemView

class SurveyShowResponsesListener(val surveyItemView: PostSurveyItemView) : View.OnClickListener {
    override fun onClick(v: View?) {
        surveyItemView.onShowResponsesClicked?.invoke()
    }
}
