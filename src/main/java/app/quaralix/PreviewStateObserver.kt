/*
 * Observer that reacts to preview states. An error shows a try-again toast and finishes the
 * activity. A loaded state binds the activity's payload, the loaded settings and the activity's
 * configuration into the match view, and null does nothing.
 */
package app.quaralix

import androidx.lifecycle.Observer
import app.feedback.showErrorToast
import com.cydador.android.ui.synodex.preview.SynoDexPreviewActivity
import com.cydador.android.ui.main.match.MatchView
import com.vitastudent.my.R

internal class PreviewStateObserver(private val activity: SynoDexPreviewActivity) :
    Observer<PreviewViewModel.State> {
    override fun onChanged(value: PreviewViewModel.State?) {
        when (value) {
            PreviewViewModel.State.ErrorState -> {
                activity.showErrorToast(R.string.core_error_try_again)
                activity.finish()
            }
            is PreviewViewModel.State.Loaded ->
                activity.binding.matchView.bind(
                    activity.payload,
                    value.data,
                    activity.configuration.config
                )
            null -> {
                // no operation...
            }
        }
    }

}
