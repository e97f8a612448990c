// RxJava 2's Function3 under its shrunken name: the app implements a(t1, t2, t3); apply hands on to it.
package ix

fun interface g_2<T1, T2, T3, R> : io.reactivex.functions.Function3<T1, T2, T3, R> {
    fun a(t1: T1, t2: T2, t3: T3): R

    override fun apply(t1: T1, t2: T2, t3: T3): R = a(t1, t2, t3)
}
