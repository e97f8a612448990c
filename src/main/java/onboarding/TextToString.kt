/*
 * Converts a CharSequence to a String by calling its toString.
 */
package onboarding

import io.reactivex.functions.Function

object TextToString : Function<CharSequence, String> {
    override fun apply(o: CharSequence): String {
        return o.toString()
    }
}
