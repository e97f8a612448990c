package groupevents

import android.content.Context
import com.vitastudent.my.R

/**
 * Words the notice shown in a chat, and as its last message in the list, when a member left.
 */
class LeaveMessageFormatter(private val context: Context) {

    fun formatLeaveMessage(name: String?): String =
        context.getString(R.string.feature_chats_leave_chat_message_format, name.orEmpty())
}
