/*
 * Dialog button handler that calls the view model's deleteChat with true.
 */
package app.chat

class DeleteChatDialogListener(val observer: GroupChatOptionsObserver<*>) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        observer.fragment.viewModel.deleteChat(true)
    }
}
