/*
 * Handles the member options dialog for a chat. The request-pay item is matched by its text first,
 * so it opens post creation whatever its position. The other items are chosen by position, and the
 * positions shift by one when scope holds a value. With scope set, positions 0, 1 and 2 update the
 * flags, delete the chat and open payment confirmation. With scope null, positions 0 and 1 delete
 * the chat and open payment confirmation.
 */
package app.chat

import android.content.Intent
import android.view.View
import app.calendar.ModelConverters
import app.model10.ParcelItem
import app.model6.Detail
import app.model6.Outcome
import app.model6.Choice as PaymentConfirmation
import attachment.Attachment
import attachment.Task2
import com.vitastudent.my.R
import dialogs.AlertDialog
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * scope is a mutable reference holder read at click time, so its element can change after the
 * listener is built.
 */
class PaymentOptionListener(
    private val scope: ObjectRef<*>,
    private val fragment: ChatDetailFragment,
    private val member: Attachment,
    unBlockableMember: Attachment,
    private val chat: Task2
) : AlertDialog.ItemListener {

    override fun onItemClick(dialog: AlertDialog, itemView: View, position: Int, text: CharSequence) {
        when {
            text == fragment.requireContext().getString(R.string.feature_chats_chat_request_pay) -> {
                // Without user settings there is no id or name for the post's item, so a retry
                // toast is shown instead.
                if (fragment.viewModel.userSettings != null) {
                    fragment.startActivity(
                        ModelConverters.withPackage(
                            Intent("action.launch.createpost"),
                            fragment.requireContext()
                        )
                            .putExtra(
                                "arg.createpost.configuration",
                                Outcome.PlainOutcome(
                                    chat.owner,
                                    enabled = true,
                                    selected = false,
                                    note = null,
                                    items = setOf(
                                        ParcelItem(
                                        fragment.viewModel.userSettings?.id,
                                        fragment.viewModel.userSettings?.defaultName,
                                        checked = false
                                    )
                                ))
                            ))
                } else {
                    fragment.showToastRes(R.string.feature_chats_error_try_again)
                }
            }
            scope.element != null && position == 0 -> {
                // element must hold a Boolean or the cast throws; its value goes to updateFlags
                // unchanged.
                fragment.viewModel.updateFlags(scope.element as Boolean)
            }
            // Example: with scope null, position 0 lands here. With scope set, position 1 lands
            // here, because position 0 already went to the flag update.
            scope.element == null && position == 0 || scope.element != null && position == 1 -> {
                fragment.viewModel.deleteChat(null)
            }
            scope.element == null && position == 1 || scope.element != null && position == 2 -> {
                // The confirmation carries the owner's palette, id and title together with the
                // member's mimeType and thumbnail. The chat owner must be non-null or this throws.
                fragment.startActivity(
                    ModelConverters.withPackage(
                        Intent("action.launch.paymentconfirmation"),
                        fragment.requireContext()
                    )
                        .putExtra(
                            "arg.paymentconfirmation.configuration", PaymentConfirmation.KindChoice(chat.owner!!.palette, Detail(
                                title = chat.owner!!.id,
                                description = chat.owner!!.title,
                                url = member.mimeType,
                                enabled = false,
                                tag = member.thumbnail
                            ))
                        )
                )
            }
        }
    }
}
