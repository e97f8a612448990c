/*
 * Calls the item's onMemberClick with that item's own member on every click.
 */
package app.memberlist

import android.view.View

class MemberClickListener(
    private val itemHolder: MemberListController.MemberItemModel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        itemHolder.onMemberClick(itemHolder.member)
    }
}
