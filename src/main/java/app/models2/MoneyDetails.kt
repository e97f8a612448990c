package app.models2

import wb.b_2

/**
 * Both fields are mutable and nullable. Neither has a default.
 */
data class MoneyDetails(
    @b_2("description")
  var description: String?,
    @b_2("currency")
  var currency: String?
) {
    /**
     * Fixed output; neither field appears when this is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
