/*
 * Mutable holder of five nullable strings and an enabled flag.
 */
package app.booking2

data class FormData(
    var first: String?,
    var second: String?,
    var third: String?,
    var fourth: String?,
    var fifth: String?,
    var enabled: Boolean
)
