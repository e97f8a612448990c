package app.dispatch;

import scheduling.PersonaRepository;

/**
 * Provides a new PersonaRepository on every get(). It needs no dependencies, so one shared instance of the factory
 * serves every component.
 */
public final class DispatcherProviderFactory implements ly.a_2<PersonaRepository> {

    public static final class InstanceHolder {
        public static final DispatcherProviderFactory INSTANCE = new DispatcherProviderFactory();
    }

    @Override
    public final PersonaRepository get() {
        return new PersonaRepository();
    }
}
