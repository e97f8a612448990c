/*
 * Turns each SignUpUiState into UI changes. The loading flag drives the progress controller, and
 * then at most one outcome flag is handled. Error flags either open dialogs whose buttons go to
 * the small listener classes (validate again, restart onboarding, reload, sign out) or call the
 * fragment's static error helpers. A completed state either signals the details view model or
 * refreshes its menu.
 */
package onboarding2

import androidx.lifecycle.Observer
import com.vitastudent.my.R
import dialogs.AlertDialog
import onboarding2.SignUpViewModel.SignUpUiState

internal class SignUpStateObserver<T>(private val fragment: BaseSignUpDetailsFragment) :
    Observer<T> {
    override fun onChanged(state: T) {
        val signUpState = state as SignUpUiState
        // Progress is updated first on every change, whatever the outcome flags below hold.
        if (signUpState.loading) {
            fragment.progressController.setActive()
        } else {
            fragment.progressController.cancel()
        }

        // The flags are checked in a fixed order and only the first true one is handled. For
        // example, a state with both networkError and completed set shows the retry dialog and
        // skips completion.
        if (signUpState.networkError) {
            val builder = AlertDialog.AlertDialogBuilder(fragment.requireContext())
            builder.setTitle(R.string.feature_onboarding_error)
            builder.setMessage(R.string.feature_onboarding_error_create_user_failed_no_internet)
            builder.setPositiveButton(R.string.feature_onboarding_retry)
            // No listener is set on the negative button here, while the positive button runs
            // validation again.
            val withCancel = builder.setNegativeButton(R.string.feature_onboarding_cancel)
            withCancel.positiveListener = RetryDialogListener(fragment)
            withCancel.show()
        } else if (signUpState.userAlreadyExists) {
            val builder = AlertDialog.AlertDialogBuilder(fragment.requireContext())
            builder.setTitle(R.string.feature_onboarding_error)
            // Back and outside touches can't dismiss this dialog, so its only way out is
            // back-to-login, which restarts onboarding.
            builder.cancelable = false
            builder.cancelableOnTouchOutside = false
            // A non-null email in the repository selects the email wording; otherwise the phone
            // wording is used.
            builder.setMessage(
                if (fragment.detailsViewModel.repository.email != null) R.string.feature_onboarding_error_email_user_exists
                else R.string.feature_onboarding_error_phone_user_exists
            )
            builder.setPositiveButton(R.string.feature_onboarding_back_login)
            builder.positiveListener = ErrorDialogListener(fragment)
            builder.show()
        } else if (signUpState.requestFormatError) {
            val builder = AlertDialog.AlertDialogBuilder(fragment.requireContext())
            builder.setTitle(R.string.feature_onboarding_error)
            // Shows the verification-timeout message, and its button restarts onboarding through
            // ResendDialogListener.
            builder.setMessage(R.string.feature_onboarding_error_verification_timeout)
            builder.setPositiveButton(R.string.feature_onboarding_back_login)
            builder.positiveListener = ResendDialogListener(fragment)
            builder.cancelable = false
            builder.cancelableOnTouchOutside = false
            builder.show()
        } else if (signUpState.unknownError) {
            // An unknown error and an incorrect verification code lead to the same create-user
            // error display.
            BaseSignUpDetailsFragment.showCreateUserError(fragment)
        } else if (signUpState.verificationCodeIncorrect) {
            BaseSignUpDetailsFragment.showCreateUserError(fragment)
        } else if (signUpState.noInternet) {
            // Both login failures use showErrorMessage, each with its own message string.
            BaseSignUpDetailsFragment.showErrorMessage(fragment, R.string.feature_onboarding_create_user_login_failed_no_internet)
        } else if (signUpState.unknownLogin) {
            BaseSignUpDetailsFragment.showErrorMessage(fragment, R.string.feature_onboarding_create_user_login_failed_unknown)
        } else if (signUpState.systemSettingsSyncFailure) {
            val builder = AlertDialog.AlertDialogBuilder(fragment.requireContext())
            builder.setTitle(R.string.feature_onboarding_error)
            builder.setMessage(R.string.feature_onboarding_create_user_settings_failed)
            builder.setPositiveButton(R.string.feature_onboarding_retry)
            val withBack = builder.setNegativeButton(R.string.feature_onboarding_back_login)
            withBack.cancelable = false
            withBack.cancelableOnTouchOutside = false
            // Retry reloads through NavigationDialogListener and the back option signs out through
            // CreateUserDialogListener. Because the dialog can't be dismissed, the user must pick
            // one of them.
            withBack.positiveListener = NavigationDialogListener(fragment)
            withBack.negativeListener = CreateUserDialogListener(fragment)
            withBack.show()
        } else if (signUpState.completed) {
            val detailsViewModel = fragment.detailsViewModel
            // The event is posted only when uiState exists and reports loading. A null uiState, or
            // one that isn't loading, leads to refreshMenu instead.
            if (detailsViewModel.uiState?.isLoading == true) {
                detailsViewModel.eventSignal.postValue(Unit)
            } else {
                detailsViewModel.refreshMenu()
            }
        }
    }
}
