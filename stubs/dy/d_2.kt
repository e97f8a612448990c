// RxKotlin's Singles under its shrunken name: a zips two Singles into a Pair.
package dy

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

object d_2 {
    /** zip into a Pair */
    @JvmStatic
    fun <T, U> a(first: SingleSource<T>, second: SingleSource<U>): cx.v_2<Pair<T, U>> =
        cx.v_2.of(Single.zip(first, second, BiFunction<T, U, Pair<T, U>> { t, u -> Pair(t, u) }))
}
