package com.cydador.android.data.api.responses.models.configuration

import app.settings.PairFlags

/**
 * Each flag copies straight back, in the constructor's order.
 */
internal fun PairFlags.toApiFormsConfiguration() = ApiFormsConfiguration(
    showOpeningPage = active,
    allowReplyToAlternativeRecipient = primary,
)
