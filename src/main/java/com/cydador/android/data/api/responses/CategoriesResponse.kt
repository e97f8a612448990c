/*
 * Maps a JSON categories payload, read by Gson through the SerializedName keys, into nullable
 * categories that each carry a name, id and subcategory set.
 */
package com.cydador.android.data.api.responses

import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
  @SerializedName("categories")
  val categories: List<ApiCategory>?
) {
  data class ApiCategory(
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("subcategories")
    val subcategories: Set<ApiSubcategory>?,
  ) {
    override fun toString() = "\u2588\u2588"
  }

  data class ApiSubcategory(
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: String?,
  ) {
    override fun toString() = "\u2588\u2588"
  }

  override fun toString() = "\u2588\u2588"
}
