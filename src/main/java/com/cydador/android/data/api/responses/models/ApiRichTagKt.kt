/*
 * Converts tags each way between RecordTag and ApiRichTag; the list forms map element by element,
 * keeping order, and return an empty list for an empty one.
 */
@file:JvmName("ApiRichTagKt")

package com.cydador.android.data.api.responses.models

import forms.RecordTag

fun List<ApiRichTag>.toDomain(): List<RecordTag> =
    map { tag ->
        tag.toDomain()
    }

fun RecordTag.toRemote(): ApiRichTag =
    ApiRichTag(
        id,
        name,
        kind,
        path,
        host,
        label,
        value
    )

fun List<RecordTag>.toRemote(): List<ApiRichTag> =
    map { tag ->
        tag.toRemote()
    }
