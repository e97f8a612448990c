/*
 * Dialog button handler that opens the recipient list for the chat it was built with, through the
 * observer's fragment.
 */
package app.chat

import attachment.Task2

class ChatDialogPositiveListener(
    val chat: Task2,
    val observer: GroupChatOptionsObserver<*>,
) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        observer.fragment.launchRecipientList(chat)
    }

}
