package sharepost.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.cydador.android.ui.posts.details.share.SharePostActivity
import com.vitastudent.my.R
import app.cydador.creation.AppHelper

/**
 * On click, copies the text shown in the URL view to the clipboard and shows a confirmation toast;
 * the value comes from the view, not the view model.
 */
internal class CopyUrlClickListener(private val activity: SharePostActivity) : View.OnClickListener {
	override fun onClick(v: View) {
		AppHelper.copyToClipboard(activity, (activity.findViewById<View>(R.id.tv_asp_url) as AppCompatTextView).text.toString())
		AppHelper.showToast(activity, activity.getString(R.string.share_post_url_copy))
	}
}
