package com.cydador.android.data.api.responses.models.post

import app.event.Contact
import com.google.gson.annotations.SerializedName

data class ApiTextSection(
    @SerializedName("sectionName")
    val sectionName: String?,

    @SerializedName("mimeType")
    val mimeType: String?,

    @SerializedName("content")
    val content: String?,

    @SerializedName("triggerRef")
    val triggerRef: String?,

    @SerializedName("displayOrder")
    val displayOrder: Int?
) {
    /**
     * toString returns a fixed literal, so logging a section never prints its field values.
     */
    override fun toString() = "██"

    fun toDomain(): Contact = Contact(
        firstName = sectionName,
        lastName = mimeType,
        email = content,
        phone = triggerRef,
        rank = displayOrder
    )
}
