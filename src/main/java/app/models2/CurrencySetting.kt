package app.models2

import wb.b_2

/**
 * The default applies only when the argument is omitted. An explicit null stays null.
 */
data class CurrencySetting(
        @b_2("currency")
        val currency: String? = "GBP"
) {
    /**
     * Fixed output; currency never appears when this is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
