/*
 * Pairs each offered currency with its display-name string resource and its ISO 4217 code.
 */
package app.booking2

import androidx.annotation.StringRes
import com.vitastudent.my.R

enum class CurrencyOption(@StringRes val displayNameRes: Int, val currencyCode: String) {
    GBP(R.string.currency_display_gbp, "GBP"),
    USD(R.string.currency_display_usd, "USD"),
    EUR(R.string.currency_display_eur, "EUR");
}
