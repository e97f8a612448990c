@file:JvmName("ApiHomefeedConfigurationKt")

package com.cydador.android.data.api.responses.models.configuration

import settings.BookingDetails

fun BookingDetails.toApiHomefeedConfiguration(): ApiHomefeedConfiguration =
    ApiHomefeedConfiguration(qrScannerEnabled, imageCaptureEnabled)
