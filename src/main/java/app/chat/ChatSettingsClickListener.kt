/*
 * Opens an options dialog when the chat settings icon is clicked. When the chat's deleted flag is
 * set, it builds the list itself: a block or unblock entry, then leave, then the pay and
 * request-pay entries, each gated by view model state. PaymentOptionListener handles those
 * choices. Otherwise the fixed group_functions array is shown and ChatOptionsListener handles it.
 */
package app.chat

import android.view.View
import attachment.Attachment
import attachment.Task2
import com.vitastudent.my.R
import kotlin.jvm.internal.Ref

class ChatSettingsClickListener(val chat: Task2, val owner: ChatInfoObserver<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (chat.deleted) {
            // The selected item is the first whose file name equals the chat subtitle; if none
            // matches, selectedPersona is null and no dialog opens.
            val selectedPersona: Attachment? = chat.items.orEmpty().firstOrNull { it.fileName == chat.subtitle }
            val chatSettings =
                qy.n_2.Z(qy.n_2.t0(chat.items.orEmpty(), listOf(selectedPersona)))
            selectedPersona?.let {
                val optionsList = mutableListOf<String>()
                // block stays null when no block entry is offered, becomes true when "block" is
                // offered and false for "unblock"; it is handed to PaymentOptionListener.
                val block = Ref.ObjectRef<Boolean?>()
                block.element = null
                // For example, unencrypted settings with an unstarred persona give "block",
                // encrypted with starred gives "unblock", and encrypted with unstarred gives no
                // entry; a null starred counts as unstarred.
                if (!chatSettings.encrypted || selectedPersona.starred == true) {
                    val blocked = selectedPersona.starred != true
                    block.element = blocked
                    if (blocked) {
                        optionsList.add(
                            owner.fragment.requireContext().resources.getString(R.string.feature_chats_chat_private_block)
                        )
                    } else {
                        optionsList.add(
                            owner.fragment.requireContext().resources.getString(R.string.feature_chats_chat_private_unblock)
                        )
                    }
                }
                // Leave is offered in every case of this branch.
                optionsList.add(
                    owner.fragment.requireContext().resources.getString(R.string.feature_chats_chat_leave)
                )
                // Pay appears only when showSpinner currently holds true; null counts as false.
                if (owner.fragment.viewModel.showSpinner.value == true) {
                    optionsList.add(
                        owner.fragment.requireContext().getString(R.string.feature_chats_chat_pay)
                    )
                }
                // loadingPending is set by PaymentFlagUpdater, so request-pay needs both the
                // PAYMENT_RQ member and the ExtrasEnabled badge.
                if (owner.fragment.viewModel.loadingPending) {
                    optionsList.add(
                        owner.fragment.requireContext().getString(R.string.feature_chats_chat_request_pay)
                    )
                }
                with(d3.g_2.a_2(owner.fragment.requireContext())) {
                    b = owner.fragment.getDisplayName(chat)
                    h(optionsList)
                    // The listener receives the block flag, the fragment, the derived settings,
                    // the selected persona and the chat.
                    x = PaymentOptionListener(block, owner.fragment, chatSettings, it, chat)
                    y = null
                    o()
                }
            }
        } else {
            // Chats without the deleted flag skip the persona lookup and always get a dialog.
            with(d3.g_2.a_2(owner.fragment.requireContext())) {
                b = owner.fragment.getDisplayName(chat)
                i(owner.fragment.requireContext().resources.getTextArray(R.array.group_functions))
                x = ChatOptionsListener(owner.fragment, chat)
                y = null
                o()
            }
        }
    }
}
