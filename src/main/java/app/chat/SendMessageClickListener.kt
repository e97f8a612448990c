/*
 * Passes the message field's text to the fragment for sending, trimmed, when the send view is
 * clicked.
 */
package app.chat

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.vitastudent.my.R

class SendMessageClickListener(
    private val fragment: ChatDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Don't send if there is no text.
        if ((fragment.findCachedViewById(R.id.messageText) as AppCompatEditText).text.isNullOrBlank() && (fragment.findCachedViewById(R.id.messageText) as AppCompatEditText).text.isNullOrEmpty())
            return

        // Example: "  hi " is sent as "hi". Whitespace-only text never reaches this line, because
        // blank input returns above.
        fragment.sendMessage((fragment.findCachedViewById(R.id.messageText) as AppCompatEditText).text.toString().trim())
    }
}
