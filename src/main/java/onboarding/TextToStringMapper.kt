package onboarding

import io.reactivex.functions.Function

/**
 * Function to map CharSequence to String
 */
object TextToStringMapper : Function<CharSequence, String> {
    /**
     * Copies the current text into an immutable String.
     */
    override fun apply(t: CharSequence): String = t.toString()
}
