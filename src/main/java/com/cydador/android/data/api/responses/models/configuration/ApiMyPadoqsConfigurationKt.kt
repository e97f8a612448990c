@file:JvmName("ApiMyPadoqsConfigurationKt")

package com.cydador.android.data.api.responses.models.configuration

import app.mapper.Mappers
import settings.VideoDetail

fun VideoDetail.toApiMyPadoqsConfiguration(): ApiMyPadoqsConfiguration =
    ApiMyPadoqsConfiguration(showGrouped, showEmptyView, Mappers.nullIfEmpty(showGroupGroupings))
