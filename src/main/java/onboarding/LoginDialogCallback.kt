/*
 * Acts as a dialog button callback that navigates to the log-in action whichever button fired it,
 * because which is never read.
 */
package onboarding

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.core.AuthAction
import com.cydador.android.features.onboarding.OnboardingActivity

class LoginDialogCallback constructor(val activity: OnboardingActivity) :
    MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        activity.viewModel.navigateTo(AuthAction.LOG_IN)
    }
}
