// RxJava 2's Consumer under its shrunken name: an io.reactivex.functions.Consumer (a Java
// sub-interface, not a typealias, for the same reasons as ix.h_2).
package ix;

public interface f_2<T> extends io.reactivex.functions.Consumer<T> {
    @Override
    void accept(T t) throws Exception;
}
