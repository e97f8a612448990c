/*
 * Reloads the comments by asking the details view model to refresh.
 */
package app.postpreview

import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity

class CommentsRefreshAction(private val activity: PostPreviewActivity) : () -> Unit {
	override fun invoke() {
		activity.detailsViewModel.refresh()
	}
}
