// Dagger's DoubleCheck under its shrunken name: a provider that asks the wrapped provider once and
// hands out that one instance afterwards (scoped bindings); hands on to Dagger's DoubleCheck.
package mw;

public final class a_2<T> implements ly.a_2<T> {
    /** The marker of a value not computed yet. */
    public static final Object c = new Object();

    private final javax.inject.Provider<T> instance;

    public a_2(ly.a_2<T> provider) {
        this.instance = dagger.internal.DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return instance.get();
    }
}
