/*
 * Rebuilds the API model from SimpleFlags, with active becoming walletsEnabled and primary
 * becoming directPaymentsEnabled.
 */
package com.cydador.android.data.api.responses.models.configuration

import app.settings.SimpleFlags

fun SimpleFlags.toApiPaymentsConfiguration(): ApiPaymentsConfiguration =
    ApiPaymentsConfiguration(active, primary)
