/*
 * Builds the chat picker list: a new group chat row first, then conversation rows whose clicks
 * pass their conversation to onChatClick. Both row types inflate the same layout and, when bound,
 * fill its photo and title views and attach a click listener that wraps the row itself, so each
 * listener reaches the callback held by that row.
 */
package chat.list

import android.view.View
import android.widget.TextView
import app.model6.GlideHolder
import app.model7.Conversation
import com.airbnb.epoxy.k_2
import com.airbnb.epoxy.q_2
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView

/** Epoxy list holding the chats to pick from, with a new group chat item added first.  */
class ChatSelectionModel(
    val chats: ArrayList<Conversation>,
    val onChatClick: (Conversation) -> Unit,
    onNewGroupClick: () -> Unit
) : k_2() {

    val newGroupItem = NewGroupChatItem(onNewGroupClick)

    init { u(newGroupItem) }

    /** Drops every row and starts again from first, as a new search does. */
    fun reset(first: q_2) {
        removeAllModels()
        u(first)
    }

    class ChatItem(
        val chat: Conversation,
        val onChatClick: (Conversation) -> Unit
    ) : q_2() {

        override fun d() = R.layout.new_message_list_item

        override fun a(view: Any) {
            val itemView = view as View
            // Either the avatar URL or, when it is null, the placeholder drawable id, so a missing
            // URL falls back to the placeholder image.
            val photoUrl = chat.avatarUrl ?: R.drawable.ic_profile_placeholder

            GlideHolder.with(itemView.context)
                .x(photoUrl)
                .Y()
                .N(itemView.findViewById<CircleImageView>(R.id.userPhoto))

            itemView.findViewById<TextView>(R.id.tv_nmli_message).text = chat.displayName

            itemView.setOnClickListener(ChatItemClickListener(this))
        }
    }

    class NewGroupChatItem(val onNewGroupClick: () -> Unit) : q_2() {

        override fun d() = R.layout.new_message_list_item

        override fun a(view: Any) {
            val itemView = view as View

            itemView.setOnClickListener(NewGroupChatClickListener(this))

            // This row has no avatar to load, so its icon is a fixed drawable.
            itemView.findViewById<CircleImageView>(R.id.userPhoto).setImageResource(R.drawable.ic_new_group_chat)

            itemView.findViewById<TextView>(R.id.tv_nmli_message).text = itemView
                .context
                .resources
                .getString(R.string.feature_chats_new_group_chat_title)
        }
    }
}
