package rxjava.ext

/**
 * [Function1] without any useful business logic.
 */
object NoOpErrorConsumer : (Throwable) -> Unit {
    /**
     * This backs emptyOnError, and errorConsumer() replaces this exact instance with kx.a_2.e.
     */
    override fun invoke(error: Throwable) = Unit
}
