package location

import io.reactivex.functions.Function

/** The search field's text as the query string. */
object QueryTextMapper : Function<CharSequence, String> {
    override fun apply(t: CharSequence): String = t.toString()
}
