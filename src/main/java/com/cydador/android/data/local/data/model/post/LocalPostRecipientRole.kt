package com.cydador.android.data.local.data.model.post

/**
 * Links a [LocalPost] to one of the roles it is addressed to.
 */
data class LocalPostRecipientRole(
    val postId: String?,
    val recipientRole: String?,
) {
    companion object {
        /**
         * Table holding one row per post and recipient role pair.
         */
        const val TABLE_NAME = "post_recipient_roles"
    }
}
