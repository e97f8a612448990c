/*
 * Passes a row tap to the holder's callback along with the holder's member, and ignores the tapped
 * view.
 */
package groupmembers

import android.view.View

class MemberClickListener(val holder: GroupMemberSelectModel.MemberHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.onClick(holder.member)
    }
}
