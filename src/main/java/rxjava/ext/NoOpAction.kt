package rxjava.ext

/**
 * [Function0] without any useful business logic.
 */
object NoOpAction : () -> Unit {
    /**
     * This backs emptyOnComplete, and action() recognises this exact instance.
     */
    override fun invoke() = Unit
}
