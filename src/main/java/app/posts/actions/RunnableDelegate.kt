package app.posts.actions

/**
 * Wraps a lambda so it can be passed where an io.reactivex.functions.Action is expected.
 */
class RunnableDelegate(private val action: () -> Unit) : io.reactivex.functions.Action {

    override fun run() {
        action()
    }

}
