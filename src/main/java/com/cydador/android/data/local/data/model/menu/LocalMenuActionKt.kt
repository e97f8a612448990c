/*
 * Converts an API menu action to local form; params are converted only when present, otherwise
 * they stay null.
 */
@file:JvmName("LocalMenuActionKt")

package com.cydador.android.data.local.data.model.menu

import com.cydador.android.data.api.responses.menu.ApiMenuAction

fun ApiMenuAction.toLocal() = LocalMenuAction(
    type = type,
    params = params?.toLocal(),
)
