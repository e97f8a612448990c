/*
 * Stores a persona's nine notification switches, converts them to Flags, and builds them from
 * either Flags or the API response model. All three conversions pass the values by position, so
 * they must keep the same order.
 */
package com.cydador.android.data.local.data.model.persona

import app.membership2.Flags
import com.cydador.android.data.api.responses.models.persona.ApiNotificationPreferences

data class LocalNotificationPreferences(
    val personaId: String,
    val enablePush: Boolean,
    val enabledPostsFromAdmin: Boolean,
    val enablePaymentRequest: Boolean,
    val enableMessages: Boolean,
    val enablePost: Boolean,
    val enableEventInvite: Boolean,
    val enableReceivedPayment: Boolean,
    val enableJoinRequest: Boolean,
    val enableAdvertRequest: Boolean
) {
    fun mapToDomain(): Flags {
        return Flags(
            enablePush,
            enabledPostsFromAdmin,
            enablePaymentRequest,
            enableMessages,
            enablePost,
            enableEventInvite,
            enableReceivedPayment,
            enableJoinRequest,
            enableAdvertRequest
        )
    }

    override fun toString(): String {
        return "██"
    }

    companion object {
        const val TABLE_NAME = "notification_prefs"
    }
}

/**
 * The API's enablePostsFromAdmin fills enabledPostsFromAdmin, and personaId comes from the caller.
 */
fun ApiNotificationPreferences.toLocal(personaId: String) =
    LocalNotificationPreferences(
        personaId, enablePush, enablePostsFromAdmin, enablePaymentRequest, enableMessages,
        enablePost, enableEventInvite, enableReceivedPayment, enableJoinRequest, enableAdvertRequest
    )

/**
 * first maps to enablePush and ninth maps to enableAdvertRequest, in the same order that
 * mapToDomain passes them.
 */
fun Flags.toLocal(personaId: String) =
    LocalNotificationPreferences(
        personaId, first, second, third, fourth,
        fifth, sixth, seventh, eighth, ninth
    )
