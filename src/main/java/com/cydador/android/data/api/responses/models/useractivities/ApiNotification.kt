/*
 * Maps a notification received from the API into two local models: the notification itself and its
 * message parameters, both carrying the same id. Both mappers assert required fields with !!, so
 * incomplete input throws a NullPointerException rather than yielding a partial record.
 */
package com.cydador.android.data.api.responses.models.useractivities

import com.cydador.android.data.local.data.model.notification.LocalMessageParameters
import com.cydador.android.data.local.data.model.notification.LocalNotification
import app.event.ItemType
import common.ApiMappers
import notification.NotificationType
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON key "messageParameters" fills apiMessageParameters, and messageKey is parsed straight
 * into NotificationType.
 */
data class ApiNotification(
    @SerializedName(value = "id")
    val id: String?,
    @SerializedName(value = "type")
    var type: String?,
    @SerializedName(value = "at")
    var at: Date?,
    @SerializedName(value = "isNew")
    var isNew: Boolean,
    @SerializedName(value = "messageKey")
    var messageKey: NotificationType?,
    @SerializedName(value = "messageParameters")
    var apiMessageParameters: ApiMessageParameters?
) {
    /**
     * Needs non-null id and apiMessageParameters or the first !! throws. parentPostUrl is stored
     * as parentPostUri, and a null postType becomes ItemType.UNKNOWN.name, so the local record
     * always has a post type.
     */
    fun toLocalMessageParameters(): LocalMessageParameters = LocalMessageParameters(
        notificationId = this.id!!,
        cydadorId = apiMessageParameters!!.cydadorId,
        cydadorName = apiMessageParameters!!.cydadorName,
        postId = apiMessageParameters!!.postId,
        postUri = apiMessageParameters!!.postUri,
        parentPostId = apiMessageParameters!!.parentPostId,
        parentPostUri = apiMessageParameters!!.parentPostUrl,
        actorId = apiMessageParameters!!.actorId,
        amount = apiMessageParameters!!.amount,
        currency = apiMessageParameters!!.currency,
        title = apiMessageParameters!!.title,
        eventName = apiMessageParameters!!.eventName,
        postType = apiMessageParameters!!.postType ?: ItemType.UNKNOWN.name,
        pollName = apiMessageParameters!!.pollName,
        awardName = apiMessageParameters!!.awardName,
        description = apiMessageParameters!!.description,
        text = apiMessageParameters!!.text,
        xid = apiMessageParameters!!.xid,
        uri = apiMessageParameters!!.uri
    )

    /**
     * Needs non-null id and at. The stored type is derived from messageKey, not the raw type
     * string, and lastUpdate (null by default) becomes modified.
     */
    fun toLocalNotification(lastUpdate: Date? = null): LocalNotification = LocalNotification(
        id = this.id!!,
        type = ApiMappers.notificationKindToKey(this.messageKey),
        at = this.at!!,
        isNew = this.isNew,
        modified = lastUpdate
    )

    /**
     * Like ApiMessageParameters, returns a fixed string so that no field values appear when an
     * instance is printed.
     */
    override fun toString(): String = "\u2588\u2588"
}
