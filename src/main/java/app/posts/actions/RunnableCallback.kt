package app.posts.actions

/**
 * Wraps a lambda so it can be passed where an io.reactivex.functions.Action is expected.
 */
internal class RunnableCallback(private val action: () -> Unit) : io.reactivex.functions.Action {

    override fun run() {
        action()
    }

}
