/*
 * Builds a Group2 from persona, which must be assigned first, and sets its flags from only the
 * first notification preference row when one exists.
 */
package com.cydador.android.data.local.data.model.persona

import app.membership2.Group2

class LocalCompletePersona {
    lateinit var persona: LocalPersona

    var notificationPrefs: List<LocalNotificationPreferences> = listOf()

    fun mapToDomain(): Group2 {
        val group = persona.mapToDomain()
        if (notificationPrefs.isNotEmpty()) {
            group.flags = notificationPrefs[0].mapToDomain()
        }
        return group
    }
}
