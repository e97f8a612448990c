package app.models2

import wb.b_2

/**
 * payers may be null as well as empty; callers handle both.
 */
data class PayerList(
    @b_2("payers") internal val payers: List<String>?
)
