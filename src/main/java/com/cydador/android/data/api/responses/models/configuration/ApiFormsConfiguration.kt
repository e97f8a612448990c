package com.cydador.android.data.api.responses.models.configuration

import app.settings.PairFlags
import com.cydador.android.data.local.data.model.configuration.LocalFormsConfiguration
import wb.b_2

data class ApiFormsConfiguration(
    @b_2("showOpeningPage") val showOpeningPage: Boolean,
    @b_2("allowReplyToAlternativeRecipient") val allowReplyToAlternativeRecipient: Boolean,
) {

    override fun toString() = "\u2588\u2588"

    /**
     * Both arguments are positional Booleans, so swapping them still compiles. Order must match
     * PairFlags and LocalFormsConfiguration.
     */
    internal fun toDomainFormsConfiguration() = PairFlags(
        showOpeningPage,
        allowReplyToAlternativeRecipient
    )

    internal fun toLocalFormsConfiguration() = LocalFormsConfiguration(
        showOpeningPage,
        allowReplyToAlternativeRecipient
    )
}
