package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiDisplayNotificationTopic
import wb.b_2

data class DisplayNotificationTopicResponse(
  @b_2("topics")
  val topics: List<ApiDisplayNotificationTopic>?
) {
  /**
   * The fixed mask replaces the generated toString, so topics never appear when printed.
   */
  override fun toString(): String = "\u2588\u2588"
}
