/*
 * Maps VideoDetail back to the response model, reading only active, primary and tags, with tags
 * again passed through Mappers.nullIfEmpty.
 */
@file:JvmName("ApiMyPadoqsConfigurationKt")

package com.cydador.android.data.api.responses.models.configuration

import app.mapper.Mappers
import app.settings.FlagsWithCollections as VideoDetail

fun VideoDetail.toApiMyPadoqsConfiguration(): ApiMyPadoqsConfiguration =
    ApiMyPadoqsConfiguration(active, primary, Mappers.nullIfEmpty(tags))
