/*
 * Holds one calendar event row for the calendar_events table; every field except allDay may be
 * null.
 */
package com.cydador.android.data.local.data.model.calendar

import java.util.Date

internal data class LocalEvent(
    val uid: String?,
    val timezone: String?,
    val timestamp: Date?,
    val start: Date?,
    val end: Date?,
    val summary: String?,
    val description: String?,
    val status: String?,
    val allDay: Boolean,
) {
    /**
     * A fixed string replaces the generated output, so printing an event shows none of its fields.
     */
    override fun toString(): String = "██"

    companion object {
        internal const val TABLE_NAME = "calendar_events"
    }
}
