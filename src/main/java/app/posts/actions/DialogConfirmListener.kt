/*
 * Runs PostDeleteCommand.deletePost when the dialog action callback fires, ignoring both
 * arguments.
 */
package app.posts.actions

internal class DialogConfirmListener(private val deleter: PostDeleteCommand) : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        deleter.deletePost()
    }

}
