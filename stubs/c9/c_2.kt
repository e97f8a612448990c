package c9

// Stands in for Tink's DeterministicAead wrapper under its shrunken name (part of the plain
// security-crypto stand-in, see n1.a_2): its primitive passes values through unchanged.
class c_2 : z8.y_2.Wrapper<z8.c_2> {
    override val primitive: Class<z8.c_2> = z8.c_2::class.java
    override fun wrap(): z8.c_2 = object : z8.c_2 {}
}
