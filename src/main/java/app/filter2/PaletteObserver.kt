/*
 * When the group state is loaded, stores the group's palette on the activity, paints the app bar
 * with its gradient and gives the palette to the posts view. Other states, including null, leave
 * the current palette as it is.
 */
package app.filter2

import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.GroupState
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.GroupState.LoadedGroupState

class PaletteObserver(val activity: FilteredPostListActivity) : Observer<GroupState?> {
    override fun onChanged(value: GroupState?) {
        if (value is LoadedGroupState) {
            val palette = value.group.palette
            activity.palette = palette
            ViewUtils.setGradientBackground(activity.binding.appBar, palette.gradient())
            activity.binding.postsView.palette = activity.palette
        }
    }
}
