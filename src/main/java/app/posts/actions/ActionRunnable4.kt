package app.posts.actions

/**
 * Wraps a lambda so it can be passed where an ix.a_2 is expected.
 */
class ActionRunnable4(private val action: () -> Unit) : ix.a_2 {

    override fun run() {
        action()
    }

}
