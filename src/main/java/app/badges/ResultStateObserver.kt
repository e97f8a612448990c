/*
 * Mirrors the update state. Loading starts the debouncer and locks the list and button. Success
 * disposes the debouncer's subscription and runs the closing sequence. Failure cancels the
 * debouncer and shows a try-again toast.
 */
package app.badges

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListViewModel
import com.vitastudent.my.R
import extensions.showToastRes
import extensions.startLoading

class ResultStateObserver<T>(private val activity: BadgeListActivity) :
    Observer<BadgeListViewModel.State> {
    override fun onChanged(t: BadgeListViewModel.State?) {
        val state = t
        if (state == BadgeListViewModel.State.Loading) {
            activity.debouncer.startLoading()
        }

        activity.apply {
            binding.run {
                // Any state other than Loading, including null, unlocks both controls.
                list.isClickable = state != BadgeListViewModel.State.Loading
                button.isEnabled = state != BadgeListViewModel.State.Loading
            }

            if (state == BadgeListViewModel.State.Success) {
                // The safe call skips disposal when the debouncer has no subscription.
                debouncer.subscription?.dispose()
                val playSuccessAnimation = PlaySuccessAnimationAction(this)
                binding.animation.repeatCount = 0
                playSuccessAnimation.invoke()
            } else if (state == BadgeListViewModel.State.Failure) {
                debouncer.cancel()
                showToastRes(R.string.core_error_try_again)
            }
        }
    }
}
