/*
 * Holds an optional minimum and maximum price; either may be null.
 */
package com.cydador.android.data.local.data.model.post

data class LocalPostMinMaxMetaPrice(
    val minPrice: Int?,
    val maxPrice: Int?,
)
