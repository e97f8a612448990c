/*
 * Mirrors the delete loading state on the badge list screen. While loading, the list is not
 * clickable, the button is disabled and the progress view is shown.
 */
package app.badges

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListViewModel
import com.vitastudent.my.R
import extensions.showToastRes
import visibility.setVisible

class LoadingStateObserver<T>(private val activity: BadgeListActivity) :
    Observer<BadgeListViewModel.State> {
    override fun onChanged(t: BadgeListViewModel.State?) {
        val state = t
        activity.apply {
            binding.run {
                // Any other state, including null, re-enables both controls and hides the progress
                // view.
                list.isClickable = state != BadgeListViewModel.State.Loading
                button.isEnabled = state != BadgeListViewModel.State.Loading
                progress.setVisible(state == BadgeListViewModel.State.Loading)
            }

            // Each time Failure is delivered, a try-again toast is also shown.
            if (state == BadgeListViewModel.State.Failure)
                showToastRes(R.string.core_error_try_again)
        }
    }
}
