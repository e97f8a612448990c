// Stand-in for the Firebase activity-scoped listener registry: the listeners registered until
// their activity stops, of which unregister drops one.
package taskscope

class ListenerRegistry {
    private val listeners = mutableSetOf<Any>()

    @Synchronized
    fun register(listener: Any) {
        listeners += listener
    }

    @Synchronized
    fun unregister(listener: Any) {
        listeners -= listener
    }

    companion object {
        @JvmField
        val instance = ListenerRegistry()
    }
}
