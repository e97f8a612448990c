/*
 * Binds each non-null comment list it observes into the comments view, along with the image loader
 * and the preview model from the view model's current state. The view's emptiness is read before
 * binding, so the list scrolls to its last item only when it goes from empty to filled. Null
 * emissions change nothing.
 */
package app.postpreview

import androidx.lifecycle.Observer
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R
import images.imageLoader

class CommentsObserver<T>(private val activity: PostPreviewActivity) : Observer<T> {
	override fun onChanged(t: T) {
		@Suppress("UNCHECKED_CAST")
		val comments = t as List<Nothing>?

		if (comments != null) {
			activity.findViewById<PostCommentsListView>(R.id.pclv_app_comments).isListEmpty().let { wasEmpty ->
				activity.findViewById<PostCommentsListView>(R.id.pclv_app_comments).bindComments(
						activity.imageLoader(),
						comments,
						activity,
						(activity.postViewModelLazy.value.state.current() as PostPreviewViewModel.PostPreviewState.Success).previewModel
				)

				if (wasEmpty) {
					activity.findViewById<PostCommentsListView>(R.id.pclv_app_comments).scrollToLastItem(true)
				}
			}
		}
	}
}
