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
        /** The provider whose schedulers observe on the main thread. */
        @JvmField
        val Main = InstanceHolder.instance
    }
}
