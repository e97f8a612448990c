/*
 * Hides the progress indicator on the owning handler's view and shows the no_internet toast.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

internal class VoteErrorNoInternetHandler(private val owner: ReactionResultHandler) : () -> Unit {

    override fun invoke() {
        owner.view.setProgressVisible(false)
        PostView.showToast(owner.view, R.string.no_internet)
    }

}
