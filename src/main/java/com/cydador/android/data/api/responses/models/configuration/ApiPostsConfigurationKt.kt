/*
 * Rebuilds the API model from CountedFlags by position, so count becomes
 * paymentTriggerAddRoleMinAmount and strict becomes videosStartWithSoundOn.
 */
package com.cydador.android.data.api.responses.models.configuration

import app.settings.CountedFlags

fun CountedFlags.toApiPostsConfiguration(): ApiPostsConfiguration =
    ApiPostsConfiguration(active, primary, count, strict)
