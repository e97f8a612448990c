/*
 * Converts an API note link into its stored form. A null receiver yields null; otherwise all five
 * fields are copied unchanged.
 */
@file:JvmName("LocalNoteLinkKt")

package com.cydador.android.data.local.data.model.notes

import com.cydador.android.data.api.responses.models.notes.ApiNoteLink

fun ApiNoteLink?.toLocal(): LocalNoteLink? =
    this?.let {
        LocalNoteLink(
            uri = it.uri,
            postId = it.postId,
            title = it.title,
            displayText = it.displayText,
            imageUri = it.imageUri,
        )
    }
