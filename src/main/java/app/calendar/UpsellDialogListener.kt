/*
 * Opens the stored URL in a custom tab tinted with the activity's palette whenever callback a
 * runs, whatever the DialogAction.
 */
package app.calendar

import android.net.Uri
import app.links.CustomTabs
import com.cydador.android.features.calendar.CydadorCalendarActivity

class UpsellDialogListener(
        private val activity: CydadorCalendarActivity,
        private val url: String
): d3.g_2.f_2 {
	override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
		CustomTabs.launchWithColorRes(activity, Uri.parse(url), activity.colorPalette)
	}
}
