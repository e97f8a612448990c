/*
 * Shares the URL from the view model's current state as text.
 */
package sharepost.ui

import android.view.View
import com.cydador.android.ui.posts.details.share.SharePostActivity
import app.cydador.creation.AppHelper

internal class ShareClickListener(private val activity: SharePostActivity) : View.OnClickListener {
	override fun onClick(v: View) {
		// The !! makes this throw if no state has been posted yet.
		AppHelper.shareText(activity, activity.viewModel.uiState.value!!.url)
	}
}
