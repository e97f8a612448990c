/*
 * Renders each membership state on the activity by switching the content, error and progress
 * groups and filling in the loaded user's texts and avatar. The QR code is drawn later by a layout
 * listener. A ToastError shows a toast and then the empty state, while a DialogError shows a
 * dialog whose OK button finishes the activity. Any observed value that is not a MembershipState
 * throws on the cast.
 */
package app.membership

import android.view.View
import androidx.lifecycle.Observer
import app.membership.MembershipViewModel.MembershipState
import app.model6.GlideHolder
import app.ui2.setVisible
import com.cydador.android.ui.main.me.account.membership.MembershipActivity
import com.vitastudent.my.R
import dialogs.AlertDialog

class MembershipStateObserver<T>(val activity: MembershipActivity) : Observer<T> {

    override fun onChanged(t: T) {
        when (val state = t as MembershipState) {
            MembershipState.Busy.Loading -> {
                activity.binding.contentGroup.visibility = View.GONE
                activity.binding.errorGroup.visibility = View.GONE
                activity.binding.progressBar.setVisible()
            }
            MembershipState.Empty -> {
                MembershipActivity.showEmptyState(activity)
            }
            is MembershipState.Loaded -> {
                activity.binding.errorGroup.visibility = View.GONE
                activity.binding.progressBar.visibility = View.GONE
                activity.binding.contentGroup.setVisible()

                activity.binding.titleText.text = state.title
                activity.binding.subtitleText.text = state.subtitle
                // The code view may not be measured yet, so drawing waits for a layout pass. Each
                // Loaded state registers one more listener.
                activity.binding.codeView.viewTreeObserver.addOnGlobalLayoutListener(QrCodeLayoutListener(activity.binding.codeView, activity, state))
                GlideHolder.with(activity.binding.avatarView)
                    .load(state.imageUrl)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .into(activity.binding.avatarView)
            }
            is MembershipState.Busy.Hidden -> {
                // Changes only the footer and the card, so the content, error and progress groups
                // keep their current visibility.
                activity.binding.footerText.visibility = View.GONE
                activity.binding.footerView.setVisible()
                activity.binding.cardView.isClickable = false
            }
            MembershipState.Failure.ToastError -> {
                activity.showToastRes(R.string.error_try_again, R.color.white)
                MembershipActivity.showEmptyState(activity)
            }
            MembershipState.Failure.DialogError -> {
                with(AlertDialog.AlertDialogBuilder(activity)) {
                    message(R.string.error_try_again)
                    positiveText(R.string.ok)
                    // The listener finishes the activity through this observer's activity
                    // reference.
                    positiveListener = FinishOnClickListener(this@MembershipStateObserver)
                    show()
                }
            }
        }
    }
}
