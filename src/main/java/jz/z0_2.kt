package jz

/**
 * Dispatcher that reports itself as `Dispatchers.Main` or `Dispatchers.Main.immediate`
 * when it is one of those instances.
 */
public abstract class z0_2 : x_2() {

    /**
     * Only identity with the shared instance or its k() result yields a name; any other instance
     * returns null.
     */
    public fun p(): String? {
        // Reads e0_2.a first so that class is initialised before the lookup.
        val dispatchers = e0_2.a
        val main = oz.k_2.a
        if (this === main) {
            return "Dispatchers.Main"
        }
        // When k() throws UnsupportedOperationException, no immediate variant is assumed and only
        // the plain match can succeed.
        val immediate = try {
            main.k()
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) {
            return "Dispatchers.Main.immediate"
        }
        return null
    }

    /**
     * The fallback is the simple class name, '@', then py.g_2.d(this).
     */
    override fun toString(): String = p() ?: javaClass.simpleName + "@" + py.g_2.d(this)

    public abstract fun k(): z0_2
}
