/*
 * Holds a parent category and its subcategory set from JSON. Conversion to Selection turns a null
 * set into an empty one, so itemIds is never null while parentId may be.
 */
package com.cydador.android.data.api.responses.models.cydador

import forms.Selection
import com.google.gson.annotations.SerializedName

data class ApiCydadorSubcategoryWithParent(
    @SerializedName("category") val parent: String?,
    @SerializedName("subcategories") val subcategories: Set<String>?,
) {
    fun toDomainCydadorSubcategory() = Selection(
        parentId = parent,
        itemIds = subcategories ?: setOf()
    )

    override fun toString(): String = "\u2588\u2588"
}
