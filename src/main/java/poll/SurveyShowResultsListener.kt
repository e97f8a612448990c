/*
 * On click, invokes the survey item view's show-results callback when one is set.
 */
package poll

import android.view.View
import com.cydador.android.ui.posts.media.poll.PostSurveyItemView

class SurveyShowResultsListener(val surveyItemView: PostSurveyItemView): View.OnClickListener {
    override fun onClick(v: View?) {
        surveyItemView.onShowResultsClicked?.invoke()
    }
}
