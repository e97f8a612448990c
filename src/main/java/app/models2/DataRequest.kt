package app.models2

import wb.b_2

/**
 * toString is constant, so the data value never shows in output.
 */
data class DataRequest(
    @b_2("data") val data: String?
) {
    override fun toString(): String = "██"
}
