/*
 * Forwards clicks to the survey item view's show-responses callback, if one is set.
 */
package poll

import android.view.View
import com.cydador.android.ui.posts.media.poll.PostSurveyItemView

class SurveyResponsesButtonListener(val surveyItemView: PostSurveyItemView): View.OnClickListener {
    override fun onClick(v: View?) {
        surveyItemView.onShowResponsesClicked?.invoke()
    }
}
