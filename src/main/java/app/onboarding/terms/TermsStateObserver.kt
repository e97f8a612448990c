/*
 * Applies the accepted state for TermsFragment, and every value first cancels acceptProgress.
 * Accepted leaves the terms flow. AcceptError shows a retry message and keeps the page open, so
 * accept can be pressed again. Any other value does nothing after the cancel.
 */
package app.onboarding.terms

import androidx.lifecycle.Observer
import app.model6.IntentFactory
import app.model6.Option
import com.vitastudent.my.R

class TermsStateObserver(private val fragment: TermsFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        value as TermsAndConditionsViewModel.TermsAcceptedState
        // Cancelling before the branch restores the accept button and hides the loader for every
        // outcome, including the error case.
        fragment.acceptProgress.cancel()
        when (value) {
            TermsAndConditionsViewModel.TermsAcceptedState.Accepted -> {
                val config = fragment.termsConfig
                // Verification starts only for Option.Named, with label passed as the email and
                // detail as the phone. The activity finishes on every Accepted state.
                if (config is Option.Named) {
                    val context = fragment.requireContext()
                    fragment.startActivity(
                        IntentFactory.create(
                            "action.launch.verification",
                            context,
                            "arg.verification.email",
                            config.label,
                            "arg.verification.phone",
                            config.detail
                        )
                    )
                }
                fragment.requireActivity().finish()
            }

            TermsAndConditionsViewModel.TermsAcceptedState.AcceptError -> {
                // The activity stays open here, and the view model's consent flag set before the
                // update stays as it is.
                fragment.showMessage(R.string.core_error_try_again)
            }

            else -> {}
        }
    }
}
