package app.drawer

import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

/** The drawer's last entry, which logs out; while a log-out runs it is drawn faded. */
class LogoutDrawerItem : PrimaryDrawerItem() {
    var isLoading = false

    override fun bindView(holder: AbstractBadgeableDrawerItem.ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.itemView.alpha = if (isLoading) 0.5f else 1f
    }
}
