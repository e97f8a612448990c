// Stands in for work-runtime's SettableFuture under its shrunken name: j sets the value, k the failure.
package m2

class e_2<V> : c_2<V>() {
    /** set */
    fun j(value: V?): Boolean = complete(value)

    /** setException */
    fun k(throwable: Throwable): Boolean = complete(c_2.d_3(throwable))
}
