/*
 * String predicate that returns true for every input it receives.
 */
package app.ui.handlers

object AlwaysTrueStringCheck : (String) -> Boolean {
    override fun invoke(s: String): Boolean {
        return true
    }
}
