package rxjava.ext

/**
 * Adapts [function] to a consumer.
 */
class ConsumerAdapter<T>(val function: (T) -> Unit) : ix.f_2<T> {
    override fun accept(t: T) {
        // Each value goes straight to function, and any exception reaches the caller.
        function.invoke(t)
    }
}
