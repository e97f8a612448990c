// Kotlin's Ref.BooleanRef (the holder a lambda writes a captured Boolean through) under its
// shrunken name, with its element as i.
package bz

class q_2 {
    @JvmField
    var i: Boolean = false
}
