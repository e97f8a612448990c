package com.cydador.android.data.api.responses.models.post

import app.event.PlaybackFlags
import wb.b_2

/**
 * Nullable flags are passed on as null rather than turned into false.
 */
data class ApiPostEditPermissions(
    @b_2("title")
    val title: Boolean,
    @b_2("text")
    val text: Boolean,
    @b_2("canComment")
    val canComment: Boolean,
    @b_2("canLike")
    val canLike: Boolean,
    @b_2("canDislike")
    val canDislike: Boolean,
    @b_2("recipients")
    val recipients: Boolean,
    @b_2("recipientRoles")
    val recipientRoles: Boolean?,
    @b_2("fileUploads")
    val fileUploads: Boolean,
    @b_2("imageUploads")
    val imageUploads: Boolean,
    @b_2("amount")
    val amount: Boolean?,
    @b_2("quantity")
    val quantity: Boolean?,
    @b_2("frequency")
    val frequency: Boolean?,
    @b_2("mandatory")
    val mandatory: Boolean?,
    @b_2("allowMultiple")
    val allowMultiple: Boolean?,
    @b_2("info")
    val info: Boolean?,
    @b_2("location")
    val location: Boolean?,
    @b_2("durationBounds")
    val durationBounds: Boolean?,
    @b_2("hideGuestList")
    val hideGuestList: Boolean?,
    @b_2("maxGuests")
    val maxGuests: Boolean?,
) {
    fun toDomain(): PlaybackFlags {
        // Arguments are positional, so their order must match the PlaybackFlags constructor.
        // Swapping two adjacent Booleans would still compile but mix up permissions.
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
