package z8

// Stands in for Tink's Registry under its shrunken name (part of the plain security-crypto
// stand-in, see n1.a_2): h() registers a key manager, i() a primitive wrapper; a keyset hands out
// only primitives whose wrapper is registered.
object y_2 {

    /** A primitive wrapper: names the primitive it wraps and makes one. */
    interface Wrapper<P> {
        val primitive: Class<P>
        fun wrap(): P
    }

    private val keyManagers = mutableMapOf<Class<*>, Boolean>()
    private val wrappers = mutableMapOf<Class<*>, Wrapper<*>>()

    @JvmStatic
    @Synchronized
    fun h(keyManager: Any, newKeyAllowed: Boolean) {
        keyManagers[keyManager.javaClass] = newKeyAllowed
    }

    @JvmStatic
    @Synchronized
    fun i(wrapper: Wrapper<*>) {
        wrappers[wrapper.primitive] = wrapper
    }

    @Synchronized
    internal fun <P> wrap(primitive: Class<P>): P {
        val wrapper = wrappers[primitive]
            ?: throw java.security.GeneralSecurityException("no wrapper registered for ${primitive.name}")
        return primitive.cast(wrapper.wrap())
    }
}
