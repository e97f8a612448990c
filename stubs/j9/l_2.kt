package j9

// Stands in for one of Tink's primitive configs (registered before the keysets load) under its
// shrunken name, part of the plain security-crypto stand-in (see n1.a_2): it registers nothing the
// app uses, so a() does nothing.
object l_2 {
    @JvmStatic
    fun a() {}
}
