/*
 * Stateless mapper that turns any CharSequence into a String through toString.
 */
package app.factory2

import rx.Function

object StringMapper : Function<CharSequence, String> {
    override fun apply(text: CharSequence): String = text.toString()
}
