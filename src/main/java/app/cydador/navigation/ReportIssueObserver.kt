/*
 * Observer that, once app settings arrive with a locale, turns the screen's action button into a
 * report-issue button and hides the secondary action.
 */
package app.cydador.navigation

import androidx.lifecycle.Observer
import app.settings.AppSettings
import app.ui2.setVisible
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.vitastudent.my.R
import android.view.View
import ui.clicks.setDebouncedClickListener
import compat.DrawableCompatUtil

class ReportIssueObserver<T>(
    val activity: CydadorViewActivity,
) : Observer<T> {
    override fun onChanged(value: T?) {
        // This unchecked cast throws if the value is null or not AppSettings. A null locale
        // returns before any view is changed.
        val settings = value as AppSettings
        settings.locale ?: return
        // The click handler captures these settings, so each new settings value replaces the
        // listener.
        activity.binding.actionButton.setDebouncedClickListener(onClick = OpenLinkHandler(this@ReportIssueObserver, settings))
        activity.binding.actionButton.setText(R.string.reports_action)
        activity.binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(
            DrawableCompatUtil.getDrawable(activity.resources, R.drawable.ic_cydador_view_report_issue, null),
            null,
            null,
            null
        )
        activity.binding.actionButton.setVisible()
        activity.binding.secondaryAction.visibility = View.GONE
    }
}
