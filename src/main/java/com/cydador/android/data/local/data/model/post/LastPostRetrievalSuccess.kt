/*
 * Pairs an integer id with an optional timestamp; lastSuccess may be null.
 */
package com.cydador.android.data.local.data.model.post

import java.util.Date

data class LastPostRetrievalSuccess(
    val id: Int,
    val lastSuccess: Date?
)
