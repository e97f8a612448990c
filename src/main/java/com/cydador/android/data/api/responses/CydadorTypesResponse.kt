package com.cydador.android.data.api.responses

import wb.b_2

/**
 * types is a nullable list of plain strings rather than model objects.
 */
data class CydadorTypesResponse(
    @b_2("types")
    val types: List<String>?
)
