/*
 * Holds the notification topics list read by Gson from the topics key; null when that key is
 * absent.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiDisplayNotificationTopic
import com.google.gson.annotations.SerializedName

data class DisplayNotificationTopicResponse(
  @SerializedName("topics")
  val topics: List<ApiDisplayNotificationTopic>?
) {
  override fun toString(): String = "\u2588\u2588"
}
