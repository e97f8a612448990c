/*
 * Immutable record of six nullable strings, an optional ValidationResult and an enabled flag;
 * toString hides every field.
 */
package app.status2

data class ProviderRecord(
        val first: String?,
        val second: String?,
        val third: String?,
        val fourth: String?,
        val fifth: String?,
        val sixth: String?,
        val provider: ValidationResult?,
        val enabled: Boolean) {

    override fun toString() = "\u2588\u2588"
}
