/*
 * List extensions convert element by element in both directions, keeping order and length. A null
 * subcategory set does not survive a round trip, since it comes back empty.
 */
@file:JvmName("ApiCydadorSubcategoryWithParentKt")

package com.cydador.android.data.api.responses.models.cydador

import forms.Selection

fun List<ApiCydadorSubcategoryWithParent>.toDomainCydadorSubcategories(): List<Selection> {
    return this.map { it.toDomainCydadorSubcategory() }
}

fun List<Selection>.toApiSubcategoriesWithParents(): List<ApiCydadorSubcategoryWithParent> {
    return this.map { it.toApiSubcategoryWithParent() }
}

fun Selection.toApiSubcategoryWithParent() =
    ApiCydadorSubcategoryWithParent(parentId, itemIds)
