package com.cydador.android.data.api.responses.models.post

import app.event.PlaybackFlags
import com.google.gson.annotations.SerializedName

data class ApiPostEditPermissions(
    @SerializedName("title")
    val title: Boolean,
    @SerializedName("text")
    val text: Boolean,
    @SerializedName("canComment")
    val canComment: Boolean,
    @SerializedName("canLike")
    val canLike: Boolean,
    @SerializedName("canDislike")
    val canDislike: Boolean,
    @SerializedName("recipients")
    val recipients: Boolean,
    @SerializedName("recipientRoles")
    val recipientRoles: Boolean?,
    @SerializedName("fileUploads")
    val fileUploads: Boolean,
    @SerializedName("imageUploads")
    val imageUploads: Boolean,
    @SerializedName("amount")
    val amount: Boolean?,
    @SerializedName("quantity")
    val quantity: Boolean?,
    @SerializedName("frequency")
    val frequency: Boolean?,
    @SerializedName("mandatory")
    val mandatory: Boolean?,
    @SerializedName("allowMultiple")
    val allowMultiple: Boolean?,
    @SerializedName("info")
    val info: Boolean?,
    @SerializedName("location")
    val location: Boolean?,
    @SerializedName("durationBounds")
    val durationBounds: Boolean?,
    @SerializedName("hideGuestList")
    val hideGuestList: Boolean?,
    @SerializedName("maxGuests")
    val maxGuests: Boolean?,
) {
    fun toDomain(): PlaybackFlags {
        // Arguments are positional and all are Boolean or Boolean?, so the order must match
        // PlaybackFlags' parameters exactly. Reordering either side would still compile but would
        // silently swap flags.
        return PlaybackFlags(
            title,
            text,
            canComment,
            canLike,
            canDislike,
            recipients,
            recipientRoles,
            fileUploads,
            imageUploads,
            amount,
            quantity,
            frequency,
            mandatory,
            allowMultiple,
            info,
            location,
            durationBounds,
            hideGuestList,
            maxGuests,
        )
    }
}
