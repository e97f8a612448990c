package app.calendar

/** ModelConverters.currencyMinorToMajor on the amount, as the payment request's product total calls it. */
fun Int.currencyMinorToMajor(code: String): Double = ModelConverters.currencyMinorToMajor(this, code)
