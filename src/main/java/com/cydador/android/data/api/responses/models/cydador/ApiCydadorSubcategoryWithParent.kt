package com.cydador.android.data.api.responses.models.cydador

import forms.Selection
import wb.b_2

data class ApiCydadorSubcategoryWithParent(
    @b_2("category") val parent: String?,
    @b_2("subcategories") val subcategories: Set<String>?,
) {
    /**
     * A missing subcategory set becomes an empty set, so itemIds is never null.
     */
    fun toDomainCydadorSubcategory() = Selection(
        parentId = parent,
        itemIds = subcategories ?: setOf()
    )

    override fun toString(): String = "\u2588\u2588"
}
