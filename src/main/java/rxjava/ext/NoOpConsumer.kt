package rxjava.ext

/**
 * [Function1] without any useful business logic.
 */
object NoOpConsumer : (Any?) -> Unit {
    /**
     * This backs emptyOnNext, and consumer() replaces this exact instance with kx.a_2.d.
     */
    override fun invoke(value: Any?) = Unit
}
