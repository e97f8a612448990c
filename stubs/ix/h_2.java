// RxJava 2's Function under its shrunken name: an io.reactivex.functions.Function. Written in Java,
// whose parameter types are flexible to Kotlin (the build ignores RxJava's nullability marks): the
// app's implementations of apply take it nullable or not; a sub-interface, not a typealias (Kotlin 1.7 crashes on typealiased supertypes whose
// arguments don't resolve).
package ix;

public interface h_2<T, R> extends io.reactivex.functions.Function<T, R> {
    @Override
    R apply(T t) throws Exception;
}
