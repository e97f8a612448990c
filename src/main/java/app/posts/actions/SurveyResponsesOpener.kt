/*
 * Passes the stored vote's info to the post view's survey responses handler; nothing happens when
 * no handler is set.
 */
package app.posts.actions

import app.model8.Selection
import com.cydador.android.ui.posts.PostView

class SurveyResponsesOpener(
    val postView: PostView,
    val vote: Selection.ListChoice
) : () -> Unit {

    override fun invoke() {
        postView.onShowSurveyResponsesClicked?.invoke(vote.info)
    }
}
