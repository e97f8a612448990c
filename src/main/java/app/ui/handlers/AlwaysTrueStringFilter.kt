/*
 * Accept-everything string filter: invoke never inspects the string and returns true.
 */
package app.ui.handlers

object AlwaysTrueStringFilter : (String) -> Boolean {
    override fun invoke(s: String): Boolean {
        return true
    }
}
