package rxjava.ext

/**
 * Allows to use a lambda as an action.
 */
class ActionRunnable(val runnable: () -> Unit) : io.reactivex.functions.Action {
    override fun run() {
        // Exceptions from the lambda propagate out of run unchanged.
        runnable.invoke()
    }
}
