/*
 * Builds an ApiPostDisplay from FeatureFlags, passing showHeader, showFooter, showBadge and
 * showBorder positionally.
 */
@file:JvmName("ApiPostDisplayKt")

package com.cydador.android.data.api.responses.models.post

import app.event.FeatureFlags

fun FeatureFlags.toRemotePostDisplayOptions(): ApiPostDisplay {
    return ApiPostDisplay(
            showHeader,
            showFooter,
            showBadge,
            showBorder
    )
}
