/*
 * Shows the post_reaction_update_error toast on the view when invoked, leaving progress untouched.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

internal class ReactionUpdateErrorHandler(private val view: PostView, selected: Boolean) : () -> Unit {

    override fun invoke() {
        PostView.showToast(view, R.string.post_reaction_update_error)
    }

}
