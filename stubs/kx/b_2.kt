// RxJava 2's internal ObjectHelper under its shrunken name; hands on to the served one.
package kx

import io.reactivex.internal.functions.ObjectHelper

object b_2 {
    /** verifyPositive: the value, or IllegalArgumentException when it is not above zero. */
    @JvmStatic
    fun a(value: Int, name: String): Int = ObjectHelper.verifyPositive(value, name)
}
