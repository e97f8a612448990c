package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.PostDataViewModel.ErrorState

/**
 * Ends a publish or update, however it ended: a run that was disposed before its outcome arrived
 * still shows working, so the composer is handed back (no outcome, no error).
 */
class PublishFinishAction(private val viewModel: PostDataViewModel) : io.reactivex.functions.Action {
    override fun run() {
        if (viewModel.mutableErrors.value?.isWorking == true) viewModel.mutableErrors.postValue(ErrorState(false))
    }
}
