package utils

import java.util.Currency
import kotlin.math.pow

/**
 * An amount given in a currency's minor units as a decimal amount, scaled by the currency's fraction
 * digits as formatCurrency scales it: 600 in EUR (2 digits) is 6.0, in JPY (0 digits) 600.0. Throws
 * IllegalArgumentException for a code that is no ISO 4217 currency.
 */
fun minorUnitsToAmount(value: Int, currencyCode: String): Double {
    val digits = Currency.getInstance(currencyCode).defaultFractionDigits
    return if (digits > 0) value / 10.0.pow(digits) else value.toDouble()
}
