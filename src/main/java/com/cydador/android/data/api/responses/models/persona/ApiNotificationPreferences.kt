package com.cydador.android.data.api.responses.models.persona

import app.membership2.Flags
import com.google.gson.annotations.SerializedName

data class ApiNotificationPreferences(
    @SerializedName("enablePush")
    val enablePush: Boolean,
    @SerializedName("enablePostsFromAdmin")
    val enablePostsFromAdmin: Boolean,
    @SerializedName("enablePaymentRequest")
    val enablePaymentRequest: Boolean,
    @SerializedName("enableMessages")
    val enableMessages: Boolean,
    @SerializedName("enablePost")
    val enablePost: Boolean,
    @SerializedName("enableEventInvite")
    val enableEventInvite: Boolean,
    @SerializedName("enableReceivedPayment")
    val enableReceivedPayment: Boolean,
    @SerializedName("enableJoinRequest")
    val enableJoinRequest: Boolean,
    @SerializedName("enableAdvertRequest")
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
     * Returns a fixed string in place of the generated one, so printing an instance never shows
     * the preference values.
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
