/*
 * Renders each UiState on the capture activity by showing error dialogs, returning a redirection
 * link as the activity result, and syncing the progress indicator.
 */
package app.maintenance.qr

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.maintenance.qr.QrCaptureViewModel.UiState
import com.cydador.android.features.maintenance.qr.QrCaptureActivity
import com.vitastudent.my.R

class QrResultObserver(private val activity: QrCaptureActivity) : Observer<UiState> {
    override fun onChanged(uiState: UiState?) {
        // A null state is skipped entirely, so progress visibility stays as it was.
        if (uiState == null) return

        // The checks are independent rather than else-if, so a state with several fields set would
        // show several dialogs; the shown handlers set only one field.
        if (uiState.noInternet) {
            QrCaptureActivity.showErrorDialog(
                activity,
                R.string.feature_maintenance_no_internet
            )
        }
        if (uiState.unexpectedError != null) {
            QrCaptureActivity.showErrorDialog(
                activity,
                R.string.feature_maintenance_error_try_again
            )
        }
        if (uiState.error != null) {
            QrCaptureActivity.showErrorDialog(
                activity,
                R.string.feature_maintenance_form_no_redirection_links
            )
        }
        // Returns the link under redirection_link with RESULT_OK, which is what
        // QrCaptureLauncher.onActivityResult requires before it opens the form.
        if (uiState.redirectionLink != null) {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("redirection_link", uiState.redirectionLink)
            )
            activity.finish()
        }
        // Runs last for every non-null state, even after finish has been requested.
        activity.setProgressVisible(uiState.loading)
    }
}
