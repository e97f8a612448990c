package app.data

import android.content.Context
import api.OrderApi
import api.PaymentApi
import com.vitastudent.my.R

/**
 * What the chat screen reaches its stores through: the chat store (chatRepository), the message
 * service (repository), or the context that words the leave message. Each instance holds the one
 * it was built with.
 */
class Repositories private constructor(
    val chatRepository: Any?,
    val repository: Any?,
    private val context: Context?
) {
    constructor(chatRepository: OrderApi) : this(chatRepository, null, null)
    constructor(repository: PaymentApi) : this(null, repository, null)
    constructor(context: Context) : this(null, null, context)

    /**
     * The text of the message that tells a chat that a member left: the member's name, or the
     * generic word for a user when the name is blank.
     */
    fun leaveMessage(name: String?): String =
        name?.takeIf { it.isNotBlank() }
            ?: context!!.getString(R.string.feature_chats_leave_chat_message_user)
}
