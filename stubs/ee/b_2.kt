// FastAdapter's ExtensionsFactories under its shrunken name: the registered ee.a_2 factories.
package ee

object b_2 {
    private val factories = LinkedHashMap<Class<*>, a_2>()

    /** register(factory) */
    @JvmStatic
    fun a(factory: a_2) {
        factories[factory.a()] = factory
    }

    /** create(fastAdapter, extensionClass): a new extension from the registered factory */
    @JvmStatic
    fun b(fastAdapter: zd.b_2<*>, extensionClass: Class<*>): zd.d_2<*> =
        (factories[extensionClass] ?: error("no extension factory registered for $extensionClass")).b(fastAdapter)
}
