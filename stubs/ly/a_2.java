// javax.inject's Provider (as Dagger's generated code uses it) under its shrunken name: the same
// contract, a source of instances of T.
package ly;

public interface a_2<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
