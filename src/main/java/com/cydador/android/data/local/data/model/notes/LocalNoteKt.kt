/*
 * Maps a stored note row to the domain ReminderDetails. It copies fields one to one. Schedule,
 * state and owner stay null for LocalCompleteNote to fill.
 */
@file:JvmName("LocalNoteKt")

package com.cydador.android.data.local.data.model.notes

import reminder.ReminderDetails
import reminder.ReminderType

/**
 * Type matching is exact and case-sensitive: "reminder" or any unknown string becomes UNKNOWN.
 */
fun LocalNote.toDomain(): ReminderDetails =
    ReminderDetails(
        name = id,
        priority = version,
        createdAt = created,
        updatedAt = modified,
        subject = title,
        location = text,
        kind = when (type) {
            "REMINDER" -> ReminderType.REMINDER
            "BASIC" -> ReminderType.BASIC
            "PIN" -> ReminderType.PIN
            else -> ReminderType.UNKNOWN
        },
        summary = cydadorId,
        schedule = null,
        items = tags,
        endDate = expiry,
        settings = link?.toDomain(),
        state = null,
        owner = null,
    )
