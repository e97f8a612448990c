// Kotlin's Ref.ObjectRef (the holder a lambda writes a captured var through) under its shrunken
// name, with its element as i.
package bz

class t_2<T> {
    @JvmField
    var i: T? = null
}
