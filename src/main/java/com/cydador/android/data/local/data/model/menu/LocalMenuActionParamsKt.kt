/*
 * Copies each API action parameter one to one into LocalMenuActionParams; JvmName fixes the class
 * name that Java callers see.
 */
@file:JvmName("LocalMenuActionParamsKt")

package com.cydador.android.data.local.data.model.menu

import com.cydador.android.data.api.responses.menu.ApiMenuActionParams

fun ApiMenuActionParams.toLocal() = LocalMenuActionParams(
    cydadorName = this.cydadorName,
    alias = this.alias,
    appMenuId = this.appMenuId,
    numberOfColumns = this.numberOfColumns,
    uri = this.uri,
)
