package com.cydador.android.data.api.responses

import wb.b_2

/**
 * links is a nullable list of plain strings.
 */
data class RedirectionLinksResponse(
    @b_2("links")
    val links: List<String>?
)
