/*
 * Handles the result of the privilege check after a 403: false means privileges are missing, so
 * the app settings are loaded and turned into the privileges-not-met error, while true rethrows
 * the original 403.
 */
package com.cydador.android.features.calendar

import app.calendar.items.CalendarItem
import forms.Record
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class PrivilegeCheckMapper(
    val owner: CydadorCalendarViewModel,
    val user: Record,
    val error: Throwable,
) : Function<Boolean, SingleSource<List<CalendarItem>>> {
    override fun apply(t: Boolean): SingleSource<List<CalendarItem>> {
        return if (!t) {
            owner.connectivity.getSettings()
                .flatMap(PrivilegesErrorMapper(this))
        } else {
            Single.error(error) // privileges are met, so this was a regular 403
        }
    }
}
