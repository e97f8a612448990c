package g9

// Stands in for Tink's Aead wrapper under its shrunken name (part of the plain security-crypto
// stand-in, see n1.a_2): its primitive passes values through unchanged.
class f_2 : z8.y_2.Wrapper<z8.a_2> {
    override val primitive: Class<z8.a_2> = z8.a_2::class.java
    override fun wrap(): z8.a_2 = object : z8.a_2 {}
}
