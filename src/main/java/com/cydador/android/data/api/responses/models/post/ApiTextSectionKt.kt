/*
 * Converts each ApiTextSection into a Contact in list order, so an empty list gives an empty list.
 */
package com.cydador.android.data.api.responses.models.post

import app.event.Contact

fun List<ApiTextSection>.toDomain(): List<Contact> =
    map { it.toDomain() }
