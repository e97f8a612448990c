package app.posts.actions

/**
 * Wraps a lambda so it can be passed where an io.reactivex.functions.Action is expected.
 */
class ActionRunnable4(private val action: () -> Unit) : io.reactivex.functions.Action {

    override fun run() {
        action()
    }

}
