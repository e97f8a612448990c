/*
 * Rebuilds the response model from Section, mapping active, primary and caption by position.
 */
@file:JvmName("ApiJoinPadoqsConfigurationKt")

package com.cydador.android.data.api.responses.models.configuration

import app.settings.FlagsWithLabel as Section

fun Section.toApiJoinPadoqsConfiguration(): ApiJoinPadoqsConfiguration =
    ApiJoinPadoqsConfiguration(active, primary, caption)
