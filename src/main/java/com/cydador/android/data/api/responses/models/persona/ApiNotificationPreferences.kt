package com.cydador.android.data.api.responses.models.persona

import app.membership2.Flags
import wb.b_2

data class ApiNotificationPreferences(
    @b_2("enablePush")
    val enablePush: Boolean,
    @b_2("enablePostsFromAdmin")
    val enablePostsFromAdmin: Boolean,
    @b_2("enablePaymentRequest")
    val enablePaymentRequest: Boolean,
    @b_2("enableMessages")
    val enableMessages: Boolean,
    @b_2("enablePost")
    val enablePost: Boolean,
    @b_2("enableEventInvite")
    val enableEventInvite: Boolean,
    @b_2("enableReceivedPayment")
    val enableReceivedPayment: Boolean,
    @b_2("enableJoinRequest")
    val enableJoinRequest: Boolean,
    @b_2("enableAdvertRequest")
    val enableAdvertRequest: Boolean,
) {
    /**
     * Each field maps to one flag by position (enablePush to first through enableAdvertRequest to
     * ninth). toApi must keep the same pairing, or a round trip swaps preferences.
     */
    fun toDomain() =
        Flags(
            first = enablePush,
            second = enablePostsFromAdmin,
            third = enablePaymentRequest,
            fourth = enableMessages,
            fifth = enablePost,
            sixth = enableEventInvite,
            seventh = enableReceivedPayment,
            eighth = enableJoinRequest,
            ninth = enableAdvertRequest,
        )

    /**
     * Returns a fixed string, so logging this object never prints the preference values.
     */
    override fun toString(): String = "██"
}

fun Flags.toApi(): ApiNotificationPreferences =
    ApiNotificationPreferences(
        enablePush = first,
        enablePostsFromAdmin = second,
        enablePaymentRequest = third,
        enableMessages = fourth,
        enablePost = fifth,
        enableEventInvite = sixth,
        enableReceivedPayment = seventh,
        enableJoinRequest = eighth,
        enableAdvertRequest = ninth,
    )
