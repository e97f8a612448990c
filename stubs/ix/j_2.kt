// RxJava 2's Predicate under its shrunken name: the app implements a(t); test hands on to it.
package ix

fun interface j_2<T> : io.reactivex.functions.Predicate<T> {
    fun a(t: T & Any): Boolean

    override fun test(t: T): Boolean = a(t!!)
}
