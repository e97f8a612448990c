// RxJava 2's ArrayListSupplier under its shrunken name: INSTANCE makes a new ArrayList per call.
package yx

import java.util.concurrent.Callable

enum class b_2 : Callable<MutableList<Any?>> {
    INSTANCE;

    override fun call(): MutableList<Any?> = ArrayList()
}
