/*
 * Reloads the post details by calling the view model's reload on the screen's view model.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsActivity

class PostReloadAction(private val activity: PostDetailsActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.reload()
    }
}
