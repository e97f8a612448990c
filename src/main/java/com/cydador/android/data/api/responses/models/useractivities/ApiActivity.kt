/*
 * Holds one activity entry that Gson fills from JSON, and turns it into a LocalActivity by copying
 * the top-level fields and flattening the nested message parameters.
 */
package com.cydador.android.data.api.responses.models.useractivities

import com.cydador.android.data.local.data.model.LocalActivity
import app.event.ItemType
import notification.NotificationType
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiActivity(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("at")
    var at: Date,
    @SerializedName("isNew")
    var isNew: Boolean,
    @SerializedName("messageKey")
    var messageKey: NotificationType,
    @SerializedName("messageParameters")
    var apiMessageParameters: ApiMessageParameters
) {
    /**
     * A missing postType becomes the name of ItemType.UNKNOWN, so the local entry always gets a
     * non-null post type; isNew and messageKey are not passed on.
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
     * Returns a constant string rather than listing the fields.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
