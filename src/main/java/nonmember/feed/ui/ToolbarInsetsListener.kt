/*
 * Pads the top of the toolbar by the top inset of the insets passed in, then returns those insets
 * consumed to the caller; the view argument is ignored in favour of the toolbar looked up from the
 * activity.
 */
package nonmember.feed.ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import com.vitastudent.my.R
import app.ui2.ViewUtils
import views.InsetsCompat
import views.InsetsListener

internal class ToolbarInsetsListener(private val activity: NonMemberCydadorFeedActivity) : InsetsListener {
	override fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat {
		val toolbar = activity.findCachedViewById(R.id.vpp_toolbar) as Toolbar
		ViewUtils.applyPadding(toolbar, top = insets.topInset())
		return insets.consumeInsets()
	}
}
