/*
 * Builds a LocalMenu from an API menu, converting its items and top bar to domain models along the
 * way.
 */
@file:JvmName("LocalMenuKt")

package com.cydador.android.data.local.data.model.menu

import com.cydador.android.data.api.responses.menu.ApiMenu
import com.cydador.android.data.api.responses.menu.toDomain

fun ApiMenu.toLocal() = LocalMenu(
    id = id,
    disabled = disabled,
    version = version,
    label = label,
    height = height,
    width = width,
    items = items.orEmpty().map { it.toDomain() },
    topBar = topBar?.toDomain(),
    category = category,
    itemCornerRadius = itemCornerRadius,
    itemPadding = itemPadding,
)
