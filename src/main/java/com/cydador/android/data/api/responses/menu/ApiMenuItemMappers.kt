/*
 * Maps each ApiMenuItem in a list to a Paragraph, keeping order.
 */
@file:JvmName("ApiMenuItemKt")

package com.cydador.android.data.api.responses.menu

import app.maintenance.model.Paragraph

fun List<ApiMenuItem>.toDomain(): List<Paragraph> = map(ApiMenuItem::toDomain)
