package com.cydador.android.data.local.data.model.calendar

import calendar.BookingDetails
import timezone.ZoneResolver

/**
 * Copies the fields needed for a [LocalEvent]. The event counts as all-day when its start
 * value carries no time.
 */
internal fun BookingDetails.toLocal(zoneResolver: ZoneResolver) =
    LocalEvent(
        uid = this.uid().value,
        timezone = zoneResolver.resolve(this.dateStamp()).name,
        timestamp = this.dateStamp().value,
        start = this.dateStart().value.start.toDate(),
        end = this.dateEnd().value.start.toDate(),
        summary = this.summary().value,
        description = this.description().value,
        status = this.status().value,
        allDay = !this.dateStart().value.isTimed
    )
