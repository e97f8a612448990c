/*
 * Holds one activity record and names its table through TABLE_NAME.
 */
package com.cydador.android.data.local.data.model

import java.util.Date

/**
 * Callers must pass id, type, at, memberName and postType; every other field defaults to null.
 */
data class LocalActivity(
    var id: String?,
    val type: String?,
    var at: Date?,
    var modified: Date? = null,
    var memberName: String?,
    var cydadorId: String? = null,
    var cydadorName: String? = null,
    var postId: String? = null,
    var postUri: String? = null,
    var postType: String?,
    var amount: Int? = null,
    var title: String? = null,
    var currency: String? = null,
    var description: String? = null
) {

    /**
     * Returns a fixed string instead of field values, so logging an instance shows none of its
     * contents.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "activities"
    }
}
