/*
 * Holds stored grouping and empty-view settings and maps them to FlagsWithCollections, always
 * filling its fourth argument with null.
 */
package com.cydador.android.data.local.data.model.configuration

import app.settings.FlagsWithCollections

data class LocalMyPadoqsConfiguration(
    val showGrouped: Boolean,
    val showEmptyView: Boolean,
    val showGroupGroupings: Set<String>?,
) {
    /**
     * Returns a constant, never the field values.
     */
    override fun toString(): String =
        "\u2588\u2588"

    internal fun toDomainMyPadoqsConfiguration(): FlagsWithCollections =
        FlagsWithCollections(showGrouped, showEmptyView, showGroupGroupings, null)
}
