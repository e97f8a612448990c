package forms

/**
 * A parent category with the ids chosen under it, as a cydador's subcategories are stored and
 * sent (ApiCydadorSubcategoryWithParent).
 */
data class Selection(
    val parentId: String?,
    val itemIds: Set<String>?,
) {
    override fun toString(): String = "\u2588\u2588"
}
