/*
 * Rebuilds the API model from TextOptions by position, so title becomes signUpUrl and suffix
 * becomes the personalisation category.
 */
package com.cydador.android.data.api.responses.models.configuration

import app.settings.TextOptions

fun TextOptions.toApiOnboardingConfiguration(): ApiOnboardingConfiguration =
    ApiOnboardingConfiguration(allowSms, allowEmail, allowSignUp, title, maxJoinPadoqsLimit, forgottenPasswordUrl, suffix, wrapping, passwordMinLength, compact, createGroupImageUri)
