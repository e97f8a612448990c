/*
 * Carries the list under the padoqs key as ApiCydador models; toString hides contents behind a
 * constant.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.cydador.ApiCydador
import com.google.gson.annotations.SerializedName

data class ExplorePadoqsResponse(
  @SerializedName("padoqs")
  val padoqs: List<ApiCydador>?
) {
  override fun toString() = "\u2588\u2588"
}
