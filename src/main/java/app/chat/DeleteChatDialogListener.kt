package app.chat

class DeleteChatDialogListener(val observer: GroupChatOptionsObserver<*>) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, action: d3.b_2) {
        // Passes true no matter which dialog action fired.
        observer.fragment.viewModel.deleteChat(true)
    }
}
