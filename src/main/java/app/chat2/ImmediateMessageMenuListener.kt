/*
 * Handles a pick in the message context menu: position 0 selects the message through the holder's
 * adapter, 1 opens it, and 2 copies the text shown in the row's tv_imm_message view to the
 * clipboard and shows a toast.
 */
package app.chat2

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.util.ClipboardHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.vitastudent.my.R
import post.Post

internal class ImmediateMessageMenuListener(val owner: ChatMessagesAdapter.MyMessageViewHolder, val message: Post, val context: Context, val view: View) : MaterialDialog.ListCallback {

    override fun onSelection(dialog: MaterialDialog, itemView: View, which: Int, text: CharSequence) {
        when (which) {
            0 -> {
                owner.adapter.onItemSelect(message)
            }
            1 -> {
                owner.adapter.onItemOpen(message)
            }
            2 -> {
                // Any other position does nothing, and a row without that TextView throws at the
                // !!.
                val tv = view.findViewById<TextView>(R.id.tv_imm_message)
                ClipboardHelper.copyToClipboard(context, tv!!.text.toString())
                Toast.makeText(context, R.string.feature_chats_message_copied, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
