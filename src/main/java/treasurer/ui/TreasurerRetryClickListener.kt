/*
 * Dismisses the warning snackbar, then reruns the view model's observeAndSync to observe and fetch
 * the members again.
 */
package treasurer.ui

import android.view.View

class TreasurerRetryClickListener<T>(private val outer: TreasurerErrorObserver<T>) : View.OnClickListener {
    override fun onClick(view: View) {
        outer.activity.warningSnackbar?.dismiss()
        outer.activity.viewModel.observeAndSync()
    }
}
