/*
 * Applies config state to TermsFragment. ConfigLoaded builds one TermsItemModel per string, whose
 * links open as custom tabs in colorPrimary, hands them to the adapter, and starts observing
 * accepted state. ConfigError shows a retry toast and finishes the activity. Any other state, such
 * as ConfigLoading, is ignored.
 */
package app.onboarding.terms

import android.net.Uri
import androidx.lifecycle.Observer
import app.links.CustomTabs
import com.vitastudent.my.R

class TermsListObserver(private val fragment: TermsFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        value as TermsAndConditionsViewModel.TermsConfigurationState
        val binding = fragment.binding
        when (value) {
            is TermsAndConditionsViewModel.TermsConfigurationState.ConfigLoaded -> {
                val itemAdapter = fragment.adapter.z
                // A null terms list gives no pages.
                itemAdapter.u(itemAdapter.p(value.terms.orEmpty().map {
                    TermsItemModel(it) { link ->
                        // Open link as custom tabs
                        CustomTabs.launch(
                            fragment.requireContext(),
                            Uri.parse(link),
                            colorRes = R.color.colorPrimary
                        )
                    }
                }), true, null)
                // Subscribing here means accepted-state results are handled only after a
                // ConfigLoaded arrives, and each such arrival adds another TermsStateObserver.
                fragment.viewModel.acceptedState.observe(
                    fragment.viewLifecycleOwner,
                    TermsStateObserver(
                        fragment
                    )
                )
            }
            is TermsAndConditionsViewModel.TermsConfigurationState.ConfigError -> {
                fragment.showToastRes(R.string.core_error_try_again)
                fragment.requireActivity().finish()
            }
            else -> {}
        }
    }
}
