// RxJava 2's BiFunction under a readable name (the category chooser's state mapper, the user
// activities' date filter): combine is its apply, handed on through ix.c_2.
package functions

interface BiFilter<T, U, R> : ix.c_2<T, U, R> {
    fun combine(t: T, u: U): R

    override fun a(t1: T, t2: U): R = combine(t1, t2)
}
