@file:JvmName("ApiHomefeedConfigurationKt")

package com.cydador.android.data.api.responses.models.configuration

import app.settings.DualFlags as BookingDetails

fun BookingDetails.toApiHomefeedConfiguration(): ApiHomefeedConfiguration =
    ApiHomefeedConfiguration(enabled, primary)
