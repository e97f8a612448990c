/*
 * Returns its argument unchanged; it serves as the option-to-label mapping for string options.
 */
package app.poll.options

object StringIdentityFunction : (String) -> String {
    override fun invoke(string: String): String {
        return string
    }
}
