package app.convert;

/**
 * Provides a new NullOnEmptyConverterFactory on every get(). It needs no dependencies, so one shared instance of the factory
 * serves every component.
 */
public final class NullOnEmptyConverterFactoryProvider implements ly.a_2<NullOnEmptyConverterFactory> {

    public static final class InstanceHolder {
        public static final NullOnEmptyConverterFactoryProvider INSTANCE = new NullOnEmptyConverterFactoryProvider();
    }

    @Override
    public final NullOnEmptyConverterFactory get() {
        return new NullOnEmptyConverterFactory();
    }
}
