package z8

// Stands in for Tink's KeysetHandle under its shrunken name (part of the plain security-crypto
// stand-in, see n1.a_2): holds the name of its key template; b() is getPrimitive().
class j_2(val template: String) {

    fun <P> b(primitive: Class<P>): P = y_2.wrap(primitive)
}
