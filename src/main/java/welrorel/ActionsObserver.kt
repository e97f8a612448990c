/*
 * Fills the actions list each time the view model's event stream emits menu info. The activity
 * builds the action entries. The list is then either given a vertical layout, bottom spacing and a
 * MenuAdapter, or hidden when there are no actions.
 */
package welrorel

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.SpacingDecoration
import com.vitastudent.my.R

class ActionsObserver(private val activity: WelroRelActivity) :
    Observer<MenuViewModel.MenuInfo> {
    override fun onChanged(data: MenuViewModel.MenuInfo) {
        // The base activity's buildActions always returns the QR-scan action, so only subclasses
        // can make this list empty.
        val actions = activity.buildActions(data)

        if (actions.isNotEmpty()) {
            activity.findViewById<RecyclerView>(R.id.rv_aac_actions).apply {
                addItemDecoration(SpacingDecoration(bottom = R.dimen.action_spacing))
                layoutManager = LinearLayoutManager(activity)
                adapter = MenuAdapter(actions)
            }
        } else {
            activity.findViewById<RecyclerView>(R.id.rv_aac_actions).visibility = View.GONE
        }
    }
}
