package com.cydador.android.data.api.responses.models.useractivities

import com.cydador.android.data.local.data.model.LocalActivity
import app.event.ItemType
import notification.NotificationType
import wb.b_2
import java.util.Date

data class ApiActivity(
    @b_2("id")
    val id: String,
    @b_2("type")
    var type: String,
    @b_2("at")
    var at: Date,
    @b_2("isNew")
    var isNew: Boolean,
    @b_2("messageKey")
    var messageKey: NotificationType,
    @b_2("messageParameters")
    var apiMessageParameters: ApiMessageParameters
) {
    /**
     * A missing postType falls back to ItemType.UNKNOWN's name. The amount becomes points and the
     * description becomes payoffName. isNew and messageKey are not carried over.
     */
    fun toLocalActivity() = LocalActivity(
        id,
        type,
        at,
        memberName = apiMessageParameters.memberName,
        cydadorId = apiMessageParameters.cydadorId,
        cydadorName = apiMessageParameters.cydadorName,
        postId = apiMessageParameters.postId,
        postUri = apiMessageParameters.postUri,
        postType = apiMessageParameters.postType ?: ItemType.UNKNOWN.name,
        amount = apiMessageParameters.amount,
        title = apiMessageParameters.title,
        currency = apiMessageParameters.currency,
        description = apiMessageParameters.description
    )

    /**
     * Fixed output keeps field values out of logged text.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
