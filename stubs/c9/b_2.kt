package c9

// Stands in for Tink's DeterministicAeadConfig under its shrunken name (part of the plain
// security-crypto stand-in, see n1.a_2): touching a runs its registration.
object b_2 {
    @JvmField
    val a = Unit.also { z8.y_2.h(a_2(), true); z8.y_2.i(c_2()) }
}
