/*
 * Sets isValid to true only when loading is exactly false, so null counts as still loading, then
 * recomputes the submit state.
 */
package paymentrequests3

import androidx.lifecycle.Observer

internal class LoadingStateObserver(private val fragment: PaymentRequestsListFragment) : Observer<Boolean?> {
    override fun onChanged(loading: Boolean?) {
        val viewModel = fragment.listViewModel
        viewModel.isValid = loading == false
        viewModel.updateSubmitState()
    }
}
