package com.cydador.android.data.api.responses

import wb.b_2

/**
 * Subcategories are a Set, so entries equal in both name and id are kept once.
 */
data class CategoriesResponse(
  @b_2("categories")
  val categories: List<ApiCategory>?
) {
  data class ApiCategory(
    @b_2("name")
    val name: String?,
    @b_2("id")
    val id: String?,
    @b_2("subcategories")
    val subcategories: Set<ApiSubcategory>?,
  ) {
    override fun toString() = "\u2588\u2588"
  }

  data class ApiSubcategory(
    @b_2("name")
    val name: String?,
    @b_2("id")
    val id: String?,
  ) {
    override fun toString() = "\u2588\u2588"
  }

  /**
   * The fixed mask replaces the generated toString, so printing never shows categories.
   */
  override fun toString() = "\u2588\u2588"
}
