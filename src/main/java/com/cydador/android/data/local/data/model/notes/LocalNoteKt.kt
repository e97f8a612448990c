@file:JvmName("LocalNoteKt")

package com.cydador.android.data.local.data.model.notes

import reminder.ReminderDetails
import reminder.ReminderType

/**
 * Type matching is exact and case-sensitive; any other stored string, such as "reminder", maps to
 * UNKNOWN instead of failing.
 */
fun LocalNote.toDomain(): ReminderDetails =
    ReminderDetails(
        id = id,
        version = version,
        created = created,
        modified = modified,
        title = title,
        text = text,
        type = when (type) {
            "REMINDER" -> ReminderType.REMINDER
            "BASIC" -> ReminderType.BASIC
            "PIN" -> ReminderType.PIN
            else -> ReminderType.UNKNOWN
        },
        cydadorId = cydadorId,
        tags = tags,
        expiry = expiry,
        link = link?.toDomain(),
    )
