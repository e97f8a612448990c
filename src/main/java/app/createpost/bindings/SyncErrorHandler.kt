package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel

/** Logs and reports a failed persona sync and resets the personas state to idle. */
internal class SyncErrorHandler(private val viewModel: PostDataViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        x00.a_2.a.e(e, "Failed to synchronise personas for cydador")
        viewModel.errorReporter.report(e)
        // The idle state is set after reporting, so a failed sync does not leave the previous
        // personas state in place.
        viewModel.mutablePersonasForMentions.j(PostDataViewModel.PersonasForMentionsState.PersonasIdleState)
    }
}
