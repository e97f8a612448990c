/*
 * Observer that shows the member count in the screen's membersCount view, formatting the number
 * together with the plural word chosen for that count.
 */
package app.cydador.navigation

import androidx.lifecycle.Observer
import app.ui2.setVisible
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.vitastudent.my.R

class MemberCountObserver<T>(
    private val activity: CydadorViewActivity,
) :
    Observer<T> {
    override fun onChanged(value: T?) {
        // Null or non-Int values leave the view as it was, neither updated nor made visible.
        val memberCount = value as? Int?
        if (memberCount != null) {
            activity.binding.membersCount.text = activity.getString(
                R.string.cydador_view_members_count_format,
                memberCount,
                activity.resources.getQuantityString(R.plurals.members, memberCount)
            )
            activity.binding.membersCount.setVisible()
        }
    }
}
