/*
 * Renders each posted share state: sets the URL text when one is present, enables the copy button
 * only when there is a URL, and switches between the progress bar and the URL text by the loading
 * flag.
 */
package sharepost.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.posts.details.share.SharePostActivity
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import sharepost.ui.SharePostViewModel.ShareUiState
import app.ui2.ViewUtils

internal class ShareStateObserver<T>(private val activity: SharePostActivity) : Observer<T?> {
	override fun onChanged(value: T?) {
		// The unchecked cast throws if the channel delivers null or anything other than a
		// ShareUiState.
		val state = value as ShareUiState
		// A null url leaves the previously shown text in place rather than clearing it.
		if (state.url != null) {
			(activity.findViewById<View>(R.id.tv_asp_url) as AppCompatTextView).text = state.url
		}
		(activity.findViewById<View>(R.id.psgb_asp_copy) as PaletteSolidGradientButton).isEnabled = state.url != null
		if (state.loading) {
			// While loading the URL view is made INVISIBLE, not GONE, so it keeps its place in the
			// layout.
			ViewUtils.setVisible(activity.findViewById<View>(R.id.pb_asp_loading) as MaterialProgressBar)
			(activity.findViewById<View>(R.id.tv_asp_url) as AppCompatTextView).visibility = View.INVISIBLE
		} else {
			(activity.findViewById<View>(R.id.pb_asp_loading) as MaterialProgressBar).visibility = View.GONE
			ViewUtils.setVisible(activity.findViewById<View>(R.id.tv_asp_url) as AppCompatTextView)
		}
	}
}
