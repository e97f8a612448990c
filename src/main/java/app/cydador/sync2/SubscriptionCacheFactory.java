package app.cydador.sync2;

/**
 * Provides a new SubscriptionCache on every get(). It needs no dependencies, so one shared instance of the factory
 * serves every component.
 */
public final class SubscriptionCacheFactory implements ly.a_2<SubscriptionCache> {

    public static final class InstanceHolder {
        public static final SubscriptionCacheFactory INSTANCE = new SubscriptionCacheFactory();
    }

    @Override
    public final SubscriptionCache get() {
        return new SubscriptionCache();
    }
}
