// kotlinx.coroutines' Dispatchers under its shrunken name in this package: a is the object itself.
package jz

object e0_2 {
    @JvmField val a = kotlinx.coroutines.Dispatchers
}
