/*
 * Dialog action opening the existing group's chat detail via showChatDetail; the pressed action
 * isn't checked.
 */
package chats.creategroup

import attachment.Task2

class OpenExistingGroupListener(private val fragment: CreateGroupFragment, private val existingGroup: Task2)
    : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
        CreateGroupFragment.showChatDetail(fragment, existingGroup)
    }
}
