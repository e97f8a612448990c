/*
 * Applies each non-null TreasurerUiState: an error shows a try-again toast, and the activity's
 * progress follows isLoading. The default state from TreasurerHideLoadingAction only hides
 * progress.
 */
package treasurer.ui

import androidx.lifecycle.Observer
import app.feedback.showErrorToast
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity
import com.vitastudent.my.R

class TreasurerStateObserver<T>(private val activity: TransferTreasurerActivity) : Observer<T> {
    override fun onChanged(t: T) {
        (t as TreasurerViewModel.TreasurerUiState?)?.let { uiState ->
            if (uiState.error != null)
                activity.showErrorToast(R.string.error_try_again)
            activity.setProgressVisible(uiState.isLoading)
        }
    }
}
