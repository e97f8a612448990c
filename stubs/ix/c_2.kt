// RxJava 2's BiFunction under its shrunken name: the app implements a(t1, t2); apply hands on to it.
package ix

fun interface c_2<T1, T2, R> : io.reactivex.functions.BiFunction<T1, T2, R> {
    fun a(t1: T1, t2: T2): R

    override fun apply(t1: T1, t2: T2): R = a(t1, t2)
}
