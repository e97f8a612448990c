/*
 * Shows the loading state in the comments list when the observed value is true. False or null does
 * nothing, so this observer never clears the loading state.
 */
package app.postpreview

import androidx.lifecycle.Observer
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R

class LoadingObserver<T>(private val activity: PostPreviewActivity) : Observer<T> {
	override fun onChanged(t: T) {
		if (t as Boolean? == true) {
			activity.findViewById<PostCommentsListView>(R.id.pclv_app_comments).showLoadState(PostCommentsListView.LoadState.LOADING)
		}
	}
}
