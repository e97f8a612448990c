package app.models2

import wb.b_2

/** Data-transfer class pairing a response with its [type] */
data class TypeResponse(
    @b_2("type") var type: String?,
    @b_2("response") var response: String?
)
