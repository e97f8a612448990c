@file:JvmName("ApiJoinPadoqsConfigurationKt")

package com.cydador.android.data.api.responses.models.configuration

import settings.Section

fun Section.toApiJoinPadoqsConfiguration(): ApiJoinPadoqsConfiguration =
    ApiJoinPadoqsConfiguration(allowViewOfInformation, publicAllowGuestsRequiresPayment, privilegesUpsellUrl)
