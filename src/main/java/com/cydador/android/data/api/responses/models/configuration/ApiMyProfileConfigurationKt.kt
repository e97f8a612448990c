@file:JvmName("ApiMyProfileConfigurationKt")

package com.cydador.android.data.api.responses.models.configuration

import settings.Lineup

fun Lineup.toApiMyProfileConfiguration(): ApiMyProfileConfiguration =
    ApiMyProfileConfiguration(showPosts, showCalendar, useUsernameAsTitle)
