/*
 * Always fails, carrying the user's groups (an empty set when null) and the session caption (an
 * empty string when null), so the calendar load ends in PrivilegesNotMetStatus.
 */
package com.cydador.android.features.calendar

import app.calendar.items.CalendarItem
import app.settings.AppSettings
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Turns the loaded settings into the privileges-not-met error.
class PrivilegesErrorMapper(val owner: PrivilegeCheckMapper) : Function<AppSettings, SingleSource<List<CalendarItem>>> {
    override fun apply(t: AppSettings): SingleSource<List<CalendarItem>> {
        return Single.error(
            CydadorCalendarViewModel.CydadorPrivilegesNotMetException(owner.user.groups.orEmpty(), t.sessionSettings.caption.orEmpty())
        )
    }
}
