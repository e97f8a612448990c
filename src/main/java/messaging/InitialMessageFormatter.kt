/*
 * Builds a group chat's opening text: a localized template filled with sourceUserId and userId,
 * then every participant except the source, joined as "A, B and C".
 */
package messaging

import android.content.Context
import app.model7.Conversation
import com.vitastudent.my.R

class InitialMessageFormatter(private val context: Context) {

  internal fun formatInitialMessage(
    userId: String,
    participants: List<Conversation>,
    sourceId: String,
    sourceUserId: String
  ): String {
    val initialMessage =
      context.getString(R.string.feature_chats_group_chat_initial_message_format, sourceUserId, userId)
    val content = StringBuilder(initialMessage)
    // Participants whose id equals sourceId are dropped; if none remain, only the template is
    // returned.
    val receivers = participants.filter { it.id != sourceId }
    for ((i, receiver) in receivers.withIndex()) {
      // Index 0 wins even when it is also the last, so one receiver gives " A" and two give " A
      // and B".
      if (i == 0) {
        content.append(" ${receiver.displayName}")
      } else if (i == receivers.lastIndex) {
        content.append(" ${context.resources.getString(R.string.feature_chats_conjunction_and)} ${receiver.displayName}")
      } else {
        content.append(", ${receiver.displayName}")
      }
    }

    return content.toString()
  }
}
