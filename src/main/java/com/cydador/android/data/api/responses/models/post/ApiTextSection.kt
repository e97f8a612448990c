package com.cydador.android.data.api.responses.models.post

import app.event.Contact
import wb.b_2

data class ApiTextSection(
    @b_2("sectionName")
    val sectionName: String?,

    @b_2("mimeType")
    val mimeType: String?,

    @b_2("content")
    val content: String?,

    @b_2("triggerRef")
    val triggerRef: String?,

    @b_2("displayOrder")
    val displayOrder: Int?
) {
    /**
     * Returns a fixed string, so section content never appears when the object is printed or
     * logged.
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
