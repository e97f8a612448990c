/*
 * Builds a member list from attachments. The constructor sorts them with MemberComparator and
 * passes one MemberItemModel per attachment to u, so the order is fixed when the controller is
 * created. Each model binds a row with a photo, name text and a message icon, and a tap on that
 * icon goes through MemberClickListener back to onMemberClick with that row's attachment.
 */
package app.memberlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import attachment.Attachment
import app.model6.GlideHolder
import com.airbnb.epoxy.k_2
import com.airbnb.epoxy.q_2
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class MemberListController(
    val currentUserId: String,
    list: List<Attachment>,
    val onMemberClick: (Attachment) -> Unit
) : k_2() {

    init {
        // sortedWith returns a new stable-sorted list, so the input list is untouched and
        // attachments with equal mimeType keep their order.
        list.sortedWith(MemberComparator()).forEach {
            u(
                MemberItemModel(
                    currentUserId,
                    it,
                    onMemberClick
                )
            )
        }
    }

    class MemberItemModel(
        val currentUserId: String,
        val member: Attachment,
        val onMemberClick: (Attachment) -> Unit
    ) : q_2() {

        override fun a(holder: Any) {
            holder as View
            GlideHolder.with(holder.context)
                .x(member.thumbnail ?: R.drawable.ic_profile_placeholder)
                .Y()
                .N(holder.findViewById<CircleImageView>(R.id.userPhoto))
            holder.findViewById<TextView>(R.id.tv_mli_username).text = member.resolveUri()
            // Both branches set visibility, so a view bound again never keeps an earlier row's
            // state; only the row whose fileName equals currentUserId hides the icon.
            if (member.fileName == currentUserId) {
                holder.findViewById<ImageView>(R.id.iv_ipm_message).visibility = View.GONE
            } else {
                holder.findViewById<ImageView>(R.id.iv_ipm_message).visibility = View.VISIBLE
            }
            // The listener is attached even while the icon is hidden.
            holder.findViewById<ImageView>(R.id.iv_ipm_message).setOnClickListener(
                MemberClickListener(this)
            )
        }

        override fun d(): Int = R.layout.member_list_item

    }

    class MemberComparator : Comparator<Attachment> {
        /**
         * Lowercases with the default locale; compareValues puts null first, so null, "A", "b"
         * sort in that order.
         */
        override fun compare(o1: Attachment, o2: Attachment): Int = compareValues(
            o1.mimeType?.lowercase(Locale.getDefault()), o2.mimeType?.lowercase(Locale.getDefault())
        )
    }
}
