package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiImageMediaData
import wb.b_2

/**
 * size and hasContent must always be passed; mediaType becomes image/jpeg only when omitted, not
 * when null.
 */
data class MediaMetadataResponse(
  @b_2("name")
  val name: String? = null,
  @b_2("size")
  val size: Int,
  @b_2("mediaType")
  val mediaType: String? = "image/jpeg",
  @b_2("crc")
  val crc: Int?,
  @b_2("mediaData")
  val imageMediaData: ApiImageMediaData? = null,
  @b_2("uploadHost")
  val uploadHost: String? = null,
  @b_2("uri")
  val uri: String? = null,
  @b_2("hasContent")
  val hasContent: Boolean
) {
  override fun toString() = "\u2588\u2588"
}
