/*
 * Six income ranges in rising order, and enum comparison follows that declaration order, lowest
 * first.
 */
package app.status2

enum class IncomeBracket {
    INCOME_UNDER_18K_EURO, INCOME_18K_30K_EURO, INCOME_30K_50K_EURO,
    INCOME_50K_80K_EURO, INCOME_80K_120K_EURO, INCOME_OVER_120K_EURO
}
