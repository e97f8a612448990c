package app.synodex

import com.cydador.android.ui.synodex.SynoDexActivity

/**
 * Passes the holder's activity and the count from the LoadedState to SynoDexActivity.retry; any
 * other state fails the cast.
 */
internal class RetryUploadAction(private val holder: ViewStateObserver2, private val state: SynoDexViewModel.UiState):
        () -> Unit {

    override fun invoke() {
        SynoDexActivity.retry(this.holder.activity, (this.state as SynoDexViewModel.UiState.LoadedState).count)
    }
}
