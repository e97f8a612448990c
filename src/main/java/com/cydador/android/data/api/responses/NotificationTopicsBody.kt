/*
 * Gson maps the "topics" JSON array into notification topics; null if absent.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiNotificationTopic
import com.google.gson.annotations.SerializedName

data class NotificationTopicsBody(@SerializedName("topics") val topics: List<ApiNotificationTopic>?)
