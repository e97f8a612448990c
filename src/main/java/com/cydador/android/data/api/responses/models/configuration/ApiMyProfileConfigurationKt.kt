/*
 * Inverse mapping: active, primary and secondary become showPosts, showCalendar and
 * useUsernameAsTitle respectively.
 */
@file:JvmName("ApiMyProfileConfigurationKt")

package com.cydador.android.data.api.responses.models.configuration

import app.settings.TripleStateFlags as Lineup

fun Lineup.toApiMyProfileConfiguration(): ApiMyProfileConfiguration =
    ApiMyProfileConfiguration(active, primary, secondary)
