package app.persona

/**
 * Provides the schedulers (a new PersonaRepository on every get) to the view model factories of
 * the chat screens. InstanceHolder.instance and Main are the one shared provider.
 */
class DispatcherHolder : ly.a_2<PersonaRepository> {
    override fun get(): PersonaRepository = PersonaRepository()

    object InstanceHolder {
        @JvmField
        val instance = DispatcherHolder()
    }

    companion object {
        /**
         * The provider whose schedulers observe on the main thread. Read through InstanceHolder on
         * each use: a field here is null when InstanceHolder is initialised first (its instance
         * initialises this class while InstanceHolder.instance is still unset).
         */
        val Main: DispatcherHolder get() = InstanceHolder.instance
    }
}
