/*
 * Three complexity levels, stored in the kind field of both PriceRule variants.
 */
package app.formula

enum class Complexity {
   Simple,
   Variable,
   Complex,
}
