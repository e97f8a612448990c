/*
 * Reads the grouping settings from JSON and converts them to VideoDetail or to
 * LocalMyPadoqsConfiguration. Both conversions route showGroupGroupings through
 * Mappers.nullIfEmpty, so the two targets receive the same value for the set.
 */
package com.cydador.android.data.api.responses.models.configuration

import com.cydador.android.data.local.data.model.configuration.LocalMyPadoqsConfiguration
import app.mapper.Mappers
import app.settings.FlagsWithCollections as VideoDetail
import com.google.gson.annotations.SerializedName

data class ApiMyPadoqsConfiguration(
    @SerializedName("showGrouped")
    val showGrouped: Boolean,
    @SerializedName("showEmptyView")
    val showEmptyView: Boolean,
    @SerializedName("showGroupGroupings")
    val showGroupGroupings: Set<String>?,
) {
    /**
     * The fourth argument is always null, so that VideoDetail value is never filled from this
     * response.
     */
    internal fun toDomainMyPadoqsConfiguration(): VideoDetail =
        VideoDetail(showGrouped, showEmptyView, Mappers.nullIfEmpty(showGroupGroupings), null)

    internal fun toLocalMyPadoqsConfiguration(): LocalMyPadoqsConfiguration =
        LocalMyPadoqsConfiguration(showGrouped, showEmptyView, Mappers.nullIfEmpty(showGroupGroupings))

    // Masks the contents so they don't end up in logs
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
