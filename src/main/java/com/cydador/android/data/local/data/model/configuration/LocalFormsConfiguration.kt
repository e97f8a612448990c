/*
 * Holds two forms flags and wraps them positionally in PairFlags. Unlike its siblings, this
 * converter is public, not internal.
 */
package com.cydador.android.data.local.data.model.configuration

import app.settings.PairFlags

data class LocalFormsConfiguration(
    val showOpeningPage: Boolean,
    val allowReplyToAlternativeRecipient: Boolean,
) {
    override fun toString () = "██"

    fun toDomainFormsConfiguration() =
        PairFlags (showOpeningPage, allowReplyToAlternativeRecipient)
}
