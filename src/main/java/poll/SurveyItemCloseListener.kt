/*
 * Forwards clicks to the survey item view's close callback, if one is set.
 */
package poll

import android.view.View
import com.cydador.android.ui.posts.media.poll.PostSurveyItemView

class SurveyItemCloseListener(val surveyItemView: PostSurveyItemView): View.OnClickListener {
    override fun onClick(v: View?) {
        surveyItemView.onCloseClicked?.invoke()
    }
}
