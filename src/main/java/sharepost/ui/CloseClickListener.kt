package sharepost.ui

import android.view.View
import com.cydador.android.ui.posts.details.share.SharePostActivity

/**
 * Click listener that finishes the share-post activity, whichever view was clicked.
 */
internal class CloseClickListener(private val activity: SharePostActivity) : View.OnClickListener {
	override fun onClick(v: View) {
		activity.finish()
	}
}
