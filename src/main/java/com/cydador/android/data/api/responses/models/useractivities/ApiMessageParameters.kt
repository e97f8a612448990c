/*
 * Holds the optional parameters of a user-activity notification message, as Gson parses them from
 * JSON with one nullable property per key; ApiNotification reads them when it builds local message
 * parameters.
 */
package com.cydador.android.data.api.responses.models.useractivities

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves that
 * property null. Each JSON key matches its property name, except "xId", which fills xid.
 */
data class ApiMessageParameters(
    @SerializedName(value = "cydadorId")
    var cydadorId: String? = null,
    @SerializedName(value = "cydadorName")
    var cydadorName: String? = null,
    @SerializedName(value = "memberName")
    var memberName: String? = null,
    @SerializedName(value = "memberNames")
    var memberNames: List<String>? = null,
    @SerializedName(value = "postId")
    var postId: String? = null,
    @SerializedName(value = "actorId")
    var actorId: String? = null,
    @SerializedName(value = "postUri")
    var postUri: String? = null,
    @SerializedName(value = "parentPostId")
    var parentPostId: String? = null,
    @SerializedName(value = "parentPostUrl")
    var parentPostUrl: String? = null,
    @SerializedName(value = "adminName")
    var adminName: String? = null,
    @SerializedName(value = "treasurerName")
    var treasurerName: String? = null,
    @SerializedName(value = "amount")
    var amount: Int? = null,
    @SerializedName(value = "currency")
    var currency: String? = null,
    @SerializedName(value = "title")
    var title: String? = null,
    @SerializedName(value = "eventName")
    var eventName: String? = null,
    @SerializedName(value = "postType")
    var postType: String? = null,
    @SerializedName(value = "pollName")
    var pollName: String? = null,
    @SerializedName(value = "awardName")
    var awardName: String? = null,
    @SerializedName(value = "description")
    var description: String? = null,
    @SerializedName(value = "text")
    var text: String? = null,
    @SerializedName(value = "uri")
    var uri: String? = null,
    @SerializedName(value = "xId")
    var xid: String? = null
) {
    // Returns the same fixed string whatever the contents, so printing or logging an instance
    // never shows a parameter value such as a name, amount or text.
    override fun toString(): String = "\u2588\u2588"
}
