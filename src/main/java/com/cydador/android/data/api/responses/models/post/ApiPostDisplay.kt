package com.cydador.android.data.api.responses.models.post

import app.event.FeatureFlags
import wb.b_2

data class ApiPostDisplay(
    @b_2("hideDisplayHeader") val hideDisplayHeader: Boolean,
    @b_2("hideDisplayFooter") val hideDisplayFooter: Boolean,
    @b_2("summarise") val summarise: Boolean,
    @b_2("allowDetails") val allowDetails: Boolean?
) {
    /**
     * A missing allowDetails defaults to true, so details stay allowed unless the payload turns
     * them off.
     */
    fun toDomain(): FeatureFlags {
        return FeatureFlags(
                hideDisplayHeader,
                hideDisplayFooter,
                summarise,
                allowDetails ?: true
        )
    }

    override fun toString() = "\u2588\u2588"
}
