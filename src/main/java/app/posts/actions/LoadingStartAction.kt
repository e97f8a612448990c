/*
 * Shows the given post view's progress indicator when invoked.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView

class LoadingStartAction(private val view: PostView) : () -> Unit {

    override fun invoke() {
        view.setProgressVisible(true)
    }

}
