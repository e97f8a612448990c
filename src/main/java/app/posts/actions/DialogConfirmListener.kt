package app.posts.actions

internal class DialogConfirmListener(private val deleter: PostDeleteCommand) : d3.g_2.f_2 {

    /**
     * Deletes the post whenever this fires; the action argument is ignored.
     */
    override fun a(dialog: d3.g_2, action: d3.b_2) {
        deleter.deletePost()
    }

}
