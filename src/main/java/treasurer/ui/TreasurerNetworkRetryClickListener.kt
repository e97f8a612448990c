/*
 * Dismisses the network-error snackbar, then reruns the view model's observeAndSync to observe and
 * fetch the members again.
 */
package treasurer.ui

import android.view.View

class TreasurerNetworkRetryClickListener<T>(private val outer: TreasurerNetworkErrorObserver<T>) : View.OnClickListener {
    override fun onClick(view: View) {
        outer.activity.infoSnackbar?.dismiss()
        outer.activity.viewModel.observeAndSync()
    }
}
