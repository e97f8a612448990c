package app.posts.actions

/**
 * Runs when the post's deletion has completed: hands on to the card's deleted callback.
 */
class PostDeletedCallback(private val onDeleted: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDeleted()
    }
}
