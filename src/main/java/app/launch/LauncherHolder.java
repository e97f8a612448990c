package app.launch;

/**
 * Provides a new CacheManager on every get(). It needs no dependencies, so one shared instance of the factory
 * serves every component.
 */
public final class LauncherHolder implements ly.a_2<CacheManager> {

    public static final class InstanceHolder {
        public static final LauncherHolder INSTANCE = new LauncherHolder();
    }

    @Override
    public final CacheManager get() {
        return new CacheManager();
    }
}
