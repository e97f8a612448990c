/*
 * Shows the connection-error load state in the comments list whenever a non-null value is
 * observed. The value itself is never read, and null is ignored.
 */
package app.postpreview

import androidx.lifecycle.Observer
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R

class ConnectionErrorObserver<T>(private val activity: PostPreviewActivity) : Observer<T> {
	override fun onChanged(t: T) {
		if (t != null) {
			activity.findViewById<PostCommentsListView>(R.id.pclv_app_comments).showLoadState(PostCommentsListView.LoadState.CONNECTION_ERROR)
		}
	}
}
