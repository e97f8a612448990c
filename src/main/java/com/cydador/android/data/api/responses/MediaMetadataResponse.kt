/*
 * Holds media metadata from JSON: size, type, crc, image data, upload host, uri and a content
 * flag.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiImageMediaData
import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only to Kotlin constructor calls; Gson finds no no-argument constructor here and
 * skips them, so missing keys stay null, 0 or false.
 */
data class MediaMetadataResponse(
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("size")
  val size: Int,
  @SerializedName("mediaType")
  val mediaType: String? = "image/jpeg",
  @SerializedName("crc")
  val crc: Int?,
  @SerializedName("mediaData")
  val imageMediaData: ApiImageMediaData? = null,
  @SerializedName("uploadHost")
  val uploadHost: String? = null,
  @SerializedName("uri")
  val uri: String? = null,
  @SerializedName("hasContent")
  val hasContent: Boolean
) {
  override fun toString() = "\u2588\u2588"
}
