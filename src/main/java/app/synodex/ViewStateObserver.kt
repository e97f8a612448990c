package app.synodex

import androidx.lifecycle.Observer
import com.cydador.android.ui.synodex.SynoDexActivity
import com.vitastudent.my.R

/**
 * Reacts to screen actions. DismissAction activates progress and SubmitAction completes the post
 * flow. BackAction and ShareAction also complete it and show the attachments error toast. Any
 * other navigation action cancels progress and shows a try-again toast.
 */
internal class ViewStateObserver(private val activity: SynoDexActivity):
        Observer<SynoDexViewModel.ScreenAction> {

    override fun onChanged(action: SynoDexViewModel.ScreenAction?) {
        // The when below has no DismissAction branch, so this check is the only handling it gets.
        if (action == SynoDexViewModel.ScreenAction.DismissAction) {
            this.activity.progress.setActive()
        }

        when (action) {
            SynoDexViewModel.ScreenAction.SubmitAction -> SynoDexActivity.onPostSubmitted(this.activity)
            // These two must stay above the generic NavigationAction branch, since the first
            // matching branch wins.
            SynoDexViewModel.ScreenAction.NavigationAction.BackAction, SynoDexViewModel.ScreenAction.NavigationAction.ShareAction -> {
                SynoDexActivity.onPostSubmitted(this.activity)
                this.activity.showErrorToast(R.string.cydador_create_post_attachments_creation_error)
            }
            is SynoDexViewModel.ScreenAction.NavigationAction -> {
                this.activity.progress.cancel()
                this.activity.showErrorToast(R.string.core_error_try_again)
            }
            else -> Unit
        }
    }
}
