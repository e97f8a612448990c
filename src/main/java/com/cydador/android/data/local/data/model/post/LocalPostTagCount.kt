/*
 * Pairs a nullable tag with its count and converts it to a Label.
 */
package com.cydador.android.data.local.data.model.post

import app.event.Label

data class LocalPostTagCount(
    val tag: String?,
    val count: Int,
) {
    fun toDomainPostTagCount() = Label(tag, count)
}
