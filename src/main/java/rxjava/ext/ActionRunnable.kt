package rxjava.ext

/**
 * Allows to use a lambda as an action.
 */
class ActionRunnable(val runnable: () -> Unit) : ix.a_2 {
    override fun run() {
        // Exceptions from the lambda propagate out of run unchanged.
        runnable.invoke()
    }
}
