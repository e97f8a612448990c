@file:JvmName("ApiTopBarKt")

package com.cydador.android.data.api.responses.menu

import app.maintenance.model.Span
import app.maintenance.model.SpanGroup as TopBar

/**
 * Null topBarTags gives null spans, not an empty list. Each tag becomes an ApiMenuAction, reusing
 * the menu action mapping. tagName serves as tag and text, and tagAction as action and icon. The
 * cydadorName and appMenuId values must be strings or absent, since any other type throws
 * ClassCastException.
 */
fun ApiTopBar.toDomain() = TopBar(
    spans = topBarTags?.map { topBarTag ->
        Span(
            start = topBarTag.width,
            end = topBarTag.height,
            kind = ApiMenuAction(
                type = topBarTag.tagAction,
                params = ApiMenuActionParams(
                    uri = null,
                    cydadorName = topBarTag.params?.get("cydadorName"),
                    alias = null,
                    appMenuId = topBarTag.params?.get("appMenuId"),
                    numberOfColumns = null,
                    tag = topBarTag.tagName,
                    categoryName = null,
                    label = null,
                    direction = null,
                    duration = null,
                    postIds = null,
                    postExternalIds = null,
                    limit = null,
                    handler = null,
                    emailAddress = null,
                    phone = null,
                    pathParam = null,
                    seeAllEnabled = null,
                    referenceUri = null,
                    externalId = null
                )
            ).toDomain(),
            text = topBarTag.tagName,
            link = topBarTag.tagAction
        )
    }
)
