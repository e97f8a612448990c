package com.cydador.android.data.api.responses.models.configuration

import app.settings.PairFlags

/**
 * Names match on both sides, so each flag copies straight back.
 */
internal fun PairFlags.toApiFormsConfiguration() = ApiFormsConfiguration(
    showOpeningPage = showOpeningPage,
    allowReplyToAlternativeRecipient = allowReplyToAlternativeRecipient,
)
