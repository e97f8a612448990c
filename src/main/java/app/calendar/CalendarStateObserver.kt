/*
 * Turns each CalendarStatus into changes on CydadorCalendarActivity. Every status first cancels
 * the pending loading-indicator timer held in activity.loadDisposable. LoadingStatus then starts a
 * new timer, and any other status hides the progress bar at once. Error statuses show a toast,
 * LoadedStatus decorates the calendar with the loaded days, and PrivilegesNotMetStatus builds a
 * dialog whose wording and buttons depend on whether featureName is present.
 */
package app.calendar

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.features.calendar.CydadorCalendarViewModel.CalendarStatus
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import java.util.concurrent.TimeUnit
import scheduling.applyScheduler

/**
 * Reacts to calendar status updates: loading indicator, errors, loaded days and missing privileges.
 */
class CalendarStateObserver(
        internal val activity: CydadorCalendarActivity,
): Observer<CalendarStatus> {
	override fun onChanged(status: CalendarStatus?) {
		if (status == CalendarStatus.LoadingStatus) {
			// Disposing the previous timer first stops two overlapping loads from leaving two
			// timers that could both show the bar.
			activity.loadDisposable?.dispose()
			// the loading indicator is only shown once loading has taken 250 ms
			val disposable = dy.e_2.k(activity.tracker.applyScheduler(cx.v_2.x(250L, TimeUnit.MILLISECONDS, ey.a_2.b)), null, {
				activity.findViewById<MaterialProgressBar>(R.id.mpb_apc_loading).visibility = View.VISIBLE
			}, 1)
			// The timer is given to activity.disposables and kept in loadDisposable, so the next
			// status change can dispose it before it fires.
			activity.disposables.b(disposable)
			activity.loadDisposable = disposable
		} else {
			// Disposing before hiding stops a timer that has not fired yet from showing the bar
			// after loading has ended.
			activity.loadDisposable?.dispose()
			activity.findViewById<MaterialProgressBar>(R.id.mpb_apc_loading).visibility = View.GONE
		}
		if (status == CalendarStatus.NetworkErrorStatus) {
			activity.showErrorToast(R.string.feature_calendar_no_internet)
		} else if (status == CalendarStatus.GenericErrorStatus) {
			activity.showErrorToast(R.string.feature_calendar_error_try_again)
		} else if (status is CalendarStatus.LoadedStatus) {
			val calendarView = activity.findViewById<MaterialCalendarView>(R.id.mcv_apc_calendar)
			// Each LoadedStatus adds another decorator; earlier decorators are not removed here.
			calendarView.addDecorator(activity.EventDayDecorator(status.days))
		} else if (status is CalendarStatus.PrivilegesNotMetStatus) {
			// The privileges are joined for the message, e.g. [A, B] becomes "A, B".
			val privileges = status.privileges.joinToString(", ")
			val upsellUrl = status.featureName
			val builder = d3.g_2.a_2(activity)
			builder.p(R.string.feature_calendar_missing_privilege_title)
			// With no featureName, only the OK resource is used. With one, the cancel and
			// upsell-positive resources are used, and UpsellDialogListener is attached with
			// featureName as its URL.
			if (upsellUrl == null) {
				builder.c(R.string.feature_calendar_missing_privilege_content, privileges)
				builder.n(R.string.feature_calendar_ok)
				builder.m(activity.colorPalette.colorRes())
			} else {
				builder.c(R.string.feature_calendar_missing_privilege_upsell_content, privileges)
				val upsellBuilder = builder.l(R.string.feature_calendar_cancel)
				upsellBuilder.n(R.string.feature_calendar_missing_privilege_upsell_positive)
				upsellBuilder.m(activity.colorPalette.colorRes())
				upsellBuilder.u = UpsellDialogListener(activity, upsellUrl)
			}
			builder.o()
		}
	}
}
