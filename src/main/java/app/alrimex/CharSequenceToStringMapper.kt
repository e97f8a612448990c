/*
 * RxJava 3 mapping function that turns each CharSequence value into a String through toString.
 */
package app.alrimex

internal object CharSequenceToStringMapper : io.reactivex.rxjava3.functions.Function<CharSequence, String> {
    override fun apply(t: CharSequence): String {
        return t.toString()
    }
}
