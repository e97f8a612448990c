/*
 * Handles a click without reading the view by opening CydadorCalendarActivity for this room's id
 * as a subject calendar, passing true as the second SubjectConfiguration argument.
 */
package nonmember.feed.ui

import android.view.View
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity

internal class CalendarLauncher(private val activity: NonMemberCydadorFeedActivity,
                                private val config: Room) : (View) -> Unit {
    override fun invoke(itemView: View) {
        activity.startActivity(CydadorCalendarActivity.createIntent(activity,
                CydadorCalendarActivity.CalendarConfiguration.SubjectConfiguration(config.id, true)))
    }
}
