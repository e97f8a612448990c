/*
 * Epoxy model for a multi-select member list. Each MemberHolder binds one MultiCheckMember to a
 * row with a photo, a label and either a check or an unselected icon. It sends row taps to its
 * onClick callback through MemberClickListener.
 */
package groupmembers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model6.GlideHolder
import chats.creategroup.MultiCheckMember
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.k_2
import com.vitastudent.my.R
import androidx.core.content.ContextCompat
import de.hdodenhof.circleimageview.CircleImageView

class GroupMemberSelectModel(val onItemClick: (MultiCheckMember) -> Unit) : k_2() {

    /**
     * The holder keeps one member and the callback but never changes member.selected itself, so
     * the icon changes only when a later bind runs with updated data.
     */
    class MemberHolder(val member: MultiCheckMember, val onClick: (MultiCheckMember) -> Unit) : EpoxyModel<View>() {

        override fun getDefaultLayout(): Int = R.layout.group_members_item_multiselect
        override fun bind(view: View) {
            // The image source is member.userId, with the profile placeholder drawable used when
            // it is null, and dontAnimate turns off the load animation.
            GlideHolder.with(view.context).load(member.userId ?: R.drawable.ic_profile_placeholder).dontAnimate()
                    .into(view.findViewById<CircleImageView>(R.id.userPhoto))
            view.findViewById<TextView>(R.id.tv_gmim_username).setText((member.photoUrl ?: member.name))
            // Each bind attaches a new listener, which replaces the one left by any earlier member
            // bound to this recycled view.
            view.setOnClickListener(MemberClickListener(this))

            if (member.selected) {
                view.findViewById<ImageView>(R.id.selectButton).setBackground(ContextCompat.getDrawable(view.context, R.drawable.check));
            } else {
                view.findViewById<ImageView>(R.id.selectButton).setBackground(ContextCompat.getDrawable(view.context, R.drawable.unselected));
            }
        }
    }
}
